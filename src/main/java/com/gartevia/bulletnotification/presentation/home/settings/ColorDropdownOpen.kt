/*
 * Opens a color dropdown by setting the shared expanded state to true.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.runtime.MutableState

internal class ColorDropdownOpen(
    val expanded: MutableState<Boolean>
)

internal operator fun ColorDropdownOpen.invoke() {
    expanded.value = true
}
