/*
 * Tests of the settings tab. Setup grants both permissions so MainActivity opens on the home
 * screen, switches to the settings tab and waits for the general section. The tests click options
 * through Host's semantics tree, then check the values LocalConfig has stored, the views a new
 * BulletTextView builds from them, or the intents the shadow application recorded.
 */
package com.gartevia.bulletnotification

import android.content.Intent
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.gartevia.bulletnotification.Host.click
import com.gartevia.bulletnotification.Host.clickNextTo
import com.gartevia.bulletnotification.Host.shows
import com.gartevia.bulletnotification.Host.string
import com.gartevia.bulletnotification.core.config.LocalConfig
import com.gartevia.bulletnotification.data.vo.AppearanceConfig
import com.gartevia.bulletnotification.data.vo.GeneralConfig
import com.gartevia.bulletnotification.widget.BulletTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = Host.app
    private val localConfig = LocalConfig(app)

    @Before
    fun setUp() {
        Host.grantPermissions(app)
        Host.startMainActivity()
        click(string(R.string.home_tab_settings))
        shows(string(R.string.settings_general))
    }

    @After
    fun tearDown() = Host.reset()

    @Test
    fun generalSettingsSetTheSceneAndTheCancelSwitch() {
        click(string(R.string.settings_general_always))
        // After both clicks, the scene last chosen is the one stored.
        click(string(R.string.settings_general_active_landscape))
        assertEquals(GeneralConfig.SCENE_WHEN_LANDSCAPE, localConfig.generalConfig.activeScene)

        // The cancel switch is on by default, so one click turns it off.
        clickNextTo(string(R.string.settings_general_cancel_notification))
        assertFalse(localConfig.generalConfig.cancelNotification)

        // The system answers the tile request; there is no system UI here to answer it.
        click(string(R.string.settings_general_add_tile_hint))
    }

    @Test
    fun appearanceIsSavedAndUsedByTheBullets() {
        click(string(R.string.settings_appearance_speed_normal))
        click(string(R.string.settings_appearance_speed_fast))
        click(string(R.string.settings_appearance_text_size_medium))
        click(string(R.string.settings_appearance_text_size_large))
        val slider = Host.nodes().first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        // The slider is the only node with SetProgress; setting it to 0.5 makes its label read
        // 50%.
        slider.config[SemanticsActions.SetProgress].action!!.invoke(0.5f)
        assertTrue(shows("50%"))

        val config = localConfig.appearanceConfig
        assertEquals(AppearanceConfig.SPEED_FAST, config.speed)
        assertEquals(AppearanceConfig.TEXT_SIZE_LARGE, config.textSize)
        // As MainActivity sets it on a screen 540 dp wide (the design is 360 dp).
        localConfig.scale = 1.5f
        val bullet = BulletTextView(app)
        // A large text size is 16 sp times the scale, which is 24 sp once converted with the
        // display metrics.
        val large = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16 * localConfig.scale, app.resources.displayMetrics)
        assertEquals(large, bullet.requireViewById<TextView>(R.id.title).textSize, 0.01f)
        // The icon is 20 dp × 1.5 = 30 dp, converted and truncated to whole pixels.
        val icon = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20 * localConfig.scale, app.resources.displayMetrics)
        assertEquals(icon.toInt(), bullet.requireViewById<ImageView>(R.id.icon).layoutParams.width)
        // The top byte of the card colour is its alpha. 0x80 is 128, about half of 255, matching
        // the slider value of 0.5 set above.
        assertEquals(0x80, bullet.requireViewById<CardView>(R.id.card).cardBackgroundColor.defaultColor ushr 24)
    }

    @Test
    fun otherSettingsOpenTheirIntentsAndTheHeaderUpgrades() {
        fun opened() = shadowOf(app).nextStartedActivity
        click(string(R.string.settings_others_share))
        // Share wraps its ACTION_SEND intent as the EXTRA_INTENT of the intent it launches.
        assertEquals(Intent.ACTION_SEND, opened().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        click(string(R.string.settings_others_feedback))
        // Feedback sets a mailto: selector on its intent.
        assertEquals("mailto:", opened().selector!!.data.toString())
        click(string(R.string.settings_others_privacy_policy))
        assertEquals(Intent.ACTION_VIEW, opened().action)
        click(string(R.string.settings_others_subscriptions))
        assertTrue(opened().data.toString().contains("subscriptions"))
        click(string(R.string.settings_others_rate_us))
        // Robolectric has neither a store nor a browser to handle the rating link, so the app
        // shows this toast.
        assertEquals("No play store or browser app", ShadowToast.getTextOfLatestToast())
        assertTrue("Ver ${BuildConfig.VERSION_NAME}" in Host.texts())

        // The settings header offers the upgrade and opens the same screen that Activate all does.
        click(string(R.string.settings_upgrade))
        assertTrue(shows(string(R.string.upgrade_hint_1)))
    }
}
