/*
 * Keeps app settings in one private SharedPreferences file: plain values are stored directly, and
 * GeneralConfig and AppearanceConfig are stored as Gson JSON strings. Every getter reads the file
 * and falls back to a default when the key is absent, and every setter writes through apply.
 */
package com.gartevia.bulletnotification.core.config

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.ui.graphics.toArgb
import com.google.gson.Gson
import com.gartevia.bulletnotification.data.vo.AppearanceConfig
import com.gartevia.bulletnotification.data.vo.GeneralConfig
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.white
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalConfig @Inject constructor(@ApplicationContext context: Context) {
    companion object {
        const val NAME = "local_config"
        const val SCALE = "scale"
        const val ENABLED = "enabled"
        const val GENERAL_CONFIG = "generalConfig"
        const val APPEARANCE_CONFIG = "appearanceConfig"
        const val CURRENT_SCREEN_WIDTH = "currentScreenWidth"
        const val CURRENT_SCREEN_HEIGHT = "currentScreenHeight"
        const val BULLET_SHOW_COUNT = "bulletShowCount"
        const val HAD_SHOW_RATE_US = "hadShowRateUs"
        const val LAST_RATE_US_TIME = "lastRateUsTime"
    }

    /**
     * The lazy block opens the file on first use, not when the class is injected.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    fun setHadShowRateUs(hadShowRateUs: Boolean) {
        prefs.edit().putBoolean(HAD_SHOW_RATE_US, hadShowRateUs).apply()
    }

    fun hadShowRateUs(): Boolean {
        return prefs.getBoolean(HAD_SHOW_RATE_US, false)
    }

    fun setLastRateUsTime(lastRateUsTime: Long) {
        prefs.edit().putLong(LAST_RATE_US_TIME, lastRateUsTime).apply()
    }

    /**
     * A result of 0L means no time has been saved yet.
     */
    fun getLastRateUsTime(): Long {
        return prefs.getLong(LAST_RATE_US_TIME, 0L)
    }

    fun getBulletShowCount(): Int {
        return prefs.getInt(BULLET_SHOW_COUNT, 0)
    }

    /**
     * This reads the stored count and writes it back plus one, for example 4 becomes 5, and the
     * first call with nothing stored writes 1.
     */
    fun addBulletShowCount() {
        val currentCount = getBulletShowCount()
        prefs.edit().putInt(BULLET_SHOW_COUNT, currentCount + 1).apply()
    }

    var scale: Float
        get() = prefs.getFloat(SCALE, 1f)
        set(value) {
            prefs.edit().putFloat(SCALE, value).apply()
        }

    /**
     * Defaults to true, so the switch reads as on until something writes it; SwitchStatusManager
     * seeds from this value.
     */
    var isEnabled: Boolean
        get() = prefs.getBoolean(ENABLED, true)
        set(value) {
            prefs.edit().putBoolean(ENABLED, value).apply()
        }

    var generalConfig: GeneralConfig
        get() {
            val config = prefs.getString(GENERAL_CONFIG, "")
            // A missing key and an empty string both yield the default, which is not saved, so it
            // is rebuilt on each read until the setter runs.
            return if (config.isNullOrEmpty()) {
                GeneralConfig(GeneralConfig.SCENE_ALWAYS, true)
            } else {
                // Gson maps the stored JSON back by field name, so saved data follows
                // GeneralConfig's field names.
                Gson().fromJson(config, GeneralConfig::class.java)
            }
        }
        set(value) {
            val json = Gson().toJson(value)
            prefs.edit().putString(GENERAL_CONFIG, json).apply()
        }

    var appearanceConfig: AppearanceConfig
        get() {
            val config = prefs.getString(APPEARANCE_CONFIG, "")
            return if (config.isNullOrEmpty()) {
                // The default colours are the theme's black and white converted to ARGB ints,
                // matching the Int form that Gson stores.
                AppearanceConfig(black.toArgb(), white.toArgb(), 0.9f, AppearanceConfig.TEXT_SIZE_MEDIUM, AppearanceConfig.SPEED_NORMAL)
            } else {
                Gson().fromJson(config, AppearanceConfig::class.java)
            }
        }
        set(value) {
            val json = Gson().toJson(value)
            prefs.edit().putString(APPEARANCE_CONFIG, json).apply()
        }

    /**
     * Returns 0 until a width has been stored, and the height below works the same way.
     */
    var currentScreenWidth: Int
        get() = prefs.getInt(CURRENT_SCREEN_WIDTH, 0)
        set(value) {
            prefs.edit().putInt(CURRENT_SCREEN_WIDTH, value).apply()
        }

    var currentScreenHeight: Int
        get() = prefs.getInt(CURRENT_SCREEN_HEIGHT, 0)
        set(value) {
            prefs.edit().putInt(CURRENT_SCREEN_HEIGHT, value).apply()
        }
}
