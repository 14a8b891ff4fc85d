/*
 * Keeps the user's plan in step with Google Play purchases and runs the purchase flow. init
 * connects the client and, once setup returns OK, reads subscription purchases and then one-time
 * purchases. It folds both lists into one status, which it writes to BillingConfig and
 * billingStatusProducer together. Later purchases come back through onPurchasesUpdated, which
 * acknowledges them, can only raise the known status, and reports the outcome through
 * purchaseStatusProducer and a toast. The product and purchase calls use the connection that init
 * starts, so init has to run first.
 */
package com.gartevia.billing

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.gartevia.foundation.core.producer.MutableProducer
import com.gartevia.foundation.vo.billing.BillingStatus
import com.gartevia.foundation.vo.billing.PurchaseStatus
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Google Play billing: the user's plan from their purchases, product details and the purchase flow.
 * Without a store the client can't connect, so the plan stays FREE and no product is offered.
 */
@Singleton
class BillingService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val billingConfig: BillingConfig,
) : PurchasesUpdatedListener {

    /**
     * Seeded from BillingConfig at construction; after that, updateBillingStatus sets both
     * together, so they stay equal.
     */
    val billingStatusProducer = MutableProducer(billingConfig.billingStatus)
    /**
     * Starts IDLE, and in this class only onPurchasesUpdated changes it.
     */
    val purchaseStatusProducer = MutableProducer(PurchaseStatus.IDLE)

    /**
     * This service is the client's listener, so the results of launchBillingFlow arrive at
     * onPurchasesUpdated.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    fun init() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                Timber.d("billing setup: ${result.responseCode}")
                if (result.responseCode == BillingResponseCode.OK) {
                    // The in-app query runs inside the subscription callback, so the status is
                    // computed once from both lists. A query that is not OK never calls back,
                    // which leaves the status as it was. The known status here is the default
                    // FREE, so the plan comes from the purchases alone.
                    queryPurchases(ProductType.SUBS) { subs ->
                        queryPurchases(ProductType.INAPP) { inApp -> updateBillingStatus(subs + inApp) }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                Timber.d("billing disconnected")
            }
        })
    }

    /**
     * Null when billing can't answer.
     */
    suspend fun queryProductDetails(subs: List<String>, inApp: List<String>): List<ProductDetails>? {
        // A null subscription answer skips the in-app query. An empty id list yields an empty list
        // without asking billing, so subs = [] and inApp = ["a"] returns only the details for a.
        val subsDetails = queryProductDetails(subs, ProductType.SUBS) ?: return null
        val inAppDetails = queryProductDetails(inApp, ProductType.INAPP) ?: return null
        return subsDetails + inAppDetails
    }

    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails) {
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        // A product with subscription offers gets the token of its first offer; a product without
        // offers is sent with no token.
        productDetails.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        )
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Pending purchases are dropped here, so an OK result that holds only pending ones matches
        // no branch below and changes nothing.
        val purchased = purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        when {
            result.responseCode == BillingResponseCode.OK && purchased.isNotEmpty() -> {
                // Only purchases not yet acknowledged are acknowledged. The current status is
                // passed as known, so a new purchase can raise the plan but never lower it.
                purchased.filter { !it.isAcknowledged }.forEach(::acknowledge)
                updateBillingStatus(purchased, billingConfig.billingStatus)
                purchaseStatusProducer.update(PurchaseStatus.PURCHASE_SUCCEED)
                Toast.makeText(context, R.string.purchase_succeed_hint, Toast.LENGTH_SHORT).show()
            }
            result.responseCode == BillingResponseCode.USER_CANCELED ->
                purchaseStatusProducer.update(PurchaseStatus.PURCHASE_CANCELED)
            // USER_CANCELED is tested first, so a cancel never gets the failure toast.
            result.responseCode != BillingResponseCode.OK -> {
                purchaseStatusProducer.update(PurchaseStatus.PURCHASE_FAILED)
                Toast.makeText(context, R.string.purchase_failed_hint, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun queryPurchases(type: String, onResult: (List<Purchase>) -> Unit) {
        // A result that is not OK drops the callback, and init relies on this to leave the status
        // unchanged.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
            if (result.responseCode == BillingResponseCode.OK) onResult(purchases)
        }
    }

    private suspend fun queryProductDetails(ids: List<String>, type: String): List<ProductDetails>? {
        if (ids.isEmpty()) return emptyList()
        val products = ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() }
        // The continuation is resumed from the billing callback, with the details on OK and null
        // for any other code.
        return suspendCancellableCoroutine { continuation ->
            billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build()
            ) { result, details ->
                continuation.resume(if (result.responseCode == BillingResponseCode.OK) details else null)
            }
        }
    }

    private fun acknowledge(purchase: Purchase) {
        billingClient.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        ) { Timber.d("acknowledge: ${it.responseCode}") }
    }

    /**
     * The highest plan among the purchased products and the status already known wins.
     */
    private fun updateBillingStatus(purchases: List<Purchase>, known: BillingStatus = BillingStatus.FREE) {
        // Appending known keeps the list non-empty, so max() has a value even when there are no
        // purchases. For example, a purchase of "pro_year" with known FREE gives the greater of
        // PRO_YEARLY and FREE by BillingStatus's own ordering.
        val status = (purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .flatMap { it.products.map(::statusOf) } + known).max()
        billingConfig.billingStatus = status
        billingStatusProducer.update(status)
    }

    /**
     * The plan that a product id names: lifelong, yearly, else monthly.
     */
    private fun statusOf(productId: String): BillingStatus = when {
        // The checks are substring tests made in this order. So "lifelong_year" gives
        // PRO_LIFELONG, "sub_yearly" gives PRO_YEARLY, and any other id, such as "basic", counts
        // as monthly.
        productId.contains("lifelong") -> BillingStatus.PRO_LIFELONG
        productId.contains("year") -> BillingStatus.PRO_YEARLY
        else -> BillingStatus.PRO_MONTHLY
    }
}
