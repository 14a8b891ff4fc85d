/*
 * Binds an AppearanceConfig's background color to ColorDropdown. The stored ARGB Int is wrapped in
 * a Compose Color for display. A picked Color is turned back into an Int with toArgb and reported
 * as a copy of the config in which only backgroundColor changes.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.gartevia.bulletnotification.data.vo.AppearanceConfig

internal class AppearanceBackgroundColorDropdown(
    val appearanceConfig: AppearanceConfig,
    val onAppearanceConfigChange: (AppearanceConfig) -> Unit
)

@Composable
internal operator fun AppearanceBackgroundColorDropdown.invoke() {
    ColorDropdown(
        color = Color(appearanceConfig.backgroundColor),
        onColorChange = { newColor ->
            onAppearanceConfigChange(
                appearanceConfig.copy(backgroundColor = newColor.toArgb())
            )
        }
    )
}
