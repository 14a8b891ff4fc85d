package com.gartevia.bulletnotification.widget

/**
 * Callback for a switch between portrait and landscape, landScape true meaning landscape.
 */
interface OnOrientationChangeListener {

	fun onChange(landScape: Boolean)
}
