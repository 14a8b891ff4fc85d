/*
 * One Robolectric test walks the permission screen, which MainActivity shows when neither overlay
 * nor listener access is granted. Each hint launches a system settings action, which the shadow
 * application records instead of opening. Getting started stays on the screen until
 * Host.grantPermissions is called and the activity resumes.
 */
package com.gartevia.bulletnotification

import android.provider.Settings
import com.gartevia.bulletnotification.Host.click
import com.gartevia.bulletnotification.Host.shows
import com.gartevia.bulletnotification.Host.string
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionTest {
    private val app = Host.app

    @After
    fun tearDown() = Host.reset()

    @Test
    fun permissionScreenOpensTheSettingsAndGetsStartedOnceBothAreGranted() {
        val controller = Host.startMainActivity()
        assertTrue(shows(string(R.string.permission_title)))

        click(string(R.string.permission_overlay_hint))
        // nextStartedActivity pops the oldest recorded launch, so each check reads only the intent
        // from the click just before it.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        click(string(R.string.permission_manager_notification_hint))
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).nextStartedActivity.action)

        // Getting started with a permission missing does nothing.
        click(string(R.string.permission_get_start))
        assertTrue(shows(string(R.string.permission_title)))

        Host.grantPermissions(app)
        // The resume is what re-checks the grants; without it the button would still see them as
        // missing.
        controller.pause().resume()
        Host.idle()
        click(string(R.string.permission_get_start))
        assertTrue(shows(string(R.string.home_title)))
    }
}
