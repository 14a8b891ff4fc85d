/*
 * Renders a rounded, shadowed card that lists upgrade benefits, each drawn as a circular icon
 * badge beside bold text. UpgradeHint builds the card frame and places one UpgradeHintItem per
 * benefit inside a top-aligned column; UpgradeHintItem lays out a single row. Card and badge share
 * one modifier chain (shadow, clip, fill, border) with a 30.dp corner radius.
 */
package com.gartevia.bulletnotification.presentation.upgrade

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartevia.bulletnotification.R
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.bold16
import com.gartevia.bulletnotification.theme.green100
import com.gartevia.bulletnotification.theme.green200
import com.gartevia.foundation.ext.solidShadow

@Composable
fun UpgradeHint(modifier: Modifier = Modifier) {
    // The shadow comes before clip, so the clip does not cut it off; clip precedes background so
    // the fill follows the rounded corners, and padding comes last to inset content 24.dp inside
    // the border.
    Column(
        modifier = modifier
            .solidShadow(offsetY = 2.dp, borderRadius = 30.dp, color = black)
            .clip(RoundedCornerShape(30.dp))
            .background(color = green100)
            .border(
                width = 2.dp,
                color = black,
                shape = RoundedCornerShape(30.dp),
            )
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title string is resolved during composition, so it follows the current locale.
        UpgradeHintItem(icon = R.drawable.ic_upgrade_unlimited_usage, title = stringResource(R.string.upgrade_hint_1))

    }
}

@Composable
private fun UpgradeHintItem(modifier: Modifier = Modifier, @DrawableRes icon: Int, title: String) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 30.dp corner radius is half of the 60.dp side, so the badge is a full circle.
        Box(
            modifier = Modifier
                .size(60.dp)
                .solidShadow(offsetY = 2.dp, borderRadius = 30.dp, color = black)
                .clip(RoundedCornerShape(30.dp))
                .background(green200)
                .border(
                    width = 2.dp,
                    color = black,
                    shape = RoundedCornerShape(30.dp),
                ),
            contentAlignment = Alignment.Center
        ) {
            // The 24.dp icon is centered in the 60.dp badge, leaving (60 - 24) / 2 = 18.dp on each
            // side.
            Icon(painter = painterResource(icon), contentDescription = "", modifier = Modifier.size(24.dp), tint = black)
        }

        // The text starts 18.dp after the badge and is vertically centered against it by the row's
        // alignment.
        Text(title, modifier = Modifier.padding(start = 18.dp), color = black, style = bold16)
    }
}
