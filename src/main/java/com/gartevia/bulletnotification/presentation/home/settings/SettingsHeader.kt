/*
 * Draws the settings screen's top row: a large title on the left and, chosen by isPro, either an
 * upgrade pill or a round pro badge on the right. Both trailing controls call the same onUpgrade
 * callback when tapped, so the caller decides what a tap means in each state.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartevia.bulletnotification.R
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.extraBold14
import com.gartevia.bulletnotification.theme.extraBold30
import com.gartevia.bulletnotification.theme.green200
import com.gartevia.bulletnotification.theme.yellow
import com.gartevia.foundation.ext.solidShadow

@Composable
fun SettingsHeader(
    isPro: Boolean,
    onUpgrade: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(start = 24.dp, top=46.dp, end = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all width the trailing control leaves, pushing that control
        // to the right edge.
        Text(
            text = stringResource(R.string.settings_title),
            modifier = Modifier.weight(1f),
            color = black,
            style = extraBold30
        )
        if (!isPro) {
            // The shadow modifier comes before clip, so the clip does not cut it off. Clipping
            // before background and border makes both follow the 15dp corners, half the 30dp
            // height, which gives a pill shape. Because clickable comes before padding, the padded
            // area also takes taps.
            Text(
                text = stringResource(R.string.settings_upgrade),
                modifier = Modifier
                    .height(30.dp)
                    .solidShadow(black, 15.dp, 0.dp, 2.dp, 0.dp)
                    .clip(shape = RoundedCornerShape(15.dp))
                    .background(green200)
                    .border(2.dp, black, RoundedCornerShape(15.dp))
                    .clickable { onUpgrade() }
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                color = black,
                style = extraBold14
            )
        } else {
            // The 18dp corner radius is half of the 36dp size, so the badge is a circle. The 6dp
            // padding on each side leaves 24dp for the icon.
            Icon(
                painter = painterResource(id = R.drawable.ic_pro),
                contentDescription = "pro",
                modifier = Modifier
                    .size(36.dp)
                    .solidShadow(black, 18.dp, 0.dp, 2.dp, 0.dp)
                    .clip(shape = RoundedCornerShape(18.dp))
                    .background(yellow)
                    .border(2.dp, black, RoundedCornerShape(18.dp))
                    .clickable { onUpgrade() }
                    .padding(6.dp),
                tint = black,
            )
        }
    }
}
