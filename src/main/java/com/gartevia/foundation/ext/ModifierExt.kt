/*
 * Compose Modifier helpers: a click with and without a ripple, plus draw-only effects for a solid
 * shadow, greyscale, a dashed outline and right-to-left mirroring. The drawing helpers work in
 * drawBehind or drawWithContent, so none of them changes the measured size, and the shadow and
 * outline may paint past the box's edges.
 */
package com.gartevia.foundation.ext

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // composed gives each use site its own remembered interaction source, and a null indication
    // removes the ripple.
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}

fun Modifier.rippleClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/**
 * A solid rounded shadow behind the content: moved by offsetX / offsetY, grown by borderWidth on
 * every side and softened by blur.
 */
fun Modifier.solidShadow(
    color: Color,
    borderRadius: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    blur: Dp = 0.dp,
    borderWidth: Dp = 0.dp,
): Modifier = drawBehind {
    // The framework Paint is used because BlurMaskFilter belongs to android.graphics. A new paint
    // is built on every draw, and the filter is set only when blur is above 0.
    val paint = Paint().asFrameworkPaint().apply {
        this.color = color.toArgb()
        if (blur > 0.dp) maskFilter = BlurMaskFilter(blur.toPx(), BlurMaskFilter.Blur.NORMAL)
    }
    val spread = borderWidth.toPx()
    drawIntoCanvas {
        // Example: a 100 x 40 px box with offsetY 4 px and borderWidth 2 px draws its shadow from
        // (-2, 2) to (102, 46).
        it.nativeCanvas.drawRoundRect(
            offsetX.toPx() - spread, offsetY.toPx() - spread,
            size.width + offsetX.toPx() + spread, size.height + offsetY.toPx() + spread,
            borderRadius.toPx(), borderRadius.toPx(), paint
        )
    }
}

fun Modifier.grayScale(): Modifier {
    // Saturation 0 turns every colour into grey. This paint is built once for each call to
    // grayScale, not on every draw.
    val paint = Paint().apply { colorFilter = ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) }) }
    return drawWithContent {
        drawIntoCanvas {
            // saveLayer with the filter paint draws the content into an offscreen layer, and
            // restore composites that layer through the filter, greyed.
            it.saveLayer(Rect(Offset.Zero, size), paint)
            drawContent()
            it.restore()
        }
    }
}

fun Modifier.dashedBorder(width: Dp, radius: Dp, color: Color): Modifier = drawBehind {
    // Dash and gap are both a fixed 4 dp, whatever the stroke width. The stroke is centred on the
    // box's edge, so half of it lies outside.
    val dash = 4.dp.toPx()
    drawRoundRect(
        color = color,
        cornerRadius = CornerRadius(radius.toPx()),
        style = Stroke(width.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, dash)))
    )
}

/**
 * Mirrors the content in a right-to-left layout.
 */
fun Modifier.autoMirror(): Modifier = composed {
    // scale(-1, 1) mirrors the content horizontally about its centre; in a left-to-right layout
    // the modifier adds nothing.
    if (LocalLayoutDirection.current == LayoutDirection.Rtl) scale(-1f, 1f) else this
}
