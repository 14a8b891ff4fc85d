/*
 * Immutable appearance settings: two colour ints, an opacity, and a text size and speed each
 * limited at source level to the integer constants in the companion.
 */
package com.gartevia.bulletnotification.data.vo

import androidx.annotation.IntDef

data class AppearanceConfig(
    val backgroundColor: Int,
    val textColor: Int,
    val backgroundOpacity: Float,
    @TextSize val textSize: Int,
    @Speed val speed: Int,
) {
    companion object {
        const val TEXT_SIZE_SMALL = 0
        const val TEXT_SIZE_MEDIUM = 1
        const val TEXT_SIZE_LARGE = 2

        const val SPEED_SLOW = 0
        const val SPEED_NORMAL = 1
        const val SPEED_FAST = 2
        const val SPEED_VERY_FAST = 3

        @IntDef(
            value = [
                TEXT_SIZE_SMALL,
                TEXT_SIZE_MEDIUM,
                TEXT_SIZE_LARGE
            ]
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class TextSize

        @IntDef(
            value = [
                SPEED_SLOW,
                SPEED_NORMAL,
                SPEED_FAST,
                SPEED_VERY_FAST
            ]
        )
        /**
         * SOURCE retention means lint checks annotated values only at compile time, so at runtime
         * any Int is accepted.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class Speed
    }
}
