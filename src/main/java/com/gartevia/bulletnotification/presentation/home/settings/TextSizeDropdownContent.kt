/*
 * Renders the three text-size choices for a column-scoped dropdown, in the same way as the speed
 * list. Each entry is selected when textSize equals its constant. A click passes
 * onAppearanceConfigChange a copy of the config with only textSize replaced, then sets expanded to
 * false to close the menu.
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
 * Here the callback comes before expanded in the parameter list, the reverse of
 * SpeedDropDownContent.
 */
@Composable
fun ColumnScope.TextSizeDropdownContent(
    appearanceConfig: AppearanceConfig,
    onAppearanceConfigChange: (AppearanceConfig) -> Unit,
    expanded: MutableState<Boolean>,
) {
    // Only this first entry lacks the 16dp top spacing. A textSize outside the three constants
    // leaves every entry unselected.
    SettingsDropdownItem(
        text = stringResource(id = R.string.settings_appearance_text_size_small),
        isSelected = appearanceConfig.textSize == AppearanceConfig.TEXT_SIZE_SMALL,
        onClick = {
            onAppearanceConfigChange(appearanceConfig.copy(textSize = AppearanceConfig.TEXT_SIZE_SMALL))
            expanded.value = false
        },
    )
    SettingsDropdownItem(
        modifier = Modifier.padding(top = 16.dp),
        text = stringResource(id = R.string.settings_appearance_text_size_medium),
        isSelected = appearanceConfig.textSize == AppearanceConfig.TEXT_SIZE_MEDIUM,
        onClick = {
            onAppearanceConfigChange(appearanceConfig.copy(textSize = AppearanceConfig.TEXT_SIZE_MEDIUM))
            expanded.value = false
        },
    )
    SettingsDropdownItem(
        modifier = Modifier.padding(top = 16.dp),
        text = stringResource(id = R.string.settings_appearance_text_size_large),
        isSelected = appearanceConfig.textSize == AppearanceConfig.TEXT_SIZE_LARGE,
        onClick = {
            onAppearanceConfigChange(appearanceConfig.copy(textSize = AppearanceConfig.TEXT_SIZE_LARGE))
            expanded.value = false
        },
    )
}
