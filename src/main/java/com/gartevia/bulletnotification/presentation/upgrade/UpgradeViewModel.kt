/*
 * Holds Compose state for an upgrade screen: the three product details to offer, the current
 * billing status and the purchase status. Calling init starts two independent collectors. The
 * first waits for the remote config fetch to settle. It then collects billing status, and each
 * status it emits decides which product IDs are still worth offering and queries their details.
 * The second tracks purchase status. The product IDs come from the remote config, so detail
 * queries only run after its fetch ends, and buying is passed straight to the purchase use case.
 */
package com.gartevia.bulletnotification.presentation.upgrade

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
import com.gartevia.bulletnotification.domain.usecase.billing.GetBillingStatusUseCase
import com.gartevia.bulletnotification.domain.usecase.billing.GetPurchaseStatusUseCase
import com.gartevia.bulletnotification.domain.usecase.billing.PurchaseUseCase
import com.gartevia.bulletnotification.domain.usecase.billing.QueryProductDetailUseCase
import com.gartevia.foundation.core.common.data
import com.gartevia.foundation.core.common.succeeded
import com.gartevia.foundation.vo.RemoteConfigFetchStatus
import com.gartevia.foundation.vo.billing.BillingStatus
import com.gartevia.foundation.vo.billing.PurchaseStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class UpgradeViewModel @Inject constructor(
    private val localConfig: LocalConfig,
    private val billingConfig: BillingConfig,
    private val getPurchaseStatusUseCase: GetPurchaseStatusUseCase,
    private val purchaseUseCase: PurchaseUseCase,
    internal val queryProductDetailUseCase: QueryProductDetailUseCase,
    internal val remoteConfig: RemoteConfig,
    private val getBillingStatusUseCase: GetBillingStatusUseCase
) : ViewModel() {

    /**
     * Stays null until a successful detail query returns a product with a matching ID; a plan left
     * out of a query keeps its earlier value.
     */
    var monthlyProductDetail by mutableStateOf<ProductDetails?>(null)
    var yearlyProductDetail by mutableStateOf<ProductDetails?>(null)
    var lifelongProductDetail by mutableStateOf<ProductDetails?>(null)
    var purchaseStatus by mutableStateOf(PurchaseStatus.IDLE)
    /**
     * Starts from the billing config's value until the billing status use case emits.
     */
    var billingStatus by mutableStateOf(billingConfig.billingStatus)

    /**
     * Nothing is collected until the screen calls this; the constructor starts no work.
     */
    fun init() {
        // query billing status once the remote config fetch has finished
        viewModelScope.launch(Dispatchers.IO) {
            remoteConfig.status.toFlow(true).collectLatest {
                Timber.d("remote config load status: ${it.name}")
                when (it) {
                    // A failed fetch also goes ahead, so product IDs are read from whatever values
                    // the remote config holds at that point.
                    RemoteConfigFetchStatus.SUCCEED,
                    RemoteConfigFetchStatus.FAILED -> {
                        getBillingStatus()
                    }
                    else -> {
                        // no op
                    }
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            getPurchaseStatusUseCase.invoke().toFlow(false).collectLatest {
                purchaseStatus = it
            }
        }
    }

    private fun getBillingStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emitted status starts a fresh product detail query, so the offered plans follow
            // status changes.
            getBillingStatusUseCase.invoke().toFlow(true).collectLatest {
                billingStatus = it
                loadSku(it)
            }
        }
    }

    private fun loadSku(billingStatus: BillingStatus) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only upgrades are offered: a monthly subscriber gets just the yearly ID, a yearly or
            // lifelong owner gets none, and anyone else gets both monthly and yearly.
            val subsSkuList = if (billingStatus.isProLifelong() || billingStatus.isProYearly()) {
                listOf()
            } else if (billingStatus.isProMonthly()) {
                listOf(remoteConfig.skuProYearly())
            } else {
                listOf(remoteConfig.skuProMonthly(), remoteConfig.skuProYearly())
            }
            // Lifelong is queried for everyone except lifelong owners, so for a lifelong owner
            // both lists are empty.
            val skuList = if (billingStatus.isProLifelong()) {
                listOf()
            } else {
                listOf(remoteConfig.skuProLifelong())
            }
            queryProductDetailUseCase.query(subsSkuList, skuList).collectLatest { result ->
                if (result.succeeded) {
                    result.data?.forEach {
                        if (it.productId == remoteConfig.skuProYearly()) {
                            yearlyProductDetail = it
                        } else if (it.productId == remoteConfig.skuProMonthly()) {
                            monthlyProductDetail = it
                        } else if (it.productId == remoteConfig.skuProLifelong()) {
                            lifelongProductDetail = it
                        }
                    }
                }
            }
        }
    }


    /**
     * purchaseStatus is not set here; it changes only through the collector started in init.
     */
    fun purchase(activity: Activity, productDetails: ProductDetails) {
        purchaseUseCase.purchase(activity, productDetails)
    }
}
