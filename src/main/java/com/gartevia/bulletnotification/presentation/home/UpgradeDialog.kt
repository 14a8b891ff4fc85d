/*
 * Shows a modal upgrade prompt with a title, a body text and two pill-shaped buttons, all strings
 * taken from resources. The caller controls when it appears: the dialog shows whenever it is
 * composed, and its buttons only call the given callbacks, so the caller must stop composing it to
 * close it. Tapping outside or pressing back goes to onCancel, the same callback as the cancel
 * button, so the caller cannot tell the two apart.
 */
package com.gartevia.bulletnotification.presentation.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.gartevia.bulletnotification.R
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.black400
import com.gartevia.bulletnotification.theme.black500
import com.gartevia.bulletnotification.theme.bold20
import com.gartevia.bulletnotification.theme.extraBold16
import com.gartevia.bulletnotification.theme.green200
import com.gartevia.bulletnotification.theme.medium16
import com.gartevia.foundation.ext.solidShadow

/**
 * The opt-in is needed because BasicAlertDialog is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpgradeDialog(
    onUpgrade: () -> Unit,
    onCancel: () -> Unit,
) {
    // Setting usePlatformDefaultWidth to false lets the fixed 360.dp width apply instead of the
    // platform's default dialog width.
    BasicAlertDialog(
        modifier = Modifier.width(360.dp),
        onDismissRequest = onCancel,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // Modifier order matters here: the shadow comes before the clip, so the clip does not cut
        // it off. The clip comes before the white background, so the fill keeps the rounded
        // corners. The border is drawn over the fill, and padding comes last, so it insets only
        // the content and not the border or shadow.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .solidShadow(
                    color = black,
                    borderRadius = 24.dp,
                    offsetX = 2.dp
                )
                .clip(shape = RoundedCornerShape(24.dp))
                .background(color = Color.White)
                .border(
                    width = 2.dp,
                    color = black,
                    shape = RoundedCornerShape(24.dp)
                )
                .padding(vertical = 30.dp, horizontal = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.home_upgrade_title),
                color = black,
                style = bold20
            )

            // The top padding on the body text sets the 24.dp gap below the title.
            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = stringResource(id = R.string.home_upgrade_content),
                color = black500,
                style = medium16
            )

            // This is the primary button. Its 26.dp corner radius is half of its 52.dp height,
            // which gives fully rounded ends. It repeats the card's shadow, clip, fill and border
            // order, and clickable comes after clip, so the press ripple stays inside the pill
            // shape.
            Box(
                modifier = Modifier
                    .padding(top = 30.dp)
                    .fillMaxWidth()
                    .height(52.dp)
                    .solidShadow(
                        color = black,
                        borderRadius = 26.dp,
                        offsetX = 2.dp
                    )
                    .clip(shape = RoundedCornerShape(26.dp))
                    .background(color = green200)
                    .border(
                        width = 2.dp,
                        color = black,
                        shape = RoundedCornerShape(26.dp)
                    )
                    .clickable {
                        // This only reports the tap; hiding the dialog is left to the caller.
                        onUpgrade()
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(id = R.string.home_upgrade_action_upgrade),
                    color = black,
                    style = extraBold16
                )
            }

            // This is the secondary button, with the same 52.dp by 26.dp pill shape but no shadow
            // or fill and a thinner grey border, so it reads as the lesser choice.
            Box(
                modifier = Modifier
                    .padding(top = 18.dp)
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(shape = RoundedCornerShape(26.dp))
                    .border(
                        width = 1.dp,
                        color = black400,
                        shape = RoundedCornerShape(26.dp)
                    )
                    .clickable {
                        // This is the same callback as onDismissRequest, so cancelling and
                        // dismissing reach the caller the same way.
                        onCancel()
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.home_upgrade_action_cancel),
                    color = black400,
                    style = extraBold16
                )
            }
        }
    }
}
