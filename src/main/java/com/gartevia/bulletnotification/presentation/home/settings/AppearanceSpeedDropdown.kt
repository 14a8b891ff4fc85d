/*
 * Wraps the speed setting for the settings screen. It passes the current AppearanceConfig and its
 * change callback straight to SpeedDropDown and adds no logic of its own.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.runtime.Composable

import com.gartevia.bulletnotification.data.vo.AppearanceConfig

internal class AppearanceSpeedDropdown(
    val appearanceConfig: AppearanceConfig,
    val onAppearanceConfigChange: (AppearanceConfig) -> Unit
)

@Composable
internal operator fun AppearanceSpeedDropdown.invoke() {
    SpeedDropDown(appearanceConfig = appearanceConfig, onAppearanceConfigChange = onAppearanceConfigChange)
}
