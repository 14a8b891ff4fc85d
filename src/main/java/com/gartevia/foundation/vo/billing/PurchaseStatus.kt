/*
 * The states of a purchase attempt, starting from IDLE.
 */
package com.gartevia.foundation.vo.billing

enum class PurchaseStatus {
    IDLE, PURCHASE_SUCCEED, PURCHASE_CANCELED, PURCHASE_FAILED
}
