/*
 * Robolectric tests of the home screen, run through Host. Before each test, two launchable apps,
 * Chat and Mail, are installed and overlay and listener access are granted, so MainActivity opens
 * on the app list rather than the permission screen. Assertions read the screen through the
 * Compose semantics texts that Host collects, and read the database through Host.stored on a
 * joined thread. Host.reset closes every activity and clears the database and WorkManager statics
 * after each test, so every test starts with a fresh store.
 */
package com.gartevia.bulletnotification

import com.gartevia.bulletnotification.Host.click
import com.gartevia.bulletnotification.Host.clickNextTo
import com.gartevia.bulletnotification.Host.shows
import com.gartevia.bulletnotification.Host.string
import com.gartevia.bulletnotification.core.config.LocalConfig
import com.gartevia.bulletnotification.data.vo.BulletApp
import coil.decode.DataSource
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = Host.app

    @Before
    fun setUp() {
        Host.installApp(app, "com.example.chat", "Chat")
        Host.installApp(app, "com.example.mail", "Mail")
        Host.grantPermissions(app)
    }

    @After
    fun tearDown() = Host.reset()

    /**
     * An app counts as activated when its activatedTime is anything but -1; single() throws if the
     * name is stored zero times or more than once.
     */
    private fun activated(name: String) = Host.stored().single { it.appName == name }.activatedTime != -1L

    @Test
    fun homeListsTheInstalledAppsAndFollowsInstallsAndRemovals() {
        val controller = Host.startMainActivity()
        assertTrue(shows("Chat") && shows("Mail"))
        // The stored set holds the app's own entry, under its app_name label, beside the two
        // installed apps.
        assertEquals(setOf("Chat", "Mail", string(R.string.app_name)), Host.stored().map { it.appName }.toSet())

        shadowOf(app.packageManager).deletePackage("com.example.mail")
        Host.installApp(app, "com.example.news", "News")
        // The package changes happen while the activity is running; the assertions below depend on
        // the pause/resume cycle to refresh the list.
        controller.pause().resume()

        assertTrue(shows("News"))
        // The two negations cancel out, so this asserts that idle returns true, meaning Mail
        // leaves the screen within idle's 100 rounds.
        assertFalse(Host.idle { "Mail" !in Host.texts() }.not())
        assertEquals(setOf("Chat", "News", string(R.string.app_name)), Host.stored().map { it.appName }.toSet())
    }

    @Test
    fun iconsLoadThroughTheApplicationsImageLoader() {
        val request = ImageRequest.Builder(app).data(BulletApp(appName = "Chat", packageName = "com.example.chat")).build()
        var result: ImageResult? = null
        // execute suspends, so it runs in runBlocking on a spare thread while Host.idle keeps the
        // main looper turning; the result is polled until that thread writes it.
        thread { result = runBlocking { app.newImageLoader().execute(request) } }
        assertTrue(Host.idle { result != null })
        // BulletIconFetcher answers from the package manager, not from a disk or the network.
        assertEquals(DataSource.MEMORY, (result as SuccessResult).dataSource)
    }

    @Test
    fun masterSwitchTurnsTheBulletsOff() {
        Host.startMainActivity()
        // clickNextTo clicks the first clickable sibling after the title, which is the master
        // switch. The switch is on by default, so one click turns it off.
        clickNextTo(string(R.string.home_title))
        assertFalse(LocalConfig(app).isEnabled)
    }

    @Test
    fun freeUsersActivateOneAppThenAreOfferedTheUpgrade() {
        Host.startMainActivity()
        // The return value is ignored; the call only waits until the list has loaded.
        shows("Chat")
        clickNextTo("Chat")
        // In the flattened texts, Chat coming before the inactive heading means its row has moved
        // into the activated group above that heading.
        assertTrue(Host.idle { Host.texts().let { it.indexOf("Chat") < it.indexOf(string(R.string.home_inactive_app)) } })

        // A free user already has one app active, so a second activation opens the upgrade dialog
        // instead.
        clickNextTo("Mail")
        assertTrue(shows(string(R.string.home_upgrade_title)))
        click(string(R.string.home_upgrade_action_cancel))
        assertFalse(activated("Mail"))

        // Clicking the same control a second time deactivates Chat.
        clickNextTo("Chat")
        assertTrue(Host.idle { !activated("Chat") })
    }

    @Test
    fun activateAllIsProOnlyAndRemoveAllDeactivatesAll() {
        Host.startMainActivity()
        shows("Chat")
        click(string(R.string.home_activate_all))
        // Choosing upgrade opens the upgrade screen, recognised by its first hint, and Activate
        // all has stored nothing.
        click(string(R.string.home_upgrade_action_upgrade))
        assertTrue(shows(string(R.string.upgrade_hint_1)))
        assertTrue(Host.stored().none { it.activatedTime != -1L })

        // The lifelong purchase goes through BillingService as if the store had confirmed it;
        // shows then waits for the list to reappear.
        Host.purchase("sku_pro_lifelong")
        shows("Chat")
        click(string(R.string.home_activate_all))
        assertTrue(Host.idle { Host.stored().all { it.activatedTime != -1L } })

        click(string(R.string.home_remove_all))
        assertTrue(Host.idle { Host.stored().none { it.activatedTime != -1L } })
    }
}
