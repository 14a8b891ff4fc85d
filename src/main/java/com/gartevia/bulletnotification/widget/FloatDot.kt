/*
 * Shows a small overlay that takes no touches or focus and checks its own screen position after
 * every layout pass. While attached it listens for global layouts, and each callback passes true
 * or false to onOrientationChangeListener.
 */
package com.gartevia.bulletnotification.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.gartevia.bulletnotification.databinding.FloatDotBinding
import timber.log.Timber

class FloatDot: FloatingView, ViewTreeObserver.OnGlobalLayoutListener {
    constructor(context: Context):super(context) {
        initWith(context)
    }
    constructor(context: Context, attrs: AttributeSet?):super(context, attrs) {
        initWith(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr) {
        initWith(context)
    }

    private fun initWith(context: Context) {
        FloatDotBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun flags(): Int {
        return WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal in onDetachedFromWindow, so the listener is registered only
        // while the view is attached.
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }


    override fun onGlobalLayout() {
        val location = IntArray(2)
        this.getLocationOnScreen(location)
        // The dot's on-screen position tells whether the screen is in landscape
        Timber.d("location: ${location[0]}, ${location[1]}")
        // e.g. a location of (2000, 40) reports true, (40, 2000) reports false, and equal
        // coordinates report false. The listener is called on every layout pass, even when the
        // answer has not changed.
        if (location[0] > location[1]) {
            onOrientationChangeListener?.onChange(true)
        } else {
            onOrientationChangeListener?.onChange(false)
        }
    }


    var onOrientationChangeListener: OnOrientationChangeListener? = null
}
