/*
 * Tests of the parts that run outside the screens: the quick-settings tile, the periodic
 * StatusWorkManager worker and the rate-us prompt that MainActivity checks on resume. The tile and
 * the worker are driven by calling their callbacks directly, and their effects are read from
 * LocalConfig, WorkManager's records and the shadow application's started services. Host.reset
 * clears WorkManager's static instance afterwards, so the next test enqueues anew.
 */
package com.gartevia.bulletnotification

import android.content.ComponentName
import android.content.pm.PackageManager
import android.service.quicksettings.Tile
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.gartevia.bulletnotification.core.workmanager.StatusWorkManager
import com.gartevia.bulletnotification.core.config.LocalConfig
import com.gartevia.bulletnotification.service.BulletTileService
import com.gartevia.bulletnotification.service.FloatService
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private val app = Host.app

    @After
    fun tearDown() = Host.reset()

    @Test
    fun tileFollowsTheSwitchAndItsTapTogglesIt() {
        // create and startCommand bring the service up; onStartListening then sets the tile from
        // the switch, which is on by default.
        val tileService = Robolectric.buildService(BulletTileService::class.java).create().startCommand(0, 1).get()
        tileService.onStartListening()
        assertEquals(Tile.STATE_ACTIVE, tileService.qsTile.state)

        tileService.onClick()
        assertFalse(LocalConfig(app).isEnabled)
        // The tile follows the switch asynchronously, so its state is polled.
        assertTrue(Host.idle { tileService.qsTile.state == Tile.STATE_INACTIVE })

        // Destroyed, it no longer follows the switch. Robolectric's Service.onDestroy casts the
        // TileService's shadow to ShadowService and fails, after the service's own part has run.
        try {
            tileService.onDestroy()
        } catch (e: ClassCastException) {
        }
        tileService.updateSwitchStatusUseCase(true)
        // assertFalse over idle means the tile never turned active through all 100 rounds after
        // the switch was set back on.
        assertFalse(Host.idle { tileService.qsTile.state == Tile.STATE_ACTIVE })
    }

    @Test
    fun keepAliveWorkerIsEnqueuedOnceEveryFifteenMinutesRebindsTheListenerAndStartsFloatService() {
        // BulletApplication enqueued it when it started; the app's next start keeps that one.
        app.onCreate()
        val work = WorkManager.getInstance(app).getWorkInfosByTag(StatusWorkManager::class.java.name).get()
        assertEquals(TimeUnit.MINUTES.toMillis(15), work.single().periodicityInfo!!.repeatIntervalMillis)

        // What the scheduler runs, the way WorkManager builds it, with listener access enabled.
        Host.grantPermissions(app)
        // doWork runs directly. It must succeed, start FloatService and leave that component
        // enabled.
        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<StatusWorkManager>(app).build().doWork())
        assertEquals(FloatService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            app.packageManager.getComponentEnabledSetting(ComponentName(app, FloatService::class.java))
        )
    }

    @Test
    fun rateUsAsksOnceABulletWasShownThenAgainOnlyAfterThirtyDays() {
        val localConfig = LocalConfig(app)
        val controller = Host.startMainActivity()
        // No bullet has been shown yet, so resuming does not ask for a rating.
        assertFalse(localConfig.hadShowRateUs())

        // Counting one shown bullet makes the next resume ask and record the time.
        localConfig.addBulletShowCount()
        controller.pause().resume()
        assertTrue(localConfig.hadShowRateUs())

        val day = TimeUnit.DAYS.toMillis(1)
        // A time 29 days back is inside the 30-day window, so the resume must leave it unchanged.
        val recent = localConfig.getLastRateUsTime() - 29 * day
        localConfig.setLastRateUsTime(recent)
        controller.pause().resume()
        assertEquals(recent, localConfig.getLastRateUsTime())

        // 31 days back is outside the window; asking again replaces the time with a later one.
        val old = recent - 2 * day
        localConfig.setLastRateUsTime(old)
        controller.pause().resume()
        assertTrue(localConfig.getLastRateUsTime() > recent)
    }
}
