/*
 * Drives the app under Robolectric through Host to check the upgrade screen before and after a
 * purchase, and that remote config keeps its defaults offline. Each test grants permissions before
 * starting MainActivity, and Host.reset clears the shared state after each test.
 */
package com.gartevia.bulletnotification

import com.gartevia.bulletnotification.Host.click
import com.gartevia.bulletnotification.Host.shows
import com.gartevia.bulletnotification.Host.string
import com.gartevia.bulletnotification.core.constant.RemoteConfig
import com.gartevia.foundation.vo.RemoteConfigFetchStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UpgradeTest {
    private val app = Host.app

    @Before
    fun setUp() {
        Host.grantPermissions(app)
        Host.startMainActivity()
    }

    @After
    fun tearDown() = Host.reset()

    @Test
    fun upgradeScreenIsFreeUntilAPurchaseThenShowsTheCurrentPlan() {
        click(string(R.string.home_tab_settings))
        click(string(R.string.settings_upgrade))
        assertTrue(shows(string(R.string.upgrade_hint_1)))
        // Before any purchase the screen must not show the current-plan label, only the hints.
        assertFalse(string(R.string.upgrade_current_plan) in Host.texts())

        Host.purchase("sku_pro_yearly")
        assertTrue(shows(string(R.string.home_title)))
        assertEquals(string(com.gartevia.billing.R.string.purchase_succeed_hint), ShadowToast.getTextOfLatestToast())

        click(string(R.string.home_tab_settings))
        // After the purchase the entry is clicked by the text "pro", not by settings_upgrade.
        click("pro")
        assertTrue(shows(string(R.string.upgrade_current_plan)))
        assertTrue(string(R.string.upgrade_yearly) in Host.texts())
    }

    @Test
    fun remoteConfigFallsBackToItsDefaultsOffline() {
        val remoteConfig = Host.singleton<RemoteConfig>("remoteConfig")
        fun status() = runBlocking { remoteConfig.status.toFlow(true).first() }
        // Waits until the fetch settles as failed or succeeded; the defaults must hold in either
        // case.
        assertTrue(Host.idle { status() == RemoteConfigFetchStatus.FAILED || status() == RemoteConfigFetchStatus.SUCCEED })
        assertEquals(RemoteConfig.SKU_PRO_MONTHLY, remoteConfig.skuProMonthly())
        assertEquals(RemoteConfig.SKU_PRO_LIFELONG, remoteConfig.skuProLifelong())
    }
}
