/*
 * Copies appearanceConfig, replacing only backgroundOpacity with the given value. It hands that
 * copy to onAppearanceConfigChange and leaves the held config untouched.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import com.gartevia.bulletnotification.data.vo.AppearanceConfig

internal class AppearanceOpacityChange(
    val onAppearanceConfigChange: (AppearanceConfig) -> Unit,
    val appearanceConfig: AppearanceConfig
)

internal operator fun AppearanceOpacityChange.invoke(
    opacity: Float
) {
    onAppearanceConfigChange(appearanceConfig.copy(backgroundOpacity = opacity))
}
