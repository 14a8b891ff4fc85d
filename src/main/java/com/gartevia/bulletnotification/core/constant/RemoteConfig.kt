/*
 * Wraps Firebase Remote Config as an injected singleton. init applies a one-hour fetch interval
 * and XML defaults, then starts a fetch-and-activate, and reports its progress through status as
 * IDLE, then FETCHING, then SUCCEED or FAILED. The sku getters read whatever values are active
 * when they are called, so their results can change once the fetch activates.
 */
package com.gartevia.bulletnotification.core.constant

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.gartevia.bulletnotification.R
import com.gartevia.foundation.core.producer.MutableProducer
import com.gartevia.foundation.vo.RemoteConfigFetchStatus
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteConfig @Inject constructor() {

    val status = MutableProducer(RemoteConfigFetchStatus.IDLE)

    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    companion object {
        const val SKU_PRO_MONTHLY = "sku_pro_monthly"
        const val SKU_PRO_YEARLY = "sku_pro_yearly"
        const val SKU_PRO_LIFELONG = "sku_pro_lifelong"
    }

    fun init() {
        val configSettings = remoteConfigSettings {
            // Within 3600 seconds of the last successful fetch, fetchAndActivate serves cached
            // values instead of contacting the server.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_default)

        // Set before the fetch starts, so observers see FETCHING until the listener reports the
        // outcome. A second init call runs the whole cycle again.
        status.update(RemoteConfigFetchStatus.FETCHING)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    status.update(RemoteConfigFetchStatus.SUCCEED)
                } else {
                    status.update(RemoteConfigFetchStatus.FAILED)
                }
            }
    }

    fun skuProMonthly(): String = remoteConfig.getString("sku_pro_monthly")
    fun skuProYearly(): String = remoteConfig.getString("sku_pro_yearly")
    fun skuProLifelong(): String = remoteConfig.getString("sku_pro_lifelong")
}
