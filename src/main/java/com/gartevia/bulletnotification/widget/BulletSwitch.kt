/*
 * Draws a toggle switch on a Canvas: a rounded track and a thumb of three concentric circles. The
 * caller owns the checked state: a click reports the inverted value, and the thumb moves only once
 * the caller passes the new state back in. The thumb's x position and the track colour animate
 * toward targets derived from checked.
 */
package com.gartevia.bulletnotification.widget

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.black200
import com.gartevia.bulletnotification.theme.white
import com.gartevia.bulletnotification.theme.yellow
import com.gartevia.foundation.ext.noRippleClickable

@Composable
fun BulletSwitch(
	width: Dp = 60.dp,
	height: Dp = 36.dp,
	checked: Boolean = false,
	onStateChange: (state: Boolean) -> Unit
) {
	val onColor = yellow
	val offColor = black200

	// With the default 36.dp height, this gives radii of 18, 12 and 6 dp.
	val thumbRadius = height / 2
	val ringRadius = height / 3
	val innerRadius = height / 6
	val strokeWidth = 2.dp

	// To move thumb, we need to calculate the position (along x axis)
	val thumbPosition = if (checked) {
		// The thumb centre sits one radius in from either end, so at 60x36 dp it travels between
		// 18 and 42 dp, converted to pixels for Canvas offsets.
		with(LocalDensity.current) { (width - thumbRadius).toPx() }
	} else with(LocalDensity.current) { (thumbRadius).toPx() }

	// animate thumb position between on(checked) and off(unchecked)
	val animatePosition = animateFloatAsState(
		targetValue = thumbPosition,
		label = ""
	)
	val animateTrackColor = animateColorAsState(
		targetValue = if (checked) onColor else offColor,
		label = ""
	)
	Canvas(
		modifier = Modifier
			.size(width, height)
			.noRippleClickable {
				// checked is not flipped here; the caller must recompose with the new value.
				onStateChange(!checked)
			}
	) {
		// A corner radius of half the height makes the track ends fully round.
		drawRoundRect(
			animateTrackColor.value,
			cornerRadius = CornerRadius((height / 2).toPx(), (height / 2).toPx())
		)
		drawRoundRect(
			black,
			cornerRadius = CornerRadius((height / 2).toPx(), (height / 2).toPx()),
			style = Stroke(strokeWidth.toPx())
		)
		// The thick white stroke is centred on the 12 dp ring and is 18-4-3=11 dp wide, covering
		// 6.5 to 17.5 dp and filling the thumb face.
		drawCircle(
			white,
			ringRadius.toPx(),
			Offset(animatePosition.value, size.height / 2),
			style = Stroke(((height / 2) - strokeWidth * 2 - (innerRadius / 2)).toPx())
		)
		drawCircle(
			black,
			thumbRadius.toPx(),
			Offset(animatePosition.value, size.height / 2),
			style = Stroke(strokeWidth.toPx())
		)
		// It is drawn last, so the inner outline sits on top of the white fill.
		drawCircle(
			black,
			innerRadius.toPx(),
			Offset(animatePosition.value, size.height / 2),
			style = Stroke(strokeWidth.toPx())
		)
	}
}
