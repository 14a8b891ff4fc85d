/*
 * Brings a LifecycleOwner's events into Compose by registering a LifecycleEventObserver inside a
 * DisposableEffect and forwarding each event to onEvent.
 */
package com.gartevia.foundation.compable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Calls onEvent with each lifecycle event of the current LifecycleOwner while in composition.
 */
@Composable
fun ComposableLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) {
    // The effect is keyed on the owner, so a new owner removes the old observer and adds a fresh
    // one to the new owner's lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { source, event -> onEvent(source, event) }
        // A newly added observer is also sent the events up to the lifecycle's current state, so a
        // resumed owner delivers ON_CREATE, ON_START and ON_RESUME right away.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
