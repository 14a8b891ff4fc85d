/*
 * Reports the chosen color through onColorChange first, then sets the shared expanded state to
 * false, so the menu closes once the selection is passed on.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal class ColorOptionSelect(
    val onColorChange: (Color) -> Unit,
    val color: Color,
    val expanded: MutableState<Boolean>
)

internal operator fun ColorOptionSelect.invoke() {
    onColorChange(color)
    expanded.value = false
}
