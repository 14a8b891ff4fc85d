/*
 * Hosts a SurfaceView through AndroidView and sends an ExoPlayer's video to it, with the player
 * kept across recompositions by remember.
 */
package com.gartevia.bulletnotification.widget

import android.net.Uri
import android.view.SurfaceView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

/**
 * Plays the video at uri silently in a loop; the player is released when this leaves the
 * composition.
 */
@Composable
fun VideoView(uri: Uri, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The player is keyed on uri, so a new uri builds a new player, and the DisposableEffect keyed
    // on that player releases the previous one.
    val player = remember(uri) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(uri))
            repeatMode = Player.REPEAT_MODE_ALL
            volume = 0f
            // playWhenReady combined with prepare starts playback as soon as the media is ready,
            // with no separate play call.
            playWhenReady = true
            prepare()
        }
    }
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    // factory creates the SurfaceView and hands it to the player as the player's output surface.
    AndroidView(factory = { SurfaceView(it).also(player::setVideoSurfaceView) }, modifier = modifier)
}
