/*
 * Result holds Success with data or Error with a Throwable; data and getData return null for an
 * Error.
 */
package com.gartevia.foundation.core.common

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()
}

val Result<*>.succeeded: Boolean
    get() = this is Result.Success

@get:JvmName("dataOf")
val <T> Result<T>.data: T?
    get() = (this as? Result.Success)?.data

fun <T> getData(result: Result<T>): T? = result.data
