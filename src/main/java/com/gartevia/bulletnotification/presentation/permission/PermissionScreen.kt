/*
 * Shows an onboarding screen that asks for two permissions, overlay and notification, and only
 * lets the user continue once both are granted. PermissionScreen reads the two granted flags from
 * the view model and passes them, along with request callbacks, down to PermissionFrame.
 * PermissionFrame draws one PermissionButton per permission and a DoneButton that is enabled only
 * when both flags are true. The composables below hold no state of their own, so the view model
 * decides what is shown. The flags are re-checked on every resume, so the rows update when the app
 * returns to the foreground.
 */
package com.gartevia.bulletnotification.presentation.permission

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.gartevia.bulletnotification.R
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.black100
import com.gartevia.bulletnotification.theme.black200
import com.gartevia.bulletnotification.theme.extraBold20
import com.gartevia.bulletnotification.theme.extraBold30
import com.gartevia.bulletnotification.theme.medium16
import com.gartevia.bulletnotification.theme.white
import com.gartevia.bulletnotification.theme.yellow
import com.gartevia.bulletnotification.widget.VideoView
import com.gartevia.foundation.compable.ComposableLifecycle
import com.gartevia.foundation.ext.solidShadow

/**
 * Only forwards onDone, so the view model comes from the hiltViewModel default.
 */
@Composable
fun PermissionRoute(onDone: () -> Unit) {
    PermissionScreen(onDone)
}

@Composable
fun PermissionScreen(onDone: () -> Unit, viewModel: PermissionViewModel = hiltViewModel()) {

    // Captured during composition because the click lambdas below run outside it, where
    // LocalContext cannot be read. The resume check and both request calls use this same Context.
    val context = LocalContext.current
    // Re-check the permissions every time the screen resumes
    ComposableLifecycle { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.checkPermission(context)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFCB414))
    ) {
        // The 0.5625 ratio is 9:16, so the box is taller than it is wide. For example, 300dp of
        // width gives a height of about 533dp, placed 100dp below the top.
        Box(
            modifier = Modifier
                .padding(start = 30.dp, top = 100.dp, end = 30.dp)
                .fillMaxWidth()
                .aspectRatio(0.5625f),
        ) {
            // The URI points at the bundled raw resource and is built with ExoPlayer's raw
            // resource scheme.
            VideoView(RawResourceDataSource.buildRawResourceUri(R.raw.intro))
        }

        // Both flags are read again on each recomposition, and those values decide the button
        // icons and whether Done is enabled.
        val overlayPermissionGranted = viewModel.overlayPermissionGranted
        val notificationPermissionGranted = viewModel.notificationPermissionGranted
        // The modifier order matters. The shadow is drawn before the clip, so the clip does not
        // cut it off. The clip comes before the white background, so the fill follows the 24dp
        // corners. The border comes last, so it sits on top of the fill.
        PermissionFrame(
            Modifier
                .padding(horizontal = 24.dp, vertical = 30.dp)
                .align(Alignment.BottomCenter)
                .solidShadow(
                    color = black,
                    borderRadius = 24.dp,
                    offsetX = 2.dp
                )
                .clip(RoundedCornerShape(24.dp))
                .background(white)
                .border(2.dp, black, RoundedCornerShape(24.dp)),
            overlayPermissionGranted,
            notificationPermissionGranted,
            { viewModel.requestOverlaysPermission(context) },
            { viewModel.requestNotificationPermission(context) },
            onDone
        )
    }
}

@Composable
private fun PermissionFrame(
    modifier: Modifier = Modifier,
    overlayGranted: Boolean,
    notificationGranted: Boolean,
    onRequestOverlayPermission: () -> Unit,
    onRequestNotificationPermission: () -> Unit,
    onDone: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.permission_title),
            modifier = Modifier.padding(top = 30.dp),
            color = black,
            style = extraBold30
        )

        PermissionButton(
            Modifier.padding(top = 24.dp),
            stringResource(R.string.permission_overlay_hint),
            overlayGranted,
            onRequestOverlayPermission
        )

        PermissionButton(
            Modifier.padding(top = 18.dp),
            stringResource(R.string.permission_manager_notification_hint),
            notificationGranted,
            onRequestNotificationPermission
        )

        // Done is enabled only when both overlayGranted and notificationGranted are true. If
        // either is false, Done shows its disabled color.
        DoneButton(Modifier.padding(24.dp), overlayGranted && notificationGranted, onDone)
    }
}

@Composable
private fun DoneButton(modifier: Modifier = Modifier, enabled: Boolean, onClick: () -> Unit) {
    val containerColor = if (enabled) black else black100
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(containerColor)
            .clickable(onClick = { if (enabled) onClick() }),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(R.string.permission_get_start), color = white, style = extraBold20)
        Icon(painter = painterResource(R.drawable.ic_arrow_right), contentDescription = "", modifier = Modifier.size(24.dp), tint = white)
    }
}

@Composable
private fun PermissionButton(modifier: Modifier = Modifier, text: String, granted: Boolean, onClick: () -> Unit) {
    // The first 12dp padding sits outside the clickable area and the second sits inside it. So the
    // touch target is inset 12dp from the frame, and the content is inset a further 12dp within
    // it.
    Row(
        modifier = modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text whatever width the 40dp icon leaves. The 40dp end padding
        // keeps a gap before the icon.
        Text(
            text = text,
            modifier = Modifier
                .padding(end = 40.dp)
                .weight(1f),
            color = black,
            style = medium16
        )

        // A granted row only changes its look. It stays clickable, so tapping it still calls the
        // request callback.
        val icon = if (granted) R.drawable.ic_done else R.drawable.ic_arrow_right
        val iconBackground = if (granted) yellow else black200
        // Rounding each 40dp corner by 20dp makes a circle. The 8dp inner padding shrinks the
        // painter to 24dp, since 40 - 2×8 = 24, which matches the arrow size on DoneButton.
        Icon(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .solidShadow(
                    color = black,
                    borderRadius = 20.dp,
                    offsetX = 2.dp
                )
                .clip(RoundedCornerShape(20.dp))
                .background(iconBackground)
                .border(2.dp, black, RoundedCornerShape(20.dp))
                .padding(8.dp),
            tint = black
        )
    }
}
