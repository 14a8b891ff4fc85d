/*
 * Holds the shared BillingService and declares no members of its own.
 */
package com.gartevia.bulletnotification.domain.usecase.billing

import com.gartevia.billing.BillingService
import javax.inject.Inject

class RestorePurchaseUseCase @Inject constructor(private val billingService: BillingService)
