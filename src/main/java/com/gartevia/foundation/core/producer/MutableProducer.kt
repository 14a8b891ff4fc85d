package com.gartevia.foundation.core.producer

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.drop

/**
 * Holds the latest value and publishes every update, an equal one too.
 */
class MutableProducer<T>(initial: T) {
    private val values = MutableSharedFlow<T>(
        replay = 1,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply { tryEmit(initial) }

    fun update(value: T) {
        values.tryEmit(value)
    }

    /**
     * With emitLast a collector first gets the current value; without it only later updates.
     */
    fun toFlow(emitLast: Boolean): Flow<T> = if (emitLast) values else values.drop(1)
}
