/*
 * Turns any Drawable into a Bitmap, returning a BitmapDrawable's existing bitmap directly and
 * otherwise drawing the drawable onto a new ARGB_8888 bitmap.
 */
package com.gartevia.bulletnotification.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable) {
        return bitmap
    }

    val preferredWidth = if (bounds.width() > 0) bounds.width() else intrinsicWidth
    val preferredHeight = if (bounds.height() > 0) bounds.height() else intrinsicHeight

    // Intrinsic sizes are -1 for drawables without one, so nonZero turns -1 or 0 into 1 before
    // createBitmap.
    val width = preferredWidth.nonZero()
    val height = preferredHeight.nonZero()

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)
    // This leaves the drawable's bounds changed after the call.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

fun Int.nonZero(): Int = if (this <= 0) 1 else this
