/*
 * Immutable general settings pairing a scene, limited by the Scene IntDef to always or
 * landscape-only, with a cancelNotification flag.
 */
package com.gartevia.bulletnotification.data.vo

import androidx.annotation.IntDef

data class GeneralConfig(@Scene val activeScene: Int, val cancelNotification: Boolean) {

    companion object {
        const val SCENE_ALWAYS = 0
        const val SCENE_WHEN_LANDSCAPE = 1

        @IntDef(
            value = [
                SCENE_ALWAYS,
                SCENE_WHEN_LANDSCAPE
            ]
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class Scene
    }
}
