/*
 * Draws one settings row in which the single enable flag drives both whether taps are accepted and
 * the grey black400 tint of the icon and title. Callers supply only the trailing action, such as a
 * switch, and a weighted spacer pushes it to the row's end.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.unit.dp
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.black400
import com.gartevia.bulletnotification.theme.bold12
import com.gartevia.bulletnotification.theme.bold14
import com.gartevia.bulletnotification.theme.red
import com.gartevia.bulletnotification.theme.white

/**
 * One settings row: icon, title, an optional "new" badge and the trailing action. A disabled row
 * is greyed and ignores taps.
 */
@Composable
fun SettingsItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    title: String,
    enable: Boolean = true,
    showNewBadge: Boolean = false,
    onClick: () -> Unit = {},
    action: @Composable () -> Unit,
) {
    // The clip comes before clickable, so the ripple stays inside the 12 dp rounded corners. The
    // vertical padding comes after clickable, so it lies inside the touch area and the ripple
    // covers it too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(enabled = enable, onClick = onClick)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is null because the title text beside it already names the row.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (enable) black else black400
        )
        Text(
            text = title,
            modifier = Modifier.padding(start = 12.dp),
            color = if (enable) black else black400,
            style = bold14
        )
        if (showNewBadge) {
            // The order of modifiers shapes the badge. The outer start padding spaces it from the
            // title, then clip and background paint the red pill, and the inner padding sits
            // inside that pill around the text.
            Text(
                text = "NEW",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(red)
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = white,
                style = bold12
            )
        }
        // Weight 1 takes all the width left over after the icon, title and badge, so the action
        // lands at the row's end whatever the title's length.
        Spacer(modifier = Modifier.weight(1f))
        action()
    }
}
