package com.gartevia.foundation.vo.billing

/**
 * The user's plan; FREE until a purchase says otherwise.
 */
enum class BillingStatus {
    FREE, PRO_MONTHLY, PRO_YEARLY, PRO_LIFELONG;

    fun isPro() = this != FREE
    fun isProMonthly() = this == PRO_MONTHLY
    fun isProYearly() = this == PRO_YEARLY
    fun isProLifelong() = this == PRO_LIFELONG
}
