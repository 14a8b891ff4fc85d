/*
 * Runs a full-width overlay that scrolls bullet rows from right to left, one at a time, and queues
 * the rest. addBullet builds a row and starts it at once when nothing is shown; otherwise the row
 * is queued. Each running animation starts the next queued row once its own row reaches the left
 * edge, and removes its row when it ends. Speed comes from the stored appearance settings, and
 * setLandscape stretches the durations of rows started after the call.
 */
package com.gartevia.bulletnotification.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import com.gartevia.bulletnotification.core.config.LocalConfig
import com.gartevia.bulletnotification.data.vo.AppearanceConfig
import com.gartevia.bulletnotification.databinding.BulletWindowBinding
import com.gartevia.foundation.ext.toPx
import timber.log.Timber
import java.util.LinkedList
import java.util.Queue

class BulletWindow: FloatingView {
    constructor(context: Context):super(context) {
        initWith(context)
    }
    constructor(context: Context, attrs: AttributeSet?):super(context, attrs) {
        initWith(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr) {
        initWith(context)
    }

    private lateinit var binding: BulletWindowBinding

    private fun initWith(context: Context) {
        binding = BulletWindowBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun widthFullscreen(): Boolean {
        return true
    }

    /**
     * The overlay never takes touches or focus, so input goes to whatever lies underneath.
     */
    override fun flags(): Int {
        return WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    }




    /**
     * Holds rows waiting their turn; only a running animation's update listener polls them from
     * here.
     */
    private val bulletQueue: Queue<BulletTextView> = LinkedList()

    private val baseWidth = toPx(400, context)

    fun addBullet(title: String, content: String, packageName: String) {
        val bullet = BulletTextView(context)
        bullet.setText(title, content, packageName)
        addBullet(bullet)
    }


    private var isLandscape = false
    fun setLandscape(landscape: Boolean) {
        this.isLandscape = landscape
    }


    private val localConfig = LocalConfig(context)


    private fun addBullet(textView: BulletTextView) {
        // Any child on screen means a row is still moving, so the new row waits in the queue.
        if (binding.root.childCount > 0) bulletQueue.add(textView) else startBulletAnimation(textView)
    }

    private fun startBulletAnimation(textView: BulletTextView) {

        val appearanceConfig = localConfig.appearanceConfig

        binding.root.addView(textView)
        // Guards the update listener so each row hands off to at most one queued row.
        var hasCall = false
        // Starts at the window's right edge and ends at -baseWidth, past the window's left edge.
        val animator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_X,
            width.toFloat(), -baseWidth)

        val duration: Int = when(appearanceConfig.speed) {
            AppearanceConfig.SPEED_SLOW -> 6000
            AppearanceConfig.SPEED_NORMAL -> 4000
            AppearanceConfig.SPEED_FAST -> 3000
            else -> 2000
        }

        // e.g. normal speed, 4000 ms, becomes 4000 × 16 / 9, about 7111 ms.
        if (isLandscape) animator.duration = (duration * 16 / 9f).toLong()

        else animator.duration = duration.toLong()

        animator.interpolator = LinearInterpolator()
        // Once this bullet has crossed the left edge, start the next queued one
        animator.addUpdateListener {
            val bulletX = it.animatedValue as Float
            // If the queue is empty when x passes 0, later frames keep checking. A row queued
            // while this one is still moving can therefore still start before this one ends.
            if (!hasCall && bulletX <= 0 && bulletQueue.isNotEmpty()) {
                Timber.d("less than 0, bulletQueue size: ${bulletQueue.size}")
                bulletQueue.poll()?.apply {
                    startBulletAnimation(this)
                }
                hasCall = true
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.root.removeView(textView)
            }
        })
        animator.start()
    }

}
