/*
 * Lays out the home title and the master switch in one row, centred vertically, with the switch's
 * state held by the caller.
 */
package com.gartevia.bulletnotification.presentation.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartevia.bulletnotification.R
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.extraBold30
import com.gartevia.bulletnotification.widget.BulletSwitch

/**
 * The home title and the master switch, which reports the state the user asks for.
 */
@Composable
fun HomeHeader(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    onEnabledChange: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight of 1 gives the title all the width the switch leaves, which pushes the switch
        // to the end of the row.
        Text(
            text = stringResource(R.string.home_title),
            modifier = Modifier.weight(1f),
            color = black,
            style = extraBold30
        )
        // The switch shows isEnabled only, so it changes only after onEnabledChange leads the
        // caller to pass a new value.
        BulletSwitch(checked = isEnabled, onStateChange = onEnabledChange)
    }
}
