package com.gartevia.foundation.ext

import com.android.billingclient.api.ProductDetails

/**
 * The formatted price: a one-time product's, else the last (full) phase of the first offer.
 */
fun ProductDetails.price(): String =
    oneTimePurchaseOfferDetails?.formattedPrice
        ?: subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
        ?: ""
