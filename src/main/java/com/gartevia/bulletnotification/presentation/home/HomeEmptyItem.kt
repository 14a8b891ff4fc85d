/*
 * Draws a 76dp dashed, rounded placeholder card with a centred hint, and calls onClick when the
 * card is tapped anywhere. The activated flag only picks which hint string is shown.
 */
package com.gartevia.bulletnotification.presentation.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartevia.bulletnotification.R
import com.gartevia.bulletnotification.theme.black400
import com.gartevia.bulletnotification.theme.black500
import com.gartevia.bulletnotification.theme.bold16
import com.gartevia.foundation.ext.dashedBorder

@Composable
fun HomeEmptyItem(
    activated: Boolean,
    onClick: () -> Unit,
) {
    // Clip is applied before clickable so the touch ripple is confined to the rounded 24dp
    // corners.
    Box(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .height(76.dp)
            .clip(RoundedCornerShape(24.dp))
            .dashedBorder(2.dp, 24.dp, black400)
            .clickable {
                onClick()
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // The Box aligns content to TopStart, but align(Center) here overrides that so the hint
        // sits in the middle of the card.
        Text(
            stringResource(
                if (activated) {
                    R.string.home_empty_hint
                } else {
                    R.string.home_empty_hint_deactivate
                }
            ),
            modifier = Modifier.align(Alignment.Center),
            color = black500,
            style = bold16,
        )
    }
}
