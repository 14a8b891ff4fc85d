/*
 * Names four choices: DEFAULT and three AUTO_ variants, with no behavior of their own.
 */
package com.gartevia.bulletnotification.widget

enum class FloatSidePattern {
    DEFAULT, AUTO_HORIZONTAL, AUTO_LEFT, AUTO_RIGHT
}
