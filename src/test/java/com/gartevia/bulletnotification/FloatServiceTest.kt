/*
 * Robolectric tests that drive FloatService through onNotificationPosted and check what can be
 * seen from outside it. They look at bullet views in the shadow WindowManager's overlay list, the
 * show count in LocalConfig, the active notifications and the foreground notification. setUp
 * installs two apps, stores three BulletApps and creates the service. Chat comes first in the
 * activated list and Mail second, News is not activated, and Host.reset clears everything after
 * each test.
 */
package com.gartevia.bulletnotification

import android.app.Notification
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.gartevia.bulletnotification.core.config.LocalConfig
import com.gartevia.bulletnotification.data.vo.BulletApp
import com.gartevia.bulletnotification.data.vo.GeneralConfig
import com.gartevia.bulletnotification.service.FloatService
import com.gartevia.bulletnotification.widget.BulletTextView
import com.gartevia.bulletnotification.widget.BulletWindow
import com.gartevia.bulletnotification.widget.FloatDot
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class FloatServiceTest {
    private val app = Host.app
    private val localConfig = LocalConfig(app)
    private lateinit var controller: ServiceController<FloatService>
    /**
     * The service is read through the controller, so every access returns the one instance that
     * setUp created.
     */
    private val service get() = controller.get()

    @Before
    fun setUp() {
        Host.startProviders()
        Host.installApp(app, "com.example.chat", "Chat")
        Host.installApp(app, "com.example.mail", "Mail")
        Host.store(
            BulletApp(appName = "Chat", packageName = "com.example.chat", activatedTime = 1),
            BulletApp(appName = "Mail", packageName = "com.example.mail", activatedTime = 2),
            BulletApp(appName = "News", packageName = "com.example.news"),
        )
        // create() runs onCreate, which adds the BulletWindow and the FloatDot to the overlay
        // list.
        controller = Robolectric.buildService(FloatService::class.java).create()
        // This gives the activated-app flow time to deliver its list. Without it, onAddBullet
        // would still hold an empty list and drop every post.
        Host.idle { false.also { Thread.sleep(5) } }
    }

    @After
    fun tearDown() = Host.reset()

    /**
     * Every notification built here has title Ann and text See you at 8, with id 1 and tag "tag".
     * With groupSummary set it becomes a group summary, which the tests expect to be dropped.
     */
    private fun notification(packageName: String, groupSummary: Boolean = false): StatusBarNotification {
        val notification = Notification.Builder(app, "chat")
            .setContentTitle("Ann").setContentText("See you at 8")
            .setSmallIcon(android.R.drawable.star_on)
            .apply { if (groupSummary) setGroup("g").setGroupSummary(true) }
            .build()
        return StatusBarNotification(packageName, packageName, 1, "tag", 0, 0, notification, Process.myUserHandle(), null, 0)
    }

    /**
     * Posts a notification; a bullet it shows stays in the overlay until the looper runs its
     * animation.
     */
    private fun post(packageName: String, groupSummary: Boolean = false) =
        service.onNotificationPosted(notification(packageName, groupSummary))

    /**
     * Views added to the shadow WindowManager as overlays; the service's BulletWindow and FloatDot
     * show up here.
     */
    private val overlays
        get() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views

    /**
     * Bullets are the BulletTextView children of each BulletWindow's first child.
     */
    private fun bullets(): List<BulletTextView> =
        overlays.filterIsInstance<BulletWindow>().flatMap { (it.getChildAt(0) as ViewGroup).children.filterIsInstance<BulletTextView>() }

    @Test
    fun notificationOfAnActivatedAppScrollsAsABullet() {
        post("com.example.chat")
        // A second post from the same app is queued behind the first bullet, so only one bullet
        // view exists for now.
        post("com.example.chat")

        val bullet = bullets().single()
        val text = bullet.requireViewById<TextView>(R.id.title).text.toString() + bullet.requireViewById<TextView>(R.id.content).text
        assertEquals("Ann: See you at 8", text)
        assertNotNull(bullet.requireViewById<ImageView>(R.id.icon).drawable)
        // The count is 2 because every accepted post adds to it, including the one that is still
        // queued.
        assertEquals(2, localConfig.getBulletShowCount())

        // The first bullet starts at the right edge of the window that the service laid out, and
        // the queued one only once the first has crossed the left edge (x = 0 after 1895 of 4000 ms).
        val width = overlays.filterIsInstance<BulletWindow>().single().width
        assertTrue(width > 0)
        // translationX equal to the width places the bullet's left edge on the window's right
        // edge.
        assertEquals(width.toFloat(), bullet.translationX)
        // The looper's first frame starts the animation, its last one moves it to that time.
        listOf(20L, 1800L).forEach { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(it)) }
        // After 20 + 1800 = 1820 ms the first bullet has not yet reached 1895 ms, so the queued
        // bullet is still waiting.
        assertEquals(1, bullets().size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Another 200 ms brings the total to 2020 ms, past 1895, so the queued bullet has now been
        // added.
        assertEquals(2, bullets().size)
        assertTrue(bullet.translationX <= 0)
    }

    @Test
    fun noBulletForAnInactiveAppAGroupSummaryOrWithTheSwitchOff() {
        // There are three rejections, one for each filter: News is not activated, the group
        // summary is dropped, and the switch turned off blocks even Chat.
        post("com.example.news")
        post("com.example.chat", groupSummary = true)
        // The injected use case is called directly rather than through the notification tap, and
        // onAddBullet then reads localConfig.isEnabled as false.
        service.updateSwitchStatusUseCase(false)
        post("com.example.chat")

        assertTrue(bullets().isEmpty())
        assertEquals(0, localConfig.getBulletShowCount())
    }

    @Test
    fun freeUsersGetBulletsOfTheFirstActivatedAppOnly() {
        // Mail sits second in the activated list, so a free user gets nothing; after Host.purchase
        // the same post shows a bullet.
        post("com.example.mail")
        assertTrue(bullets().isEmpty())

        Host.purchase("sku_pro_monthly")
        post("com.example.mail")
        assertEquals(1, bullets().size)
    }

    @Test
    fun landscapeSceneWaitsForTheLandscapeThatFloatDotReports() {
        // Cancellation is left off so that only the scene changes the outcome.
        localConfig.generalConfig = GeneralConfig(GeneralConfig.SCENE_WHEN_LANDSCAPE, false)
        post("com.example.chat")
        assertTrue(bullets().isEmpty())

        // isLandscape is false after create, which is why the first post was dropped; this
        // listener is the only path that sets the field.
        overlays.filterIsInstance<FloatDot>().single().onOrientationChangeListener!!.onChange(true)
        post("com.example.chat")
        assertEquals(1, bullets().size)
    }

    @Test
    fun cancelsTheOriginalNotificationOnlyWhenSet() {
        localConfig.generalConfig = GeneralConfig(GeneralConfig.SCENE_ALWAYS, false)
        val kept = notification("com.example.chat")
        // Marking the notification active in the shadow lets the active count show whether the
        // service cancelled it.
        shadowOf(service).addActiveNotification(kept)
        service.onNotificationPosted(kept)
        assertEquals(1, service.activeNotifications.size)

        localConfig.generalConfig = GeneralConfig(GeneralConfig.SCENE_ALWAYS, true)
        service.onNotificationPosted(kept)
        // With cancelNotification true, posting the same notification cancels it by key and the
        // active list becomes empty.
        assertEquals(0, service.activeNotifications.size)
    }

    @Test
    fun foregroundNotificationShowsTheSwitchAndItsTapTogglesIt() {
        // Inflates the notification's RemoteViews into a new FrameLayout and returns the drawable
        // resource the switch image was created from.
        fun switchImage(notification: Notification): Int {
            val view = notification.contentView.apply(app, FrameLayout(app))
            return shadowOf(view.requireViewById<ImageView>(R.id.img_switch).drawable).createdFromResId
        }
        val notification = shadowOf(service).lastForegroundNotification
        // The on image shows because localConfig.isEnabled is true when onCreate builds the
        // foreground notification.
        assertEquals(R.drawable.ic_switch_on, switchImage(notification))

        val view = notification.contentView.apply(app, FrameLayout(app))
        // The click fires the PendingIntent, which Robolectric records as a started service; the
        // test then passes that intent to onStartCommand.
        view.requireViewById<ImageView>(R.id.img_switch).performClick()
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        // Idling lets the switch collector re-notify before the checks run.
        Host.idle()

        assertEquals(false, localConfig.isEnabled)
        // The re-notify uses NOTIFICATION_ID 1, so reading id 1 returns the rebuilt notification,
        // which shows the off image.
        assertEquals(R.drawable.ic_switch_off, switchImage(shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).getNotification(1)))
    }
}
