/*
 * Starts app-wide services in a fixed order, billing through InitBillingUseCase first and then
 * RemoteConfig, with no error handling between them.
 */
package com.gartevia.bulletnotification.domain.usecase

import com.gartevia.bulletnotification.core.constant.RemoteConfig
import com.gartevia.bulletnotification.domain.usecase.billing.InitBillingUseCase
import javax.inject.Inject

class InitAppUseCase @Inject constructor(
    private val initBillingUseCase: InitBillingUseCase,
    private val remoteConfig: RemoteConfig,
) {
    fun init() {
        initBillingUseCase.init()
        remoteConfig.init()
    }

}
