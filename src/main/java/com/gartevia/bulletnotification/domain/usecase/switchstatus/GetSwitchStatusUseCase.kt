/*
 * Hands callers the switch status producer held by SwitchStatusManager, so every reader shares
 * that manager's single source of state.
 */
package com.gartevia.bulletnotification.domain.usecase.switchstatus

import com.gartevia.bulletnotification.core.SwitchStatusManager
import com.gartevia.foundation.core.producer.MutableProducer
import javax.inject.Inject

class GetSwitchStatusUseCase @Inject constructor(
    private val switchStatusManager: SwitchStatusManager,
) {
    operator fun invoke(): MutableProducer<Boolean> = switchStatusManager.switchStatus
}
