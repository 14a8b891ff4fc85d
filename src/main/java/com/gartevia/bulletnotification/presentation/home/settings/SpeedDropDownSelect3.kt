/*
 * Zero-argument handler for choosing the very fast speed: it closes the dropdown and then reports
 * the result.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.runtime.MutableState
import com.gartevia.bulletnotification.data.vo.AppearanceConfig
import kotlin.jvm.internal.Lambda

private class SpeedDropDownSelect3(
    private val onAppearanceConfigChange: (AppearanceConfig) -> Unit,
    private val appearanceConfig: AppearanceConfig,
    private val expanded: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
    expanded.value = false
    // A copy with speed set to SPEED_VERY_FAST is passed on, keeping every other field from the
    // captured config.
    onAppearanceConfigChange(
        appearanceConfig.copy(speed = AppearanceConfig.SPEED_VERY_FAST)
    )
  }
}
