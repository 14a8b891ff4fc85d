/*
 * Registers the home destination in a Compose navigation graph and passes both callbacks to
 * HomeRoute unchanged.
 */
package com.gartevia.bulletnotification.presentation.home.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.gartevia.bulletnotification.presentation.home.HomeRoute

const val HOME_ROUTE = "home"

fun NavGraphBuilder.homeScreen(
    onGrantPermissionRequest: () -> Unit,
    onUpgrade: () -> Unit
) {
    // HOME_ROUTE is the key for this destination, so navigation has to use this exact string to
    // reach HomeRoute.
    composable(HOME_ROUTE) {
        HomeRoute(
            onGrantPermissionRequest = onGrantPermissionRequest,
            onUpgrade = onUpgrade
        )
    }
}
