/*
 * Holds the enable switch in one place: the value is persisted in LocalConfig and mirrored into an
 * observable producer, which starts from the stored value.
 */
package com.gartevia.bulletnotification.core

import com.gartevia.bulletnotification.core.config.LocalConfig
import com.gartevia.foundation.core.producer.MutableProducer
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SwitchStatusManager @Inject constructor(
    private val localConfig: LocalConfig,
) {
    var switchStatus: MutableProducer<Boolean> = MutableProducer(localConfig.isEnabled)
        private set

    /**
     * Persists first, then notifies, so observers reading LocalConfig see the new value.
     */
    fun updateSwitchStatus(isEnabled: Boolean) {
        localConfig.isEnabled = isEnabled
        switchStatus.update(isEnabled)
    }
}
