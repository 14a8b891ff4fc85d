/*
 * Shows a FrameLayout as its own overlay window, lets the user drag that window, and can slide it
 * to a screen side when the finger lifts. Builder-style setters fill fields before show(). show()
 * adds the view invisibly, and the first onLayout applies the initial position and size, then
 * reveals it. During a drag, dispatchTouchEvent writes new x/y into the one shared
 * windowLayoutParams and pushes it through updateViewLayout. On release, onActionUp picks either
 * onDrop or an animated slide based on sidePattern. Subclasses adjust the window through the
 * flags/widthFullscreen/defaultAlpha overrides and react through the
 * onDrag/onDrop/onDismiss/onUpdatePortrait hooks.
 */
package com.gartevia.bulletnotification.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.gartevia.bulletnotification.core.config.LocalConfig
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

open class FloatingView : FrameLayout {

	// -1 means no default width was set
	private var defaultWidth: Int = -1

	/**
	 * Turns true once the first onLayout has applied the initial placement, so that setup runs
	 * only once.
	 */
	private var created = false

	val windowManager: WindowManager

	/**
	 * Float.MIN_VALUE marks "not set" and is checked by exact equality in onLayout.
	 */
	private var initX = Float.MIN_VALUE

	/**
	 * Absolute screen y. onLayout converts it to an offset from the screen's vertical centre,
	 * which is the frame the drag clamp also uses.
	 */
	private var initY = Float.MIN_VALUE

	// -1 means no default height was set
	private var defaultHeight = -1

	/**
	 * One params object shared by the setters, onLayout, dragging and the slide animation. A
	 * change takes effect only after updateViewLayout.
	 */
	val windowLayoutParams: WindowManager.LayoutParams

	private var draggable = false

	private var dragHorizontal = true

	private var dragVertical = true

	private var sidePattern = FloatSidePattern.DEFAULT

	private val localConfig: LocalConfig

	/**
	 * the distance between the view and screen border.
	 */
	open var borderSize = 0

	/**
	 * Raw finger position at ACTION_DOWN. Each move is computed as the start position plus the
	 * total delta, not step by step.
	 */
	private var lastX = 0F

	private var lastY = 0F

	/**
	 * Window x/y captured at ACTION_DOWN and used as the base for every move in the gesture.
	 */
	private var paramX = 0F

	private var paramY = 0F

	open var portrait = true

	var showing = false

	var dismissed = false

	/**
	 * Becomes true once a move passes the tap threshold. From then on, onInterceptTouchEvent takes
	 * the gesture away from the children.
	 */
	var dragging = false
		private set

	var detached = false
		private set

	val gravity: Int
		get() = windowLayoutParams.gravity

	/**
	 * The three constructors repeat the same window setup, so a change must go into all of them.
	 * They call the open flags(), widthFullscreen() and defaultAlpha(), so overrides run before a
	 * subclass's own properties are initialized.
	 */
	constructor(context: Context) : super(context) {
		localConfig = LocalConfig(context)
		windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
		windowLayoutParams = WindowManager.LayoutParams().apply {
			// TYPE_APPLICATION_OVERLAY on API 26 and up, TYPE_PHONE on older releases.
			type =
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					@Suppress("DEPRECATION")
					WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
				} else {
					@Suppress("DEPRECATION")
					WindowManager.LayoutParams.TYPE_PHONE
				}
		}
		windowLayoutParams.format = PixelFormat.TRANSLUCENT
		windowLayoutParams.flags = flags()
		windowLayoutParams.width = if (!widthFullscreen()) {
			LayoutParams.WRAP_CONTENT
		} else {
			LayoutParams.MATCH_PARENT
		}
		windowLayoutParams.height = LayoutParams.WRAP_CONTENT
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			windowLayoutParams.layoutInDisplayCutoutMode =
				WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
		}
		windowLayoutParams.alpha = defaultAlpha()
	}

	/**
	 * Same window setup as the single-argument constructor.
	 */
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		localConfig = LocalConfig(context)
		windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
		windowLayoutParams = WindowManager.LayoutParams().apply {
			type =
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					@Suppress("DEPRECATION")
					WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
				} else {
					@Suppress("DEPRECATION")
					WindowManager.LayoutParams.TYPE_PHONE
				}
		}
		windowLayoutParams.format = PixelFormat.TRANSLUCENT
		windowLayoutParams.flags = flags()
		windowLayoutParams.width = if (!widthFullscreen()) {
			LayoutParams.WRAP_CONTENT
		} else {
			LayoutParams.MATCH_PARENT
		}
		windowLayoutParams.height = LayoutParams.WRAP_CONTENT
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			windowLayoutParams.layoutInDisplayCutoutMode =
				WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
		}
		windowLayoutParams.alpha = defaultAlpha()
	}

	/**
	 * Same window setup as the single-argument constructor.
	 */
	constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
		context,
		attrs,
		defStyle
	) {
		localConfig = LocalConfig(context)
		windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
		windowLayoutParams = WindowManager.LayoutParams().apply {
			type =
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					@Suppress("DEPRECATION")
					WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
				} else {
					@Suppress("DEPRECATION")
					WindowManager.LayoutParams.TYPE_PHONE
				}
		}
		windowLayoutParams.format = PixelFormat.TRANSLUCENT
		windowLayoutParams.flags = flags()
		windowLayoutParams.width = if (!widthFullscreen()) {
			LayoutParams.WRAP_CONTENT
		} else {
			LayoutParams.MATCH_PARENT
		}
		windowLayoutParams.height = LayoutParams.WRAP_CONTENT
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			windowLayoutParams.layoutInDisplayCutoutMode =
				WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
		}
		windowLayoutParams.alpha = defaultAlpha()
	}

	/**
	 * @see draggable
	 */
	fun setDraggable(dragEnable: Boolean): FloatingView {
		draggable = dragEnable
		return this
	}

	/**
	 * the behaviour when DRAG_END on screen horizontally
	 */
	fun setSidePattern(sidePattern: FloatSidePattern): FloatingView {
		this.sidePattern = sidePattern
		return this
	}

	fun withBorderSize(size: Int): FloatingView {
		borderSize = size
		return this
	}

	fun setDragHorizontal(dragHorizontal: Boolean): FloatingView {
		this.dragHorizontal = dragHorizontal
		return this
	}

	fun setDragVertical(dragVertical: Boolean): FloatingView {
		this.dragVertical = dragVertical
		return this
	}

	/**
	 * Rescales y for the new orientation. For example, width 1080, height 2400 and y 450 going to
	 * portrait gives 2400*450/1080 = 1000. onUpdatePortrait runs before portrait changes, so the
	 * hook still sees the old value.
	 */
	fun updatePortrait(portrait: Boolean) {
		// Once detached, the window manager no longer holds this view, and updateViewLayout would
		// throw.
		if (detached) {
			return
		}
		if (this.portrait == portrait) {
			return
		}
		onUpdatePortrait()
		this.portrait = portrait

		val screenWidth = getCurrentScreenWidth()
		val screenHeight = getCurrentScreenHeight()

		val y = windowLayoutParams.y
		windowLayoutParams.y = if (portrait) {
			((screenHeight * y).toDouble() / screenWidth).toInt()
		} else {
			((screenWidth * y).toDouble() / screenHeight).toInt()
		}
		windowManager.updateViewLayout(this, windowLayoutParams)
	}

	/**
	 * Only records the flag, with no rescaling or layout update, so it is meant for setup before
	 * show().
	 */
	fun withPortrait(portrait: Boolean): FloatingView {
		this.portrait = portrait
		return this
	}

	fun setInitY(y: Float): FloatingView {
		initY = y
		return this
	}

	fun setInitX(x: Float): FloatingView {
		initX = x
		return this
	}

	fun setDefaultWidth(width: Int): FloatingView {
		defaultWidth = width
		return this
	}

	fun setDefaultHeight(height: Int): FloatingView {
		defaultHeight = height
		return this
	}

	/**
	 * Drag moves only happen for gravity exactly Gravity.LEFT or Gravity.RIGHT. A combined value
	 * such as LEFT or TOP matches neither.
	 */
	fun setWindowGravity(gravity: Int): FloatingView {
		windowLayoutParams.gravity = gravity
		return this
	}

	/**
	 * A repeat call only brings back a view hidden with GONE. The first call adds it invisible so
	 * onLayout can place it before it appears.
	 */
	open fun show() {
		if (showing) {
			if (visibility == View.GONE) {
				visibility = View.VISIBLE
			}
			return
		}
		showing = true
		visibility = View.INVISIBLE
		windowManager.addView(this, windowLayoutParams)
	}

	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		super.onLayout(changed, l, t, r, b)
		if (!created) {
			if (initX != Float.MIN_VALUE) {
				windowLayoutParams.x = initX.toInt()
			}
			if (initY != Float.MIN_VALUE) {
				// Example: initY 1500 on a 2400-high screen gives y = 300 below the centre.
				windowLayoutParams.y = initY.toInt() - getCurrentScreenHeight() / 2
			}
			Timber.d("initY: $initY, layoutParams.y: ${windowLayoutParams.y}")

			if (defaultWidth != -1) {
				windowLayoutParams.width = defaultWidth
			}
			if (defaultHeight != -1) {
				windowLayoutParams.height = defaultHeight
			}
			windowManager.updateViewLayout(this, windowLayoutParams)
			visibility = View.VISIBLE
			created = true
		}
	}

	/**
	 * The window stays attached; only the content is hidden.
	 */
	open fun hide() {
		visibility = View.GONE
	}

	open fun dismiss() {
		if (!showing) {
			return
		}
		// Removal is posted to the view's queue. showing and dismissed change, and onDismiss runs,
		// only after removeView.
		post {
			windowManager.removeView(this@FloatingView)
			showing = false
			dismissed = true
			onDismiss()
		}
	}

	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
		if (draggable) {
			dragging || super.onInterceptTouchEvent(ev)
		} else {
			super.onInterceptTouchEvent(ev)
		}

	@SuppressLint("ClickableViewAccessibility")
	override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
		if (event == null) {
			return super.dispatchTouchEvent(event)
		}
		if (!draggable) {
			return super.dispatchTouchEvent(event)
		}
		when (event.action) {
			MotionEvent.ACTION_DOWN -> {
				lastX = event.rawX
				lastY = event.rawY
				paramX = windowLayoutParams.x.toFloat()
				paramY = windowLayoutParams.y.toFloat()
			}
			MotionEvent.ACTION_MOVE -> {
				// adjust border effect to gravity.
				if (windowLayoutParams.gravity == Gravity.LEFT) {
					// Keeps the finger inside [borderSize, width - borderSize]. For example,
					// border 20, width 1080 and rawX 1075 gives 1060.
					val clampedX = min(
						max(event.rawX, borderSize.toFloat()),
						(getCurrentScreenWidth() - borderSize).toFloat()
					)
					val dx = clampedX - lastX
					val dy = event.rawY - lastY
					val screenHeight = getCurrentScreenHeight()
					// Keeps the view's centre far enough from the top and bottom that the whole
					// view stays inside the border.
					val minY = -screenHeight / 2 + borderSize + height / 2
					val maxY = screenHeight / 2 - borderSize - height / 2
					if (dragHorizontal) {
						windowLayoutParams.x = (paramX + dx).toInt()

					}
					if (dragVertical) {
						windowLayoutParams.y = (paramY + dy).toInt().coerceAtLeast(minY).coerceAtMost(maxY)
					}
					if (!dragging) {
						// A squared distance under 1000 (about 31.6 px) still counts as a possible
						// tap. The event then goes to the children without starting a drag.
						if ((dx * dx + dy * dy) < 1000F) {
							return super.dispatchTouchEvent(event)
						}
					}
				} else if (windowLayoutParams.gravity == Gravity.RIGHT) {
					val clampedX = min(
						max(event.rawX, borderSize.toFloat()),
						(getCurrentScreenWidth() - borderSize).toFloat()
					)
					// x grows towards the left when anchored to the right edge
					val dx = -clampedX + lastX
					val dy = event.rawY - lastY
					val screenHeight = getCurrentScreenHeight()
					// e.g. height 2400, border 20, view height 200 gives y in [-1080, 1080].
					val minY = -screenHeight / 2 + borderSize + height / 2
					val maxY = screenHeight / 2 - borderSize - height / 2
					if (dragHorizontal) {
						windowLayoutParams.x = (paramX + dx).toInt()
					}
					if (dragVertical) {
						windowLayoutParams.y = (paramY + dy).toInt().coerceAtLeast(minY).coerceAtMost(maxY)
					}
					if (!dragging) {
						if ((dx * dx + dy * dy) < 1000) {
							return super.dispatchTouchEvent(event)
						}
					}
				}
				// Reached for any gravity, so onDrag fires even when neither LEFT nor RIGHT
				// matched.
				dragging = true
				windowManager.updateViewLayout(this, windowLayoutParams)
				onDrag()
			}
			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
				dragging = false
				// Repeats the move threshold to decide whether the release counts as a tap. Every
				// non-LEFT gravity uses the right-anchored delta.
				val isTap = if (windowLayoutParams.gravity == Gravity.LEFT) {
					val clampedX = min(
						max(event.rawX, borderSize.toFloat()),
						(getCurrentScreenWidth() - borderSize).toFloat()
					)
					val dx = clampedX - lastX
					val dy = event.rawY - lastY
					dx * dx + dy * dy < 1000F
				} else {
					val clampedX = min(
						max(event.rawX, borderSize.toFloat()),
						(getCurrentScreenWidth() - borderSize).toFloat()
					)
					val dx = -clampedX + lastX
					val dy = event.rawY - lastY
					dx * dx + dy * dy < 1000F
				}
				onActionUp(isTap, windowLayoutParams.x, windowLayoutParams.y)
			}
			else -> {
			}
		}
		// Children receive every event unless onInterceptTouchEvent has taken the gesture.
		return super.dispatchTouchEvent(event)
	}

	/**
	 * Open so a subclass can supply its own screen size. Drag clamping, sliding and updatePortrait
	 * all read it.
	 */
	open fun getCurrentScreenWidth(): Int {
		return localConfig.currentScreenWidth
	}

	open fun getCurrentScreenHeight(): Int {
		return localConfig.currentScreenHeight
	}

	/**
	 * currentX is measured from the anchored edge. Example under AUTO_HORIZONTAL: width 1080,
	 * border 20, view width 200 and x 600 is past 540, so the view slides to 860 and its gravity
	 * flips.
	 */
	private fun onActionUp(clickAvailable: Boolean, currentX: Int, currentY: Int) {
		val screenWidth = getCurrentScreenWidth()
		when (sidePattern) {
			FloatSidePattern.DEFAULT -> {
				onDrop(clickAvailable, currentX, currentY)
			}
			FloatSidePattern.AUTO_HORIZONTAL -> {
				if (currentX > screenWidth / 2) {
					sideAnim(clickAvailable, currentX, screenWidth - borderSize - width, if (windowLayoutParams.gravity == Gravity.LEFT) Gravity.RIGHT else Gravity.LEFT)
				} else {
					sideAnim(clickAvailable, currentX, borderSize)
				}
			}
			FloatSidePattern.AUTO_LEFT -> {
				sideAnim(clickAvailable, currentX, borderSize)
			}
			FloatSidePattern.AUTO_RIGHT -> {
				sideAnim(clickAvailable, currentX, screenWidth - borderSize - width)
			}
			else -> {
			}
		}
	}

	/**
	 * onDrop gets the position before the slide starts. Each frame writes x and posts a layout
	 * update while showing. Detaching or a thrown update cancels the slide. On the last frame, a
	 * given gravity replaces the current one and x resets to borderSize, measured from the new
	 * edge.
	 */
	private fun sideAnim(clickAvailable: Boolean, currentX: Int, endX: Int, gravity: Int? = null) {
		onDrop(clickAvailable, windowLayoutParams.x, windowLayoutParams.y)
		val animator = ValueAnimator.ofInt(currentX, endX)
		animator.addUpdateListener { anim ->
			if (detached) {
				animator.cancel()
				return@addUpdateListener
			}
			try {
				windowLayoutParams.x = anim.animatedValue as Int
				post {
					if (showing) {
						windowManager.updateViewLayout(this, windowLayoutParams)
					}
				}
			} catch (e: Exception) {
				animator.cancel()
			}
			if (anim.animatedFraction == 1f) {
				if (gravity != null) {
					windowLayoutParams.gravity = gravity
					windowLayoutParams.x = borderSize
					windowManager.updateViewLayout(this, windowLayoutParams)
				}
			}
		}
		animator.start()
	}

	/**
	 * Read by updatePortrait and sideAnim to stop touching a window that is gone.
	 */
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		detached = true
	}

	/**
	 * FLAG_NOT_FOCUSABLE keeps key input going to the windows behind. FLAG_LAYOUT_NO_LIMITS lets
	 * positions extend past the screen.
	 */
	protected open fun flags(): Int =
		WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

	protected open fun fullscreen(): Boolean = false

	/**
	 * Read once, in the constructor, to choose MATCH_PARENT over WRAP_CONTENT width.
	 */
	protected open fun widthFullscreen(): Boolean = false

	protected open fun defaultAlpha(): Float = 1F

	/**
	 * Called on each move once dragging has begun.
	 */
	open fun onDrag() {}

	/**
	 * clickAvailable is true when the release stayed under the tap threshold.
	 */
	open fun onDrop(clickAvailable: Boolean, currentX: Int, currentY: Int) {}

	open fun onDismiss() {}

	open fun onUpdatePortrait() {}
}
