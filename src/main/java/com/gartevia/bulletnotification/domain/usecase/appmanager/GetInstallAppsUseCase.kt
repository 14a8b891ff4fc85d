/*
 * Returns AppManager's installed apps as BulletApp rows unchanged, keeping callers dependent on
 * this use case instead of AppManager.
 */
package com.gartevia.bulletnotification.domain.usecase.appmanager

import com.gartevia.bulletnotification.core.appmanager.AppManager
import com.gartevia.bulletnotification.data.vo.BulletApp
import javax.inject.Inject

class GetInstallAppsUseCase @Inject constructor(private val appManager: AppManager) {
    operator fun invoke(): List<BulletApp> {
        return appManager.getAllInstalledApps()
    }
}
