/*
 * Lists the installed packages that have a launcher entry and turns each into a BulletApp holding
 * its package name and visible label.
 */
package com.gartevia.bulletnotification.core.appmanager

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.gartevia.bulletnotification.data.vo.BulletApp
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppManager @Inject constructor(@ApplicationContext private val context: Context) {

    @SuppressLint("QueryPermissionsNeeded")
    fun getAllInstalledApps(): List<BulletApp> {
        val pm: PackageManager = context.packageManager
        // The SuppressLint above concerns package visibility, which decides which packages this
        // call can return.
        val installedApps: MutableList<ApplicationInfo> = pm.getInstalledApplications(PackageManager.GET_META_DATA)

        val validApps = ArrayList<BulletApp>()

        for (packageInfo: ApplicationInfo in installedApps) {
            // Only packages with a launch intent are kept; those without one become null and are
            // dropped by the let below.
            val app = if (pm.getLaunchIntentForPackage(packageInfo.packageName) != null) {
                BulletApp(
                    packageName = packageInfo.packageName,
                    appName = packageInfo.loadLabel(pm).toString()
                )
            } else {
                null
            }
            app?.let {
                validApps.add(it)
            }
        }

        return validApps
    }

}
