/*
 * Registers the permission screen under one route string and lets a NavController open it; both
 * sides use PERMISSION_ROUTE, so the route and destination always match.
 */
package com.gartevia.bulletnotification.presentation.permission.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.gartevia.bulletnotification.presentation.permission.PermissionRoute

const val PERMISSION_ROUTE = "permission"

fun NavController.navigateToPermission() {
    this.navigate(PERMISSION_ROUTE)
}

fun NavGraphBuilder.permissionScreen(onDone: () -> Unit) {
    composable(route = PERMISSION_ROUTE) {
        PermissionRoute(onDone = onDone)
    }
}
