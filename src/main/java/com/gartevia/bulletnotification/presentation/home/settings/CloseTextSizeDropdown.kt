/*
 * Builds a callback that collapses the dropdown by clearing expanded.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.runtime.MutableState

fun closeTextSizeDropdown(expanded: MutableState<Boolean>): () -> Unit = { expanded.value = false }
