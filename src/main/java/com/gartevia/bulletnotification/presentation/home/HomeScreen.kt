/*
 * Renders the home screen: a header toggle, one lazy list holding activated and inactive apps, a
 * tab bar and an upgrade dialog. HomeRoute only forwards to HomeScreen, which reads four state
 * flows from HomeViewModel and sends user actions back to it. On entry it asks for overlay and
 * notification-listener permissions if either is missing, and on each resume it refreshes app
 * status and starts FloatService when the listener is enabled. Without pro status, only the first
 * activated app is enabled, and trying to activate more opens the upgrade dialog.
 */
package com.gartevia.bulletnotification.presentation.home

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.gartevia.bulletnotification.presentation.home.settings.SettingsScreen
import com.gartevia.bulletnotification.service.FloatService
import com.gartevia.bulletnotification.theme.white
import com.gartevia.foundation.compable.ComposableLifecycle
import com.gartevia.foundation.ext.canDrawOverlays
import com.gartevia.foundation.ext.isNotificationListenerEnabled
import kotlinx.coroutines.launch

@Composable
fun HomeRoute(
    onGrantPermissionRequest: () -> Unit,
    onUpgrade: () -> Unit
) {
    // Adds nothing of its own; the view model comes from HomeScreen's default hiltViewModel
    // parameter.
    HomeScreen(onGrantPermissionRequest, onUpgrade)
}

@Composable
fun HomeScreen(
    onGrantPermissionRequest: () -> Unit,
    onUpgrade: () -> Unit,
    model: HomeViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Tab index 0 shows the app lists; index 1 draws the settings screen on top of them in the
    // same Box.
    var selectedIndex by remember { mutableIntStateOf(0) }

    // Local UI state, set by the two upgrade-gated actions and cleared by either dialog callback.
    var showUpgradeDialog by remember {
        mutableStateOf(false)
    }

    // Kept here so the empty-activated item's callback can scroll the same list.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // collectAsStateWithLifecycle pauses collection while the screen's lifecycle is below STARTED,
    // so these values refresh when it becomes visible again.
    val activatedBulletAppList by model.activatedBulletAppList.collectAsStateWithLifecycle()
    val inactiveBulletAppList by model.inactiveBulletAppList.collectAsStateWithLifecycle()
    val billingStatus by model.billingStatus.collectAsStateWithLifecycle()
    val isEnabled by model.isEnabled.collectAsStateWithLifecycle()

    // Keyed on context, so the check runs once when the screen enters composition and again only
    // if the context changes; it just fires the callback and does not re-check afterwards.
    LaunchedEffect(key1 = context) {
        if (!context.canDrawOverlays() || !context.isNotificationListenerEnabled()) {
            onGrantPermissionRequest()
        }
    }

    ComposableLifecycle { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Runs on every resume, including a return from system permission settings, so status
            // changed outside the app is picked up.
            model.checkAppStatus()
            if (context.isNotificationListenerEnabled()) {
                // Called on each resume while the listener is enabled; starting an already running
                // service delivers another start command instead of a second instance.
                context.startService(Intent(context, FloatService::class.java))
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .padding(top = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Content Screen.
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The toggle writes straight to the view model; the shown value only changes once
                // isEnabled emits it back.
                HomeHeader(modifier = Modifier.padding(top = 30.dp), isEnabled) { model.updateEnabled(it) }
                Spacer(modifier = Modifier.height(40.dp))
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(bottom = 24.dp),
                    state = listState
                ) {
                    // List order is activated header at index 0, then activated rows or one empty
                    // item, then the inactive header.
                    item {
                        HomeActionHeaderItem(
                            modifier = Modifier
                                .padding(bottom = 20.dp),
                            isActivated = true,
                            showAction = activatedBulletAppList.isNotEmpty(),
                            onAction = { model.deactivateAll() },
                        )
                    }

                    if (activatedBulletAppList.isEmpty()) {
                        item {
                            HomeEmptyItem(activated = true) {
                                // With no activated apps the list is header, empty item, inactive
                                // header, so index 2 lands on the inactive header.
                                coroutineScope.launch { listState.animateScrollToItem(2) }
                            }
                        }
                    } else {
                        itemsIndexed(activatedBulletAppList) { index, it ->
                            HomeAppItem(
                                bulletApp = it,
                                enable = billingStatus.isPro() || index == 0,
                                isActivated = true,
                                onAction = { _ -> model.deactivateApp(it) },
                            )
                        }
                    }

                    item {
                        HomeActionHeaderItem(
                            modifier = Modifier
                                .padding(top = 38.dp, bottom = 20.dp),
                            isActivated = false,
                            showAction = inactiveBulletAppList.isNotEmpty(),
                            onAction = {
                                if (billingStatus.isPro()) {
                                    model.activateAll()
                                } else {
                                    showUpgradeDialog = true
                                }
                            },
                        )
                    }

                    if (inactiveBulletAppList.isEmpty()) {
                        // The inactive empty item takes no action.
                        item { HomeEmptyItem(activated = false) {} }
                    }

                    items(inactiveBulletAppList.size) {
                        // Reads the app by position from the list snapshot of this composition.
                        val app = inactiveBulletAppList[it]
                        HomeAppItem(
                            bulletApp = app,
                            enable = true,
                            isActivated = false,
                            onAction = {
                                if (!billingStatus.isPro() && activatedBulletAppList.isNotEmpty()) {
                                    showUpgradeDialog = true
                                } else {
                                    model.activateApp(app)
                                }
                            },
                        )
                    }
                }
            }

            if (selectedIndex == 1) {
                SettingsScreen(onUpgrade)
            }
        }

        HomeTabBar(
            selectedTab = selectedIndex,
            onTabSelected = { selectedIndex = it },
        )

        if (showUpgradeDialog) {
            // Upgrading hides the dialog before calling onUpgrade; the dismiss callback below only
            // hides it.
            UpgradeDialog(onUpgrade = {
                showUpgradeDialog = false
                onUpgrade()
            }) {
                showUpgradeDialog = false
            }
        }
    }
}
