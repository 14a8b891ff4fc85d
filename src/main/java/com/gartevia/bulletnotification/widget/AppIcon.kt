/*
 * Shows an app's icon as an image loaded asynchronously by Coil, cropped to fill a rounded clip
 * with a black200 background and a black border.
 */
package com.gartevia.bulletnotification.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.gartevia.bulletnotification.data.vo.BulletApp
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.black200

@Composable
fun AppIcon(
	modifier: Modifier = Modifier,
	bulletApp: BulletApp
) {
	// The whole BulletApp is the Coil model, so it loads only through a mapper or fetcher
	// registered for that type; the background shows until the image draws.
	AsyncImage(
		model = bulletApp,
		contentDescription = "",
		modifier = modifier
			.clip(RoundedCornerShape(60.dp))
			.background(black200)
			.border(2.dp, black, RoundedCornerShape(400.dp)),
		contentScale = ContentScale.Crop
	)
}
