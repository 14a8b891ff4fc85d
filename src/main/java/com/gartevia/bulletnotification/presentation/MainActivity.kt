/*
 * Entry activity that shows a splash screen and hosts the Compose UI edge to edge. On every resume
 * it recomputes the custom screen density, stores the scale in LocalConfig, and switches the
 * FloatService component off and on again.
 */
package com.gartevia.bulletnotification.presentation

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import com.gartevia.bulletnotification.core.config.LocalConfig
import com.gartevia.bulletnotification.service.FloatService
import com.gartevia.bulletnotification.theme.AppTheme
import com.gartevia.foundation.core.adapt.ScreenAdapt
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        installSplashScreen()
        // Lets the content draw behind the system bars, so the Compose content has to handle
        // insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {

            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // BulletContent is the root composable, drawn inside the theme and a full-size
                    // background surface.
                    BulletContent()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so LocalConfig.scale holds the value for the current screen.
        val scale = ScreenAdapt.setCustomDensity(this)
        // A new LocalConfig is created here instead of being injected, and scale is written
        // through it.
        val localConfig = LocalConfig(this)
        localConfig.scale = scale

        toggleNotificationListenerService()//绑定notificationListenerService,监听notification

    }


    private fun toggleNotificationListenerService() {
        val name = ComponentName(this, FloatService::class.java)
        val pm = packageManager
        // Disabling and then re-enabling the same component makes the system treat FloatService as
        // newly enabled. DONT_KILL_APP keeps the app process running during both changes.
        pm.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        pm.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
    }


}
