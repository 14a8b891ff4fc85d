/*
 * Passes a new enabled or disabled value to SwitchStatusManager, the same manager whose
 * switchStatus GetSwitchStatusUseCase returns.
 */
package com.gartevia.bulletnotification.domain.usecase.switchstatus

import com.gartevia.bulletnotification.core.SwitchStatusManager
import javax.inject.Inject

class UpdateSwitchStatusUseCase @Inject constructor(
    private val switchStatusManager: SwitchStatusManager,
) {
    operator fun invoke(isEnabled: Boolean) {
        switchStatusManager.updateSwitchStatus(isEnabled)
    }
}
