/*
 * A foreground service receives posted notifications and keeps two overlays alive: a BulletWindow
 * that scrolls bullets and a FloatDot that reports orientation. onCreate creates the channel and
 * the foreground notification, shows both overlays and starts two collectors, one keeping
 * activatedApps current and one redrawing the switch image when the stored switch changes.
 * onAddBullet filters each notification by group, switch, position in the activated list together
 * with billing, and scene before handing it to the bullet window. A tap on the switch sends
 * ACTION_SWITCH back to onStartCommand, which flips the stored switch, and the collector then
 * re-notifies.
 */
package com.gartevia.bulletnotification.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.res.Configuration
import android.service.notification.StatusBarNotification
import android.view.Gravity
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.gartevia.billing.BillingConfig
import com.gartevia.bulletnotification.R
import com.gartevia.bulletnotification.core.analytics.Analytics
import com.gartevia.bulletnotification.core.config.LocalConfig
import com.gartevia.bulletnotification.data.vo.BulletApp
import com.gartevia.bulletnotification.data.vo.GeneralConfig
import com.gartevia.bulletnotification.domain.usecase.db.GetActivatedBulletAppUseCase
import com.gartevia.bulletnotification.domain.usecase.switchstatus.GetSwitchStatusUseCase
import com.gartevia.bulletnotification.domain.usecase.switchstatus.UpdateSwitchStatusUseCase
import com.gartevia.bulletnotification.widget.BulletWindow
import com.gartevia.bulletnotification.widget.FloatDot
import com.gartevia.bulletnotification.widget.OnOrientationChangeListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Listens to the notifications of the activated apps and shows each as a bullet over the screen,
 * in the foreground with a notification whose switch turns the bullets on and off.
 */
@AndroidEntryPoint
class FloatService : Hilt_FloatService() {
    companion object {
        private const val CHANNEL_ID = "bullet_service"
        /**
         * The same id is used by startForeground and by every later notify, so each update
         * replaces the foreground notification instead of adding a second one.
         */
        private const val NOTIFICATION_ID = 1
        /**
         * This action string is shared by the PendingIntent built in buildNotification and by the
         * check in onStartCommand.
         */
        const val ACTION_SWITCH = "com.gartevia.bulletnotification.action.SWITCH"
    }

    @Inject
    lateinit var localConfig: LocalConfig

    @Inject
    lateinit var billingConfig: BillingConfig

    @Inject
    lateinit var getActivatedBulletAppUseCase: GetActivatedBulletAppUseCase

    @Inject
    lateinit var updateSwitchStatusUseCase: UpdateSwitchStatusUseCase

    @Inject
    lateinit var getSwitchStatusUseCase: GetSwitchStatusUseCase

    /**
     * Both collectors run on the main dispatcher. SupervisorJob keeps a failure in one collector
     * from cancelling the other, and onDestroy cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * This list is empty until the first emission, so any notification that arrives before then
     * gets index -1 in onAddBullet and is dropped.
     */
    private var activatedApps: List<BulletApp> = emptyList()

    /**
     * Only FloatDot's orientation callback sets this field; onConfigurationChanged does not. It
     * starts false, so the landscape-only scene shows nothing until FloatDot reports landscape.
     */
    private var isLandscape = false

    private lateinit var bulletWindow: BulletWindow

    private lateinit var floatDot: FloatDot

    override fun onCreate() {
        super.onCreate()
        updateScreenSize()
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_LOW)
                .apply { description = getString(R.string.notification_channel_description) }
        )
        // The first switch image is read straight from localConfig.isEnabled, because the
        // collector below starts with toFlow(false) and so reacts only to later changes.
        startForeground(NOTIFICATION_ID, buildNotification(localConfig.isEnabled))

        // Shown now, so that the window is laid out and has its width before the first bullet.
        bulletWindow = BulletWindow(this)
        bulletWindow.show()
        floatDot = FloatDot(this)
        // One orientation report feeds two places: isLandscape for the scene filter in
        // onAddBullet, and the bullet window's own layout.
        floatDot.onOrientationChangeListener = object : OnOrientationChangeListener {
            override fun onChange(landscape: Boolean) {
                isLandscape = landscape
                bulletWindow.setLandscape(landscape)
            }
        }
        floatDot.setWindowGravity(Gravity.END or Gravity.BOTTOM)
        floatDot.show()

        // Each emission replaces the whole list, and onAddBullet reads whichever list is current
        // when a notification arrives.
        scope.launch { getActivatedBulletAppUseCase().collect { activatedApps = it } }
        scope.launch {
            // Each change of the switch re-notifies under NOTIFICATION_ID, which swaps the switch
            // image in the existing foreground notification.
            getSwitchStatusUseCase().toFlow(false).collect {
                (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(NOTIFICATION_ID, buildNotification(it))
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The new value is the negation of the stored localConfig.isEnabled, not of the image on
        // screen. Any other intent does nothing, including the null intent a sticky restart
        // delivers.
        if (intent?.action == ACTION_SWITCH) {
            updateSwitchStatusUseCase(!localConfig.isEnabled)
        }
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The size is re-read from resources after a rotation or other configuration change, so
        // LocalConfig keeps the current width and height.
        updateScreenSize()
    }

    override fun onDestroy() {
        // The collectors are stopped first, then both overlays are removed, and super.onDestroy
        // runs last.
        scope.cancel()
        bulletWindow.dismiss()
        floatDot.dismiss()
        super.onDestroy()
    }

    override fun onAddBullet(
        isGroup: Boolean,
        sbn: StatusBarNotification,
        packageName: String,
        title: String,
        text: String
    ) {
        // Group notifications, and every notification while the switch is off, are dropped before
        // any other check runs.
        if (isGroup || !localConfig.isEnabled) return
        // Free users get bullets from the first activated app only, the one the home list enables.
        val index = activatedApps.indexOfFirst { it.packageName == packageName }
        // Example with activated list [Chat, Mail]: Chat has index 0 and passes for every user,
        // while Mail has index 1 and passes only when billingStatus.isPro(). A package missing
        // from the list gives -1 and is dropped.
        if (index < 0 || (index > 0 && !billingConfig.billingStatus.isPro())) return
        val generalConfig = localConfig.generalConfig
        // Under SCENE_WHEN_LANDSCAPE a bullet needs the latest FloatDot report to be landscape;
        // every other scene passes this check.
        if (generalConfig.activeScene == GeneralConfig.SCENE_WHEN_LANDSCAPE && !isLandscape) return

        // The source notification is cancelled by its key only when the general config asks for
        // it, and this happens before the bullet is added.
        if (generalConfig.cancelNotification) cancelNotification(sbn.key)
        bulletWindow.addBullet(title, text, packageName)
        // The show count and the analytics event are recorded only for bullets that passed every
        // filter.
        localConfig.addBulletShowCount()
        Analytics.logBulletShow()
    }

    private fun updateScreenSize() {
        localConfig.currentScreenWidth = resources.displayMetrics.widthPixels
        localConfig.currentScreenHeight = resources.displayMetrics.heightPixels
    }

    /**
     * Both switch states produce the same ongoing notification, differing only in the switch
     * image.
     */
    private fun buildNotification(isEnabled: Boolean): Notification {
        val views = RemoteViews(packageName, R.layout.layout_notification).apply {
            setTextViewText(R.id.title, getString(R.string.notification_title))
            setImageViewResource(R.id.img_switch, if (isEnabled) R.drawable.ic_switch_on else R.drawable.ic_switch_off)
            // The request code (0) and the explicit intent are identical on every rebuild, so each
            // rebuilt notification gets the same PendingIntent.
            setOnClickPendingIntent(
                R.id.img_switch,
                PendingIntent.getService(
                    this@FloatService, 0,
                    Intent(this@FloatService, FloatService::class.java).setAction(ACTION_SWITCH),
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        // setOngoing keeps the user from swiping the notification away, and the custom content
        // view carries the layout that holds the switch.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setCustomContentView(views)
            .setOngoing(true)
            .build()
    }
}
