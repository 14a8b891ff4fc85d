/*
 * Holds the overlay and notification-listener permission flags as Compose state and opens the
 * system settings screens where the user grants them. The request functions only launch settings,
 * and the flags change only when checkPermission reads the current state again.
 */
package com.gartevia.bulletnotification.presentation.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.gartevia.foundation.ext.canDrawOverlays
import com.gartevia.foundation.ext.isNotificationListenerEnabled
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PermissionViewModel @Inject constructor() : ViewModel() {
    /**
     * Backed by mutableStateOf so composables reading it recompose after a check; it stays false
     * until checkPermission first runs.
     */
    var overlayPermissionGranted: Boolean by mutableStateOf(false)
        private set
    var notificationPermissionGranted: Boolean by mutableStateOf(false)
        private set

    fun checkPermission(context: Context) {
        updateOverlayPermissionState(context.canDrawOverlays())
        updateNotificationPermissionState(context.isNotificationListenerEnabled())
    }

    /**
     * Opens the overlay settings page for this app's own package, passed as a package: URI.
     */
    fun requestOverlaysPermission(context: Context) {
        context.startActivity(
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}")
            )
        )
    }

    fun requestNotificationPermission(context: Context) {
        try {
            // Any exception from launching the listener settings is printed and swallowed, so the
            // call then does nothing visible.
            context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateOverlayPermissionState(permitted: Boolean) {
        overlayPermissionGranted = permitted
    }

    private fun updateNotificationPermissionState(permitted: Boolean) {
        notificationPermissionGranted = permitted
    }
}
