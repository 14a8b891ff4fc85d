/*
 * Builds the general section of the settings screen from a GeneralConfig and reports each edit
 * upward as a new config, without keeping the settings state itself. GeneralSettings lays out the
 * active-scene dropdown, the cancel-notification switch and, on newer Android versions, an
 * add-tile entry. Each edit produces a copy of the current config with one field changed and
 * passes it to onGeneralConfigChange, so the caller must store it and recompose with the new
 * value. ActiveDropdown holds only its local expanded flag.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartevia.bulletnotification.R
import com.gartevia.bulletnotification.data.vo.GeneralConfig
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.black200
import com.gartevia.bulletnotification.theme.bold14
import com.gartevia.bulletnotification.widget.BulletSwitch
import com.gartevia.foundation.ext.solidShadow
import timber.log.Timber

@Composable
fun GeneralSettings(
    modifier: Modifier = Modifier,
    generalConfig: GeneralConfig,
    onGeneralConfigChange: (GeneralConfig) -> Unit,
    onAddTile: () -> Unit,
) {
    SettingsGroup(
        modifier = modifier.padding(horizontal = 24.dp),
        title = stringResource(R.string.settings_general),
    ) {
        // The dropdown callback logs the chosen config before forwarding it, so every scene change
        // appears in debug logs.
        SettingsItem(
            icon = R.drawable.ic_settings_active,
            title = stringResource(R.string.settings_general_active),
            action = {
                ActiveDropdown(
                    config = generalConfig,
                    onGeneralConfigChange = {
                        Timber.d("onActiveSceneChange: $it")
                        onGeneralConfigChange(it)
                    },
                )
            },
        )
        // The switch's new checked state replaces only cancelNotification; copy keeps activeScene
        // and every other field from the config passed in.
        SettingsItem(
            icon = R.drawable.ic_settgins_cancel_notification,
            title = stringResource(R.string.settings_general_cancel_notification),
            action = {
                BulletSwitch(
                    36.dp,
                    18.dp,
                    checked = generalConfig.cancelNotification,
                    onStateChange = {
                        onGeneralConfigChange(generalConfig.copy(cancelNotification = it))
                    },
                )
            },
        )
        // Quick settings tiles can only be requested from the app on Android 13+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The row has no trailing control, so the whole item is clickable and calls onAddTile;
            // the callback, not this screen, performs the tile request.
            SettingsItem(
                icon = R.drawable.ic_settings_tile,
                title = stringResource(R.string.settings_general_add_tile_hint),
                showNewBadge = true,
                onClick = onAddTile,
                action = {},
            )
        }
    }
}

/**
 * Renders the current scene as a pill-shaped label that opens a two-option menu, and reports the
 * chosen scene as a copied config.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun ActiveDropdown(
    modifier: Modifier = Modifier,
    config: GeneralConfig,
    onGeneralConfigChange: (GeneralConfig) -> Unit,
) {
    // The open state lives only in this composable, so it resets to closed whenever the dropdown
    // leaves composition.
    var expanded by remember { mutableStateOf(false) }
    // onExpandedChange flips the flag, while the label's clickable only sets it to true and the
    // menu items and dismiss set it to false.
    ExposedDropdownMenuBox(
        modifier = modifier.clip(RoundedCornerShape(12.dp)),
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
    ) {
        // menuAnchor ties the menu position to this label, so it must stay in the modifier chain
        // of the element the menu attaches to.
        Text(
            modifier = Modifier
                .padding(top = 2.dp, bottom = 4.dp)
                .menuAnchor()
                .solidShadow(color = black, blur = 30.dp, offsetY = 2.dp)
                .clip(RoundedCornerShape(30.dp))
                .background(black200)
                .border(2.dp, black, RoundedCornerShape(30.dp))
                .clickable { expanded = true }
                .padding(horizontal = 16.dp, vertical = 6.dp),
            text = if (config.activeScene == GeneralConfig.SCENE_ALWAYS) {
                // Only SCENE_ALWAYS shows this text; any other activeScene value, including
                // SCENE_WHEN_LANDSCAPE, falls to the landscape label below.
                stringResource(R.string.settings_general_always)
            } else {
                stringResource(R.string.settings_general_active_landscape)
            },
            color = black,
            style = bold14,
        )
        // The menu has a fixed width of 160.dp, independent of the label's width.
        ExposedDropdownMenu(
            modifier = Modifier
                .padding(bottom = 2.dp)
                .width(160.dp)
                .solidShadow(color = black, blur = 12.dp, offsetY = 2.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(black200)
                .border(2.dp, black, RoundedCornerShape(12.dp))
                .padding(16.dp),
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Tapping sends the update even if this option is already selected, then closes the
            // menu. For example, with activeScene set to SCENE_WHEN_LANDSCAPE, this item is marked
            // selected and tapping it re-sends the same value.
            SettingsDropdownItem(
                text = stringResource(R.string.settings_general_active_landscape),
                isSelected = config.activeScene == GeneralConfig.SCENE_WHEN_LANDSCAPE,
                onClick = {
                    onGeneralConfigChange(config.copy(activeScene = GeneralConfig.SCENE_WHEN_LANDSCAPE))
                    expanded = false
                },
            )
            // The top padding spaces this option 12.dp below the first one; its selection check
            // and close step match the item above.
            SettingsDropdownItem(
                modifier = Modifier.padding(top = 12.dp),
                text = stringResource(R.string.settings_general_always),
                isSelected = config.activeScene == GeneralConfig.SCENE_ALWAYS,
                onClick = {
                    onGeneralConfigChange(config.copy(activeScene = GeneralConfig.SCENE_ALWAYS))
                    expanded = false
                },
            )
        }
    }
}
