/*
 * Builds a callback that expands the dropdown by setting expanded.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.runtime.MutableState

fun openTextSizeDropdown(expanded: MutableState<Boolean>): () -> Unit = { expanded.value = true }
