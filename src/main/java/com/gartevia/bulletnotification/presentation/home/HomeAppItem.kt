/*
 * Renders one card row for an app, showing its icon, its name on a single ellipsized line, and a
 * tappable action icon at the end. Whether the app is activated picks both the card colour and
 * whether the action icon is remove or add. A tap on that icon reports isActivated back through
 * onAction, so the caller can tell a removal from an addition. The enable flag only changes the
 * card's look by graying it out.
 */
package com.gartevia.bulletnotification.presentation.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.gartevia.bulletnotification.R
import com.gartevia.bulletnotification.data.vo.BulletApp
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.bold16
import com.gartevia.bulletnotification.theme.green100
import com.gartevia.bulletnotification.theme.pink100
import com.gartevia.bulletnotification.widget.AppIcon
import com.gartevia.foundation.ext.grayScale
import com.gartevia.foundation.ext.rippleClickable
import com.gartevia.foundation.ext.solidShadow

@Composable
fun HomeAppItem(
    bulletApp: BulletApp,
    enable: Boolean,
    isActivated: Boolean,
    onAction: (isRemove: Boolean) -> Unit
) {
    val bgColor = if (isActivated) green100 else pink100
    val actionIcon = if (isActivated) R.drawable.ic_remove else R.drawable.ic_add
    // Modifier order matters here. The shadow comes before clip so it is drawn outside the rounded
    // shape. Clip comes before the gray filter and background so both stay inside the 24dp
    // corners. The final 20dp padding spaces the content inside the border, while the first
    // padding separates cards by 12dp.
    Row(
        modifier = Modifier
            .padding(start = 24.dp, end = 24.dp, bottom = 12.dp)
            .fillMaxWidth()
            .solidShadow(black, 24.dp, offsetY = 2.dp)
            .clip(RoundedCornerShape(24.dp))
            .then(if (!enable) Modifier.grayScale() else Modifier)
            .background(bgColor)
            .border(2.dp, black, RoundedCornerShape(24.dp))
            .padding(20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(
            modifier = Modifier.size(36.dp),
            bulletApp = bulletApp,
        )
        // weight(1f) gives the name all width left after the two fixed-size icons, keeping the
        // action icon pinned to the end.
        Text(
            text = bulletApp.appName,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f),
            style = bold16,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Icon(
            painter = painterResource(actionIcon),
            contentDescription = "action",
            modifier = Modifier.size(24.dp)
                .rippleClickable {
                    // An activated app shows the remove icon and sends true; an inactive app shows
                    // add and sends false.
                    onAction(isActivated)
                }
        )
    }
}
