package com.gartevia.foundation.core.adapt

import android.app.Activity
import android.content.res.Resources
import kotlin.math.min

/**
 * Scales the density so that the screen's short side is DESIGN_WIDTH_DP wide.
 */
object ScreenAdapt {
    private const val DESIGN_WIDTH_DP = 360f

    /**
     * Returns the scale against the system density.
     */
    fun setCustomDensity(activity: Activity): Float {
        val system = Resources.getSystem().displayMetrics
        val density = min(system.widthPixels, system.heightPixels) / DESIGN_WIDTH_DP
        for (metrics in listOf(activity.application.resources.displayMetrics, activity.resources.displayMetrics)) {
            metrics.density = density
            metrics.scaledDensity = density * system.scaledDensity / system.density
            metrics.densityDpi = (density * 160).toInt()
        }
        return density / system.density
    }
}
