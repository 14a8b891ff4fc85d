/*
 * Zero-argument callback that opens a dropdown by setting the shared expanded flag to true.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SpeedDropDownOpen(
    private val expanded: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
    expanded.value = true
  }
}
