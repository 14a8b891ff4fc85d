/*
 * Registers the upgrade screen under the "upgrade" route: navigateToUpgrade pushes it onto a
 * NavController, and upgradeScreen adds a composable that shows UpgradeRoute and passes onBack
 * through.
 */
package com.gartevia.bulletnotification.presentation.upgrade.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.gartevia.bulletnotification.presentation.upgrade.UpgradeRoute

const val UPGRADE_ROUTE = "upgrade"

fun NavController.navigateToUpgrade() {
    navigate(UPGRADE_ROUTE)
}

fun NavGraphBuilder.upgradeScreen(
    onBack: () -> Unit
) {
    composable(UPGRADE_ROUTE) {
        UpgradeRoute(
            onBack = onBack
        )
    }
}
