/*
 * The states a remote config fetch can be in.
 */
package com.gartevia.foundation.vo

enum class RemoteConfigFetchStatus {
    IDLE, FETCHING, SUCCEED, FAILED
}
