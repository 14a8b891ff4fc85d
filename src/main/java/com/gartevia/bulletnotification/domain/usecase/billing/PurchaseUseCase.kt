/*
 * Starts a purchase by passing the Activity and chosen ProductDetails to
 * BillingService.launchBillingFlow, and returns Unit, so no purchase result comes back here.
 */
package com.gartevia.bulletnotification.domain.usecase.billing

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.gartevia.billing.BillingService
import javax.inject.Inject

class PurchaseUseCase @Inject constructor(private val billingService: BillingService) {
    fun purchase(activity: Activity, productDetails: ProductDetails) {
        billingService.launchBillingFlow(activity, productDetails)
    }
}
