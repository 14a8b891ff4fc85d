/*
 * Builds the appearance settings group from one AppearanceConfig and passes changes on through
 * onAppearanceConfigChange. Nothing here keeps state, so each control shows the config it is given
 * and moves only after the caller supplies a new one. The sample line uses the same text colour,
 * size mapping and background as a bullet. Its background takes its alpha from backgroundOpacity
 * alone, so 0.5 gives a half-transparent fill whatever alpha backgroundColor holds.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gartevia.bulletnotification.R
import com.gartevia.bulletnotification.data.vo.AppearanceConfig
import com.gartevia.bulletnotification.theme.bold14

/**
 * The bullets' look: text colour, background colour and opacity, text size and speed, with an
 * example bullet in that look.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppearanceSettings(
    modifier: Modifier = Modifier,
    config: AppearanceConfig,
    onAppearanceConfigChange: (AppearanceConfig) -> Unit,
) {
    // The horizontal padding is added on top of the caller's modifier.
    SettingsGroup(
        modifier = modifier.padding(horizontal = 24.dp),
        title = stringResource(R.string.settings_appearance),
    ) {
        // Each helper is called with the current config and callback, and its result is invoked
        // right away as the row's trailing content.
        SettingsItem(
            icon = R.drawable.ic_settings_text_color,
            title = stringResource(R.string.settings_appearance_text_color),
        ) { AppearanceTextColorDropdown(config, onAppearanceConfigChange)() }
        SettingsItem(
            icon = R.drawable.ic_settings_background_color,
            title = stringResource(R.string.settings_appearance_background_color),
        ) { AppearanceBackgroundColorDropdown(config, onAppearanceConfigChange)() }
        SettingsItem(
            icon = R.drawable.ic_settings_opacity,
            title = stringResource(R.string.settings_appearance_background_opacity),
        ) { AppearanceOpacityText(config)() }
        // Slider's default range is 0 to 1, the same range the sample uses for alpha, so
        // backgroundOpacity serves as both. The thumb moves only when the caller passes a config
        // with the new value.
        Slider(
            value = config.backgroundOpacity,
            onValueChange = { AppearanceOpacityChange(onAppearanceConfigChange, config)(it) },
            track = { AppearanceOpacitySlider(config)(it) },
        )
        SettingsItem(
            icon = R.drawable.ic_settings_text_size,
            title = stringResource(R.string.settings_appearance_text_size),
        ) { AppearanceTextSizeDropdown(config, onAppearanceConfigChange)() }
        SettingsItem(
            icon = R.drawable.ic_settings_speed,
            title = stringResource(R.string.settings_appearance_speed),
        ) { AppearanceSpeedDropdown(config, onAppearanceConfigChange)() }
        // A title row with empty trailing content, which heads the sample below it.
        SettingsItem(
            icon = R.drawable.ic_settings_example,
            title = stringResource(R.string.settings_appearance_example),
        ) {}
        // The example bullet, drawn as BulletTextView draws one.
        Text(
            text = "${stringResource(R.string.app_name)}: ${stringResource(R.string.settings_appearance_example)}",
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(Color(config.backgroundColor).copy(alpha = config.backgroundOpacity))
                .padding(6.dp),
            color = Color(config.textColor),
            style = bold14,
            fontSize = when (config.textSize) {
                // Small maps to 12 sp, medium to 14 sp and any other value to 16 sp; this fontSize
                // overrides the size set in bold14.
                AppearanceConfig.TEXT_SIZE_SMALL -> 12.sp
                AppearanceConfig.TEXT_SIZE_MEDIUM -> 14.sp
                else -> 16.sp
            },
        )
    }
}
