/*
 * Context helpers that check the notification-listener and overlay permissions and convert dp to
 * pixels.
 */
package com.gartevia.foundation.ext

import android.content.Context
import android.provider.Settings
import android.util.TypedValue
import androidx.core.app.NotificationManagerCompat

fun Context.isNotificationListenerEnabled(): Boolean =
    NotificationManagerCompat.getEnabledListenerPackages(this).contains(packageName)

fun Context.canDrawOverlays(): Boolean = Settings.canDrawOverlays(this)

/**
 * The conversion uses this context's display metrics, so a density changed on those metrics
 * changes the result.
 */
fun toPx(dp: Float, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

fun toPx(dp: Int, context: Context): Float = toPx(dp.toFloat(), context)
