/*
 * Closes a color dropdown by setting the shared expanded state to false.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.runtime.MutableState

internal class ColorDropdownClose(
    val expanded: MutableState<Boolean>
)

internal operator fun ColorDropdownClose.invoke() {
    expanded.value = false
}
