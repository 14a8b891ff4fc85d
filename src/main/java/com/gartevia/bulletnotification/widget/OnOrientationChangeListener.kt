package com.gartevia.bulletnotification.widget

/**
 * Callback for a switch between portrait and landscape: onChange(true) means landscape.
 */
interface OnOrientationChangeListener {

	fun onChange(landscape: Boolean)
}
