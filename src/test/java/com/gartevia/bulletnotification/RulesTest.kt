/*
 * Tests that build the app's parts directly rather than through screens. Room calls run on a spare
 * thread that is joined, and the floating view and the bullet window are shown straight from the
 * application context. Animation timing is driven by advancing the main looper's clock with
 * after(), since Host pauses the Choreographer so that frames follow that clock. Host.reset closes
 * the database afterwards, which lets the upgrade test start from a bare file.
 */
package com.gartevia.bulletnotification

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.graphics.toArgb
import com.gartevia.billing.BillingService
import com.gartevia.bulletnotification.core.config.LocalConfig
import com.gartevia.bulletnotification.core.constant.RemoteConfig
import com.gartevia.bulletnotification.data.db.BulletDatabase
import com.gartevia.bulletnotification.data.vo.AppearanceConfig
import com.gartevia.bulletnotification.data.vo.BulletApp
import com.gartevia.bulletnotification.data.vo.GeneralConfig
import com.gartevia.bulletnotification.domain.usecase.billing.QueryProductDetailUseCase
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.white
import com.gartevia.bulletnotification.widget.BulletWindow
import com.gartevia.bulletnotification.widget.FloatingView
import com.gartevia.foundation.core.common.Result
import com.gartevia.foundation.vo.exception.LoadFailedException
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rules under the screens and services: the DAO's order, the database's upgrade, the
 * floating view's bounds, the stored config, product queries and the bullet queue.
 */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val app = Host.app
    private val localConfig = LocalConfig(app)

    @After
    fun tearDown() = Host.reset()

    @Test
    fun daoListsActivatedAppsFirstEachGroupInItsOriginalOrder() {
        // Only B and D get an activatedTime; A and C keep the default and count as inactive.
        Host.store(
            BulletApp(appName = "A", packageName = "a"),
            BulletApp(appName = "B", packageName = "b", activatedTime = 20),
            BulletApp(appName = "C", packageName = "c"),
            BulletApp(appName = "D", packageName = "d", activatedTime = 10),
        )
        val dao = BulletDatabase.getInstance(app).bulletAppDao()
        lateinit var all: List<BulletApp>
        lateinit var activated: List<BulletApp>
        lateinit var inactive: List<BulletApp>
        thread {
            runBlocking {
                all = dao.getAll().first()
                activated = dao.getAllActivated().first()
                inactive = dao.getAllInactive().first()
            }
        }.join()
        // B comes before D even though D's activatedTime is smaller, so within each group the
        // order is the insertion order, not the time.
        assertEquals(listOf("B", "D", "A", "C"), all.map { it.appName })
        assertEquals(listOf("B", "D"), activated.map { it.appName })
        assertEquals(listOf("A", "C"), inactive.map { it.appName })
    }

    @Test
    fun aVersionOneDatabaseIsMadeAnewWhenOpened() {
        // This writes a version-1 file with a one-column table at the path the app opens. A full
        // BulletApp can then be stored only if opening the database rebuilds the schema.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("Bullet.db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE bullet_apps (packageName TEXT NOT NULL PRIMARY KEY)")
            it.version = 1
        }
        Host.store(BulletApp(appName = "A", packageName = "a"))
        assertEquals(listOf("a"), Host.stored().map { it.packageName })
    }

    @Test
    fun floatingViewOpensAtItsInitialXAndKeepsARightAnchoredDragOnScreen() {
        // The bounds come from this height: the centre may move 2400 / 2 = 1200 px, less half of
        // the 200 px view, so 1100 px each way.
        localConfig.currentScreenHeight = 2400
        val view = FloatingView(app).setDraggable(true).setWindowGravity(Gravity.RIGHT).setInitX(100f)
        view.addView(View(app), FrameLayout.LayoutParams(200, 200))
        view.show()
        // Wait for layout, so that the height used by the clamp is the 200 px child's.
        Host.idle { view.height > 0 }
        assertEquals(100, view.windowLayoutParams.x)

        // The window's y is its centre's offset from the screen's: the view stops half its height
        // from each edge.
        fun touch(action: Int, y: Float) = view.dispatchTouchEvent(
            MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 100f, y, 0)
        )
        touch(MotionEvent.ACTION_DOWN, 1200f)
        // Dragging 6200 px upward from 1200 would leave the screen, so y is held at -1100.
        touch(MotionEvent.ACTION_MOVE, -5000f)
        assertEquals(-1100, view.windowLayoutParams.y)
        // Likewise, 9000 px lands past the bottom edge and is held at +1100.
        touch(MotionEvent.ACTION_MOVE, 9000f)
        assertEquals(1100, view.windowLayoutParams.y)
    }

    @Test
    fun localConfigDefaultsAndItsJsonRoundTrip() {
        assertTrue(localConfig.isEnabled)
        assertEquals(GeneralConfig(GeneralConfig.SCENE_ALWAYS, true), localConfig.generalConfig)
        assertEquals(AppearanceConfig(black.toArgb(), white.toArgb(), 0.9f, 1, 1), localConfig.appearanceConfig)

        val appearance = AppearanceConfig(1, 2, 0.5f, AppearanceConfig.TEXT_SIZE_SMALL, AppearanceConfig.SPEED_VERY_FAST)
        localConfig.appearanceConfig = appearance
        localConfig.generalConfig = GeneralConfig(GeneralConfig.SCENE_WHEN_LANDSCAPE, false)
        // A new LocalConfig reads the stored values back, so this checks that the JSON round-trips
        // through storage rather than through one instance's memory.
        assertEquals(appearance, LocalConfig(app).appearanceConfig)
        assertEquals(GeneralConfig(GeneralConfig.SCENE_WHEN_LANDSCAPE, false), LocalConfig(app).generalConfig)
    }

    @Test
    fun productDetailsThatBillingCannotGiveAreALoadFailure() {
        // Starts the Firebase init provider and pauses frames, as an activity start would, before
        // the Dagger singleton is taken.
        Host.startProviders()
        val billingService = Host.singleton<BillingService>("billingService")
        // first() takes the first emission for a monthly SKU and no other products; here that
        // emission is a Result.Error.
        val result = runBlocking { QueryProductDetailUseCase(billingService).query(listOf(RemoteConfig.SKU_PRO_MONTHLY), emptyList()).first() }
        assertTrue((result as Result.Error).exception is LoadFailedException)
    }

    /**
     * The window's first child holds one view per bullet on screen; bullets still waiting in the
     * queue are not counted.
     */
    private fun bullets(window: BulletWindow) = (window.getChildAt(0) as ViewGroup).childCount

    /**
     * Runs the looper; its last frame moves the animations to that time (the first one starts them).
     */
    private fun after(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun window(speed: Int, landscape: Boolean) = BulletWindow(app).apply {
        // The speed goes into the stored appearance before the window is shown and any bullet is
        // added.
        localConfig.appearanceConfig = localConfig.appearanceConfig.copy(speed = speed)
        setLandscape(landscape)
        show()
        Host.idle { width > 0 }
    }

    @Test
    fun bulletsQueueAndTheNextStartsOnceTheLastCrossesTheLeftEdge() {
        Host.startProviders()
        val window = window(AppearanceConfig.SPEED_SLOW, landscape = false)
        window.addBullet("Ann", "one", app.packageName)
        window.addBullet("Bob", "two", app.packageName)
        // The second bullet waits in the queue while the first is on screen.
        assertEquals(1, bullets(window))
        // This first frame starts the animation, so the times below are measured from here.
        after(20)

        // 6000 ms from the right edge (x = 360) to x = -400: x = 0 comes after 2842 ms.
        assertEquals(360, window.width)
        // The bullet covers 760 px in 6000 ms, so it reaches x = 0 after 360 / 760 × 6000 ≈ 2842
        // ms. At 2700 ms it has not yet arrived, and at 3000 ms the next bullet has started.
        after(2700)
        assertEquals(1, bullets(window))
        after(300)
        assertEquals(2, bullets(window))
        // At 6100 ms the first bullet has finished its 6000 ms and left, while the second is still
        // scrolling.
        after(3100)
        assertEquals(1, bullets(window))
    }

    @Test
    fun speedAndLandscapeSetTheScrollTime() {
        Host.startProviders()
        val fast = window(AppearanceConfig.SPEED_FAST, landscape = false)
        fast.addBullet("Ann", "one", app.packageName)
        after(20)
        // Fast scrolling takes 3000 ms, so the bullet is still present at 2900 ms and gone by 3100
        // ms.
        after(2900)
        assertEquals(1, bullets(fast))
        after(200)
        assertEquals(0, bullets(fast))

        // Landscape stretches 3000 ms by 16/9, to 5333 ms.
        val landscape = window(AppearanceConfig.SPEED_FAST, landscape = true)
        landscape.addBullet("Ann", "one", app.packageName)
        after(20)
        // 5200 ms falls short of the stretched 5333 ms and 5500 ms passes it.
        after(5200)
        assertEquals(1, bullets(landscape))
        after(300)
        assertEquals(0, bullets(landscape))
    }
}
