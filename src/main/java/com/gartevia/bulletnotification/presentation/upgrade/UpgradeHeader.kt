/*
 * Draws the top bar of the upgrade screen: a round back button on the left, the localized upgrade
 * title in the middle, and an empty box on the right. The caller passes onClickBack, which runs
 * when the button is tapped, and the composable holds no state of its own.
 */
package com.gartevia.bulletnotification.presentation.upgrade

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartevia.bulletnotification.R
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.bold20
import com.gartevia.foundation.ext.autoMirror
import com.gartevia.foundation.ext.solidShadow

@Composable
fun UpgradeHeader(onClickBack: () -> Unit) {
    // The top padding comes before height, so the row is 120dp tall with its content in the lower
    // 60dp. The horizontal padding comes after fillMaxWidth, so it insets the content 30dp from
    // each edge.
    Row(
        modifier = Modifier
            .padding(top = 60.dp).height(60.dp).fillMaxWidth().padding(horizontal = 30.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 27dp corner radius is half of 54dp, which makes the button a circle. The shadow is
        // applied before clip so the clip does not cut it away, and clickable comes after clip so
        // the ripple stays inside the circle.
        Box(
            modifier = Modifier.size(54.dp)
                .solidShadow(black, 27.dp, offsetX = 2.dp)
                .clip(RoundedCornerShape(27.dp)).background(Color.White)
                .border(2.dp, black, RoundedCornerShape(27.dp)).clickable {
                    onClickBack()
                }
        ) {
            Icon(
                modifier = Modifier.size(24.dp).align(Alignment.Center).autoMirror(),
                painter = painterResource(R.drawable.ic_back),
                tint = black,
                contentDescription = ""
            )
        }

        // This spacer and the one after the title both have weight 1f, so each takes half of the
        // leftover width.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(R.string.upgrade_title),
            style = bold20,
            color = black
        )

        Spacer(modifier = Modifier.weight(1f))
        // Empty placeholder as wide as the back button, keeping the title centered
        Box(
            modifier = Modifier.size(54.dp),
            contentAlignment = Alignment.Center
        ) {

        }

    }
}
