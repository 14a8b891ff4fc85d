package com.gartevia.bulletnotification

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.impl.WorkManagerImpl
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.gartevia.billing.BillingService
import com.gartevia.bulletnotification.data.db.BulletDatabase
import com.gartevia.bulletnotification.data.vo.BulletApp
import kotlin.concurrent.thread
import com.gartevia.bulletnotification.presentation.MainActivity
import com.gartevia.bulletnotification.service.FloatService
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/**
 * What the device's host does for the app and what a person sees: the providers that a device
 * starts before the application (Robolectric starts none), the main looper, and the screen's
 * semantics.
 */
object Host {
    val app: BulletApplication get() = RuntimeEnvironment.getApplication() as BulletApplication

    /**
     * A singleton of the app's Dagger component, by the name of its binding.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> singleton(name: String): T {
        val component = app.generatedComponent()
        val provider = component.javaClass.getDeclaredField("${name}Provider").apply { isAccessible = true }.get(component)
        return (provider as javax.inject.Provider<*>).get() as T
    }

    /**
     * Completes a purchase as the Play store would answer one.
     */
    fun purchase(productId: String) {
        singleton<BillingService>("billingService").onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            mutableListOf(Purchase("""{"productId":"$productId","purchaseState":1,"purchaseToken":"t","acknowledged":true}""", ""))
        )
        idle()
    }

    /**
     * Stores apps as the home screen would, off the main thread as Room asks.
     */
    fun store(vararg apps: BulletApp) = thread { BulletDatabase.getInstance(app).bulletAppDao().insertAll(apps.toList()) }.join()

    /**
     * Drops what outlives a test in static fields: the database, WorkManager, the overlay grant.
     */
    fun reset() {
        // Compose's main dispatcher outlives the test: let it finish its frames, with nothing left
        // composed, so that it keeps dispatching in the next test.
        activities.forEach { it.pause().stop().destroy() }
        activities.clear()
        idle()
        ShadowSettings.setCanDrawOverlays(false)
        BulletDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.let {
            (it.get(null) as BulletDatabase?)?.close()
            it.set(null, null)
        }
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    fun startProviders() {
        // Frames follow the looper's clock, as on a device, so animations take their time.
        ShadowChoreographer.setPaused(true)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${BuildConfig.APPLICATION_ID}.firebaseinitprovider")
    }

    /**
     * What the user grants in the system settings: drawing over other apps and notification access.
     */
    fun grantPermissions(context: Context) {
        ShadowSettings.setCanDrawOverlays(true)
        Settings.Secure.putString(
            context.contentResolver, "enabled_notification_listeners",
            ComponentName(context, FloatService::class.java).flattenToString()
        )
    }

    /**
     * Installs a launchable app, as the user's other apps are.
     */
    fun installApp(context: Context, packageName: String, label: String) {
        val packageManager = shadowOf(context.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
            }
        })
        val activity = ComponentName(packageName, "$packageName.Main")
        packageManager.addActivityIfNotPresent(activity)
        packageManager.addIntentFilterForActivity(
            activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
    }

    private val activities = mutableListOf<ActivityController<MainActivity>>()

    fun string(id: Int): String = app.getString(id)

    /**
     * The stored apps, read off the main thread as Room asks.
     */
    fun stored(): List<BulletApp> {
        var apps = emptyList<BulletApp>()
        thread { apps = BulletDatabase.getInstance(app).bulletAppDao().getAllSuspend() }.join()
        return apps
    }

    fun startMainActivity(): ActivityController<MainActivity> {
        startProviders()
        return Robolectric.buildActivity(MainActivity::class.java).setup().also {
            activities += it
            idle()
        }
    }

    /**
     * Runs the main looper until until() holds, giving background threads (Room, IO) time.
     */
    fun idle(until: () -> Boolean = { true }): Boolean {
        repeat(100) { round ->
            // As Compose's test rule does: state written outside a composition (a click) is applied
            // here, since Compose's own observer stays with the first test's looper.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A few frames first, so that what a click or a resume changed is composed.
            if (round >= 4 && until()) return true
            Thread.sleep(10)
        }
        return false
    }

    /**
     * The semantics of every window's Compose content: the activity's, its dialogs' and popups'.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun nodes(): List<SemanticsNode> {
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        WindowManagerGlobal.getInstance().windowViews.forEach(::walk)
        // Lazy lists compose their items while measuring, which Robolectric's frames don't run.
        roots.forEach { it.measureAndLayoutForTest() }
        shadowOf(Looper.getMainLooper()).idle()
        val nodes = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            nodes += node
            node.children.forEach(::collect)
        }
        roots.forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
        return nodes
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun texts(): List<String> = nodes().flatMap { it.texts() }

    fun shows(text: String) = idle { text in texts() }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Clicks the last clickable node that shows text itself or through its descendants.
     */
    fun click(text: String) {
        fun holds(node: SemanticsNode): Boolean = text in node.texts() || node.children.any(::holds)
        val target = nodes().lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it) }
        click(target ?: throw AssertionError("No \"$text\" to click in ${texts()}"))
    }

    /**
     * Clicks the control beside a text, as the switch beside a title or the action of an app's row.
     */
    fun clickNextTo(text: String) {
        val label = nodes().last { text in it.texts() }
        val siblings = label.parent!!.children
        click(siblings.drop(siblings.indexOfFirst { it.id == label.id } + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
    }
}
