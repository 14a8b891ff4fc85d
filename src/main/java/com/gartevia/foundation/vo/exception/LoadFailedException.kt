/*
 * Exception for a failed load, with a default message.
 */
package com.gartevia.foundation.vo.exception

class LoadFailedException(message: String = "load failed") : Exception(message)
