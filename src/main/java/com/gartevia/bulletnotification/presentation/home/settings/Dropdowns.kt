/*
 * Settings dropdowns built on Material3 DropdownMenu: a colour swatch, and text pills for speed
 * and text size that share SettingsDropdown. Each keeps its own expanded flag in remember. The
 * flag starts false, survives recomposition, and is handed to the open, close and content helpers.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartevia.bulletnotification.R
import com.gartevia.bulletnotification.data.vo.AppearanceConfig
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.black200
import com.gartevia.bulletnotification.theme.bold14

/**
 * A colour swatch that opens the palette of ColorDropdownContent.
 */
@Composable
internal fun ColorDropdown(color: Color, onColorChange: (Color) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    Box {
        // clip comes before background and border, so both stay inside the circle; clickable comes
        // after them and responds on the whole 28 dp swatch.
        Box(
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape)
                .background(color)
                .border(2.dp, black, CircleShape)
                .clickable { ColorDropdownOpen(expanded)() }
        )
        // The menu is anchored to the enclosing Box, so it opens at the swatch; dismissal goes
        // through ColorDropdownClose with the same flag.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { ColorDropdownClose(expanded)() },
            modifier = Modifier.width(240.dp),
        ) { ColorDropdownContent(color, onColorChange, expanded)(this) }
    }
}

/**
 * Shows the current speed as a pill whose menu content comes from SpeedDropDownContent.
 */
@Composable
fun SpeedDropDown(appearanceConfig: AppearanceConfig, onAppearanceConfigChange: (AppearanceConfig) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    // Any speed other than slow, normal or fast shows the very fast label.
    val label = when (appearanceConfig.speed) {
        AppearanceConfig.SPEED_SLOW -> R.string.settings_appearance_speed_slow
        AppearanceConfig.SPEED_NORMAL -> R.string.settings_appearance_speed_normal
        AppearanceConfig.SPEED_FAST -> R.string.settings_appearance_speed_fast
        else -> R.string.settings_appearance_speed_very_fast
    }
    // The open and close helpers are built from the same flag that the menu reads.
    SettingsDropdown(label, expanded, SpeedDropDownOpen(expanded), SpeedDropDownClose(expanded)) {
        SpeedDropDownContent(appearanceConfig, expanded, onAppearanceConfigChange)
    }
}

@Composable
fun TextSizeDropdown(appearanceConfig: AppearanceConfig, onAppearanceConfigChange: (AppearanceConfig) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    // Any size other than small or medium shows the large label, which matches the 16 sp the
    // sample bullet uses for that case.
    val label = when (appearanceConfig.textSize) {
        AppearanceConfig.TEXT_SIZE_SMALL -> R.string.settings_appearance_text_size_small
        AppearanceConfig.TEXT_SIZE_MEDIUM -> R.string.settings_appearance_text_size_medium
        else -> R.string.settings_appearance_text_size_large
    }
    // Same pill as the speed one; only the label and TextSizeDropdownContent differ.
    SettingsDropdown(label, expanded, openTextSizeDropdown(expanded), closeTextSizeDropdown(expanded)) {
        TextSizeDropdownContent(appearanceConfig, onAppearanceConfigChange, expanded)
    }
}

/**
 * The current choice as a pill that opens the menu of choices.
 */
@Composable
private fun SettingsDropdown(
    @StringRes label: Int,
    expanded: MutableState<Boolean>,
    onOpen: () -> Unit,
    onClose: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Box {
        // clickable sits before padding, so the padded area is part of the pill's touch target.
        // The 30 dp corners are used for both the clip and the border so that they line up.
        Text(
            text = stringResource(label),
            modifier = Modifier
                .clip(RoundedCornerShape(30.dp))
                .background(black200)
                .border(2.dp, black, RoundedCornerShape(30.dp))
                .clickable(onClick = onOpen)
                .padding(horizontal = 16.dp, vertical = 6.dp),
            color = black,
            style = bold14
        )
        // Fixed at 160 dp wide with 16 dp of inner padding, narrower than the 240 dp colour menu.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = onClose,
            modifier = Modifier.width(160.dp).padding(16.dp),
            content = content
        )
    }
}
