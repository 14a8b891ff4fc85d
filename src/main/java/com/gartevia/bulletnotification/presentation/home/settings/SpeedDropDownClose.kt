/*
 * Zero-argument callback that closes a dropdown by setting the shared expanded flag to false.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SpeedDropDownClose(
    private val expanded: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
    expanded.value = false
  }
}
