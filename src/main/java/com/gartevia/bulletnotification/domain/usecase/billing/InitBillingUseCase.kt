/*
 * Delegates billing start-up to BillingService.init, which InitAppUseCase calls before remote
 * config.
 */
package com.gartevia.bulletnotification.domain.usecase.billing

import com.gartevia.billing.BillingService
import javax.inject.Inject

class InitBillingUseCase @Inject constructor(private val billingService: BillingService) {
    fun init() {
        billingService.init()
    }
}
