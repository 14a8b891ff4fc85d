/*
 * Draws a home-screen header row from one activation flag: a round icon badge, a title, and an
 * optional pill-shaped action button at the row's end. The flag sets the badge color, icon, title
 * and button label together, so the two states never mix. Tapping the button passes back the flag
 * as it was drawn, and the caller decides the next state.
 */
package com.gartevia.bulletnotification.presentation.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.gartevia.bulletnotification.R
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.green200
import com.gartevia.bulletnotification.theme.pink200
import com.gartevia.bulletnotification.theme.bold14
import com.gartevia.bulletnotification.theme.extraBold20
import com.gartevia.foundation.ext.solidShadow

/**
 * showAction only hides or shows the button; its label and the value sent to onAction still follow
 * isActivated.
 */
@Composable
fun HomeActionHeaderItem(
    modifier: Modifier = Modifier,
    isActivated: Boolean,
    showAction: Boolean,
    onAction: (isActivated: Boolean) -> Unit,
) {
    // All four values branch on the same flag: true gives green, star, the activated title and the
    // remove-all label; false gives pink, block, the inactive title and the activate-all label.
    val backgroundColor = if (isActivated) green200 else pink200
    val iconRes = if (isActivated) R.drawable.ic_star else R.drawable.ic_block
    val title = if (isActivated) stringResource(R.string.home_activated_app)
    else stringResource(R.string.home_inactive_app)
    val actionText = if (isActivated) {
        stringResource(R.string.home_remove_all)
    } else {
        stringResource(R.string.home_activate_all)
    }
    Row(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 34 dp corner radius is half the 68 dp size, so clip and border form a full circle.
        // The shadow comes before clip and is not cut off by it, while background and border come
        // after and stay inside the circle.
        Box(
            modifier = Modifier
                .size(68.dp)
                .solidShadow(
                    color = black,
                    borderRadius = 34.dp,
                    borderWidth = 2.dp
                )
                .clip(RoundedCornerShape(34.dp))
                .background(backgroundColor)
                .border(
                    width = 2.dp,
                    color = black,
                    shape = RoundedCornerShape(34.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Image(painter = painterResource(id = iconRes), contentDescription = null, modifier = Modifier.size(30.dp))
        }
        Text(
            modifier = Modifier.padding(start = 12.dp),
            text = title,
            style = extraBold20
        )
        // Weight 1 fills the width left after the badge and title, pushing the button to the end
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        if (showAction) {
            // clickable comes before the inner padding, so a tap anywhere on the padded pill
            // triggers the action.
            Text(
                modifier = Modifier
                    .solidShadow(
                        color = black,
                        borderRadius = 30.dp,
                        borderWidth = 2.dp
                    )
                    .clip(RoundedCornerShape(30.dp))
                    .background(Color.White)
                    .border(
                        width = 2.dp,
                        color = black,
                        shape = RoundedCornerShape(30.dp)
                    )
                    .clickable {
                        // Sends the flag as drawn, so while the button reads remove all, the
                        // callback receives true.
                        onAction(isActivated)
                    }
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                color = black,
                text = actionText,
                style = bold14
            )
        }
    }
}
