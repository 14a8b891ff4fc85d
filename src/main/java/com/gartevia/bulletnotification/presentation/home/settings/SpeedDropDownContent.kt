/*
 * Renders the four speed choices as content for a column-scoped dropdown. Each entry is marked
 * selected when the current config's speed equals that entry's constant. A click passes the caller
 * a copy of the config with only the speed replaced, then collapses the dropdown by clearing the
 * shared expanded flag. Nothing is stored here: the new config reaches the screen only through
 * onAppearanceConfigChange.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.gartevia.bulletnotification.R
import com.gartevia.bulletnotification.data.vo.AppearanceConfig

/**
 * The ColumnScope receiver means this can only be called from column content. Here expanded comes
 * before the callback, the reverse of TextSizeDropdownContent, so positional callers must match
 * this order.
 */
@Composable
fun ColumnScope.SpeedDropDownContent(
    appearanceConfig: AppearanceConfig,
    expanded: MutableState<Boolean>,
    onAppearanceConfigChange: (AppearanceConfig) -> Unit,
) {
    // Only the first entry has no top padding; the later ones are spaced 16dp apart. If speed
    // matches none of the four constants, no entry shows as selected.
    SettingsDropdownItem(
        text = stringResource(id = R.string.settings_appearance_speed_slow),
        isSelected = appearanceConfig.speed == AppearanceConfig.SPEED_SLOW,
        onClick = {
            onAppearanceConfigChange(appearanceConfig.copy(speed = AppearanceConfig.SPEED_SLOW))
            expanded.value = false
        },
    )
    SettingsDropdownItem(
        modifier = Modifier.padding(top = 16.dp),
        text = stringResource(id = R.string.settings_appearance_speed_normal),
        isSelected = appearanceConfig.speed == AppearanceConfig.SPEED_NORMAL,
        onClick = {
            onAppearanceConfigChange(appearanceConfig.copy(speed = AppearanceConfig.SPEED_NORMAL))
            expanded.value = false
        },
    )
    SettingsDropdownItem(
        modifier = Modifier.padding(top = 16.dp),
        text = stringResource(id = R.string.settings_appearance_speed_fast),
        isSelected = appearanceConfig.speed == AppearanceConfig.SPEED_FAST,
        onClick = {
            onAppearanceConfigChange(appearanceConfig.copy(speed = AppearanceConfig.SPEED_FAST))
            expanded.value = false
        },
    )
    SettingsDropdownItem(
        modifier = Modifier.padding(top = 16.dp),
        text = stringResource(id = R.string.settings_appearance_speed_very_fast),
        isSelected = appearanceConfig.speed == AppearanceConfig.SPEED_VERY_FAST,
        onClick = {
            onAppearanceConfigChange(appearanceConfig.copy(speed = AppearanceConfig.SPEED_VERY_FAST))
            expanded.value = false
        },
    )
}
