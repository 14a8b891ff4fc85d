/*
 * Backs the home screen: it exposes the master switch, the activated and inactive bullet-app lists
 * and the billing status as StateFlows, and it routes user actions to the use cases. The lists
 * come from the database use cases, so after checkAppStatus, activateApp or deactivateApp writes
 * an app, the new state reaches the UI through those flows rather than through return values.
 * checkAppStatus keeps stored apps in step with installed ones, matched by package name. Product
 * details for the monthly subscription are loaded by queryProductDetails and held in Compose state
 * for the UI to pass to upgrade.
 */
package com.gartevia.bulletnotification.presentation.home

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.gartevia.billing.BillingConfig
import com.gartevia.bulletnotification.core.config.LocalConfig
import com.gartevia.bulletnotification.core.constant.RemoteConfig
import com.gartevia.bulletnotification.data.vo.BulletApp
import com.gartevia.bulletnotification.domain.usecase.appmanager.GetInstallAppsUseCase
import com.gartevia.bulletnotification.domain.usecase.billing.GetBillingStatusUseCase
import com.gartevia.bulletnotification.domain.usecase.billing.PurchaseUseCase
import com.gartevia.bulletnotification.domain.usecase.billing.QueryProductDetailUseCase
import com.gartevia.bulletnotification.domain.usecase.db.DeleteBulletAppUseCase
import com.gartevia.bulletnotification.domain.usecase.db.GetActivatedBulletAppUseCase
import com.gartevia.bulletnotification.domain.usecase.db.GetAllBulletAppUseCase
import com.gartevia.bulletnotification.domain.usecase.db.GetInactiveBulletAppUseCase
import com.gartevia.bulletnotification.domain.usecase.db.InsertBulletAppUseCase
import com.gartevia.bulletnotification.domain.usecase.db.UpdateAllBulletAppUseCase
import com.gartevia.bulletnotification.domain.usecase.db.UpdateBulletAppUseCase
import com.gartevia.bulletnotification.domain.usecase.switchstatus.GetSwitchStatusUseCase
import com.gartevia.bulletnotification.domain.usecase.switchstatus.UpdateSwitchStatusUseCase
import com.gartevia.foundation.core.common.getData
import com.gartevia.foundation.vo.billing.BillingStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val localConfig: LocalConfig,
    private val getActivatedBulletAppUseCase: GetActivatedBulletAppUseCase,
    private val getInactiveBulletAppUseCase: GetInactiveBulletAppUseCase,
    private val deleteBulletAppUseCase: DeleteBulletAppUseCase,
    private val insertBulletAppUseCase: InsertBulletAppUseCase,
    private val getInstallAppsUseCase: GetInstallAppsUseCase,
    private val getAllBulletAppUseCase: GetAllBulletAppUseCase,
    private val updateBulletAppUseCase: UpdateBulletAppUseCase,
    private val updateAllBulletAppUseCase: UpdateAllBulletAppUseCase,
    private val billingConfig: BillingConfig,
    private val purchaseUseCase: PurchaseUseCase,
    private val queryProductDetailUseCase: QueryProductDetailUseCase,
    private val remoteConfig: RemoteConfig,
    private val getBillingStatusUseCase: GetBillingStatusUseCase,
    private val getSwitchStatusUseCase: GetSwitchStatusUseCase,
    private val updateSwitchStatusUseCase: UpdateSwitchStatusUseCase,
) : ViewModel() {

    /**
     * Stays null until queryProductDetails gets a non-empty result, so the UI has to handle a
     * missing product.
     */
    var productDetails by mutableStateOf<ProductDetails?>(null)
        private set

    /**
     * WhileSubscribed(5000L) keeps the upstream alive for five seconds after the last collector
     * leaves, so a brief resubscription does not restart it; localConfig.isEnabled is shown until
     * the first emission.
     */
    val isEnabled: StateFlow<Boolean> = getSwitchStatusUseCase()
        .toFlow(true)
        .stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(5000L),
            localConfig.isEnabled
        )

    val activatedBulletAppList: StateFlow<List<BulletApp>> = getActivatedBulletAppUseCase()
        .stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(5000L),
            emptyList()
        )

    val inactiveBulletAppList: StateFlow<List<BulletApp>> = getInactiveBulletAppUseCase()
        .stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(5000L),
            emptyList()
        )
    /**
     * Starts from billingConfig.billingStatus, so the UI has a status before the use case emits.
     */
    val billingStatus: StateFlow<BillingStatus> = getBillingStatusUseCase()
        .toFlow(true)
        .stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(5000L),
            billingConfig.billingStatus
        )

    fun queryProductDetails() {
        viewModelScope.launch {
            queryProductDetailUseCase.query(listOf(remoteConfig.skuProMonthly()), emptyList())
                .collectLatest {
                    // Keeps only the first product, since exactly one SKU is queried; an empty
                    // list or data that getData cannot read sets null.
                    productDetails = getData<List<ProductDetails>>(it)?.firstOrNull()
                }
        }
    }

    fun upgrade(activity: Activity, productDetails: ProductDetails) {
        purchaseUseCase.purchase(activity, productDetails)
    }

    fun checkAppStatus() {
        // Each collectLatest suspends until its use-case flow completes, so the deletes and
        // inserts below run one after another on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            val installApp = getInstallAppsUseCase()
            val localApp = getAllBulletAppUseCase()
            // An empty table is treated as a first run: every installed app is stored and the diff
            // below is skipped.
            if (localApp.isEmpty()) {
                // insert all installed apps
                insertBulletAppUseCase(installApp).collectLatest {
                }
                return@launch
            }
            // delete
            val deleteList = localApp.filter { installApp.none { p -> p.packageName == it.packageName } }
            for (delete in deleteList) {
                deleteBulletAppUseCase(delete.id).collectLatest {
                }
            }

            // insert
            val insertList =
                installApp.filter { localApp.none { p -> p.packageName == it.packageName } }
            if (insertList.isNotEmpty()) {
                insertBulletAppUseCase(insertList).collectLatest {}
            }
        }
    }

    fun updateEnabled(isEnabled: Boolean) {
        // Called directly, not in a coroutine, so it runs on the caller's thread.
        updateSwitchStatusUseCase(isEnabled)
    }

    fun activateApp(bulletApp: BulletApp) {
        viewModelScope.launch(Dispatchers.IO) {
            // The current time in milliseconds is stored as the activation time.
            val updateApp = bulletApp.copy(activatedTime = System.currentTimeMillis())
            updateBulletAppUseCase(updateApp).collectLatest {}
        }
    }

    fun deactivateApp(bulletApp: BulletApp) {
        viewModelScope.launch(Dispatchers.IO) {
            // -1 is the activatedTime these methods write to deactivate an app.
            val updateApp = bulletApp.copy(activatedTime = -1)
            updateBulletAppUseCase(updateApp).collectLatest {}
        }
    }

    fun activateAll() {
        viewModelScope.launch(Dispatchers.IO) {
            val updateList =
                inactiveBulletAppList.value.map { it.copy(activatedTime = System.currentTimeMillis()) }
            updateAllBulletAppUseCase(updateList).collectLatest {}
        }
    }

    fun deactivateAll() {
        viewModelScope.launch(Dispatchers.IO) {
            val updateList =
                activatedBulletAppList.value.map { it.copy(activatedTime = -1) }
            updateAllBulletAppUseCase(updateList).collectLatest {}
        }
    }
}
