package com.gartevia.billing

import com.gartevia.foundation.vo.billing.BillingStatus
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The last known billing status: FREE until BillingService has read the user's purchases.
 */
@Singleton
class BillingConfig @Inject constructor() {
    @Volatile
    var billingStatus: BillingStatus = BillingStatus.FREE
}
