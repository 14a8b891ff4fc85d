/*
 * Logs two fixed Firebase Analytics events, both without parameters, through companion functions
 * that need no instance.
 */
package com.gartevia.bulletnotification.core.analytics

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class Analytics {
    companion object {
        fun logGoogleRateUsShow() {
            Firebase.analytics.logEvent("google_rate_us_show", null)
        }

        fun logBulletShow() {
            Firebase.analytics.logEvent("bullet_show", null)
        }
    }
}
