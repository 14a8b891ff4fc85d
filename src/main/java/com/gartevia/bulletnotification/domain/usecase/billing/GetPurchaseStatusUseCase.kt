/*
 * Returns BillingService's purchaseStatusProducer as is, a MutableProducer of PurchaseStatus, on
 * each invocation, with no caching or mapping added here.
 */
package com.gartevia.bulletnotification.domain.usecase.billing

import com.gartevia.billing.BillingService
import com.gartevia.foundation.core.producer.MutableProducer
import com.gartevia.foundation.vo.billing.PurchaseStatus
import javax.inject.Inject

class GetPurchaseStatusUseCase @Inject constructor(private val billingService: BillingService) {
    operator fun invoke(): MutableProducer<PurchaseStatus> = billingService.purchaseStatusProducer
}
