/*
 * Runs as a WorkManager job that keeps the notification listener running. doWork first forces the
 * system to rebind FloatService by disabling and re-enabling its component, then starts that
 * service. The rebind step is skipped when notification listener access is not granted, but the
 * service start still runs.
 */
package com.gartevia.bulletnotification.core.workmanager

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.gartevia.bulletnotification.service.FloatService
import com.gartevia.foundation.ext.isNotificationListenerEnabled
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StatusWorkManager(
    private val appContext: Context,
    private val workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        toggleNotificationListenerService(appContext)
        startService(appContext)
        // Neither retry nor failure is ever returned. An exception from either step leaves doWork
        // instead.
        return Result.success()
    }

    // Disabling and re-enabling the component makes the system rebind the listener
    private fun toggleNotificationListenerService(context: Context) {
        // The toggle only runs when listener access is enabled: without it the system binds no
        // listener, toggled or not.
        if (!context.isNotificationListenerEnabled()) return

        val componentName = ComponentName(context, FloatService::class.java)
        val packageManager = context.packageManager

        // DONT_KILL_APP keeps this process, and the running worker, alive across both state
        // changes.
        packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // Disable must come before enable. Swapping the two calls would leave the component
        // disabled.
        packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    private fun startService(context: Context) {
        val intent = Intent(context, FloatService::class.java)
        // From API 26, the started service must call startForeground within a few seconds, or the
        // system stops the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    private fun saveTimeToFile() {
        val time = formatTime(System.currentTimeMillis())
        val timeString = time + "\n"
        val file = appContext.getFileStreamPath("time.txt")
        file!!.appendText(timeString)
    }

    private fun formatTime(timeInMillis: Long): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return dateFormat.format(Date(timeInMillis))
    }
}
