/*
 * Binds an AppearanceConfig's text color to ColorDropdown. The stored ARGB Int is shown as a
 * Compose Color, and a picked Color goes back through toArgb into a config copy in which only
 * textColor changes.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.gartevia.bulletnotification.data.vo.AppearanceConfig

internal class AppearanceTextColorDropdown(
    val appearanceConfig: AppearanceConfig,
    val onAppearanceConfigChange: (AppearanceConfig) -> Unit
)

@Composable
internal operator fun AppearanceTextColorDropdown.invoke() {
    ColorDropdown(
        color = Color(appearanceConfig.textColor),
        onColorChange = { newColor ->
            onAppearanceConfigChange(
                appearanceConfig.copy(textColor = newColor.toArgb())
            )
        }
    )
}
