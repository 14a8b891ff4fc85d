/*
 * Builds the app's root screen: a full-size Box with layered surface backgrounds that holds a
 * NavHost starting at the home route. Home can open the permission and upgrade screens, and each
 * of those leaves by popping the back stack. On each resume it asks BulletViewModel to run
 * calculateRateUs with the hosting Activity.
 */
package com.gartevia.bulletnotification.presentation

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.gartevia.bulletnotification.presentation.home.navigation.HOME_ROUTE
import com.gartevia.bulletnotification.presentation.home.navigation.homeScreen
import com.gartevia.bulletnotification.presentation.permission.navigation.navigateToPermission
import com.gartevia.bulletnotification.presentation.permission.navigation.permissionScreen
import com.gartevia.bulletnotification.presentation.upgrade.navigation.navigateToUpgrade
import com.gartevia.bulletnotification.presentation.upgrade.navigation.upgradeScreen
import com.gartevia.bulletnotification.theme.white
import com.gartevia.foundation.compable.ComposableLifecycle

@Composable
fun BulletContent() {
    val navController = rememberNavController()
    val bulletViewModel = hiltViewModel<BulletViewModel>()
    rememberSystemUiController().isStatusBarVisible = true
    // The true argument asks for dark status bar icons over the transparent bar.
    rememberSystemUiController().setStatusBarColor(Color.Transparent, true)
    // Requires the composition's context to be an Activity; any other context makes this cast
    // throw.
    val activity = LocalContext.current as Activity

    // Only ON_RESUME is handled, so calculateRateUs reruns on the first resume and on every return
    // to the foreground.
    ComposableLifecycle { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            bulletViewModel.calculateRateUs(activity)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surfaceContainerLowest)
            .background(MaterialTheme.colorScheme.surfaceDim.copy(alpha = 0.20f))
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        NavHost(
            navController = navController,
            startDestination = HOME_ROUTE,
            modifier = Modifier.fillMaxSize().background(white),
        ) {
            homeScreen(
                onGrantPermissionRequest = navController::navigateToPermission,
                onUpgrade = navController::navigateToUpgrade,
            )
            // Permission and upgrade both return by popBackStack, so they land on whatever entry
            // opened them, which is home when reached through homeScreen's callbacks.
            permissionScreen {
                navController.popBackStack()
            }
            upgradeScreen {
                navController.popBackStack()
            }
        }
    }
}
