/*
 * Wraps the text size setting for the settings screen. It passes the current AppearanceConfig and
 * its change callback straight to TextSizeDropdown and adds no logic of its own.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.runtime.Composable

import com.gartevia.bulletnotification.data.vo.AppearanceConfig

internal class AppearanceTextSizeDropdown(
    val appearanceConfig: AppearanceConfig,
    val onAppearanceConfigChange: (AppearanceConfig) -> Unit
)

@Composable
internal operator fun AppearanceTextSizeDropdown.invoke() {
    TextSizeDropdown(appearanceConfig = appearanceConfig, onAppearanceConfigChange = onAppearanceConfigChange)
}
