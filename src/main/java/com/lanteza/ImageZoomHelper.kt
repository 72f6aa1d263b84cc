/*
 * Adds pinch-zoom and drag-panning to an ImageView by scaling its image matrix and scrolling the
 * view. Touch events switch between two modes: one pointer pans through clamped scrollBy calls,
 * and two pointers turn the change in finger spacing into a new scale. Every scale change goes
 * through applyTransform, which clamps the scale, sets the matrix, and scrolls either to keep the
 * pinch focus in place or to centre the image. setBitmap must run before gestures do anything
 * useful, because it records the image size and the fit scale that defines the zoom range.
 */
package com.lanteza;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.`R$1`;

@Suppress("deprecation", "NAME_SHADOWING")
open class ImageZoomHelper(val imageView:ImageView, activity: Activity) : View.OnLayoutChangeListener {

    private var scale = 1.0f
    /**
     * Last scale written to the matrix. applyTransform returns early when this equals scale, which
     * also skips its scroll update.
     */
    private var appliedScale = scale
    /**
     * Fallback sizes for viewWidth and viewHeight while the view still measures 0, for example
     * before its first layout.
     */
    private var defaultWidth:Int = 0
    private var defaultHeight:Int = 0
    private var imageWidth:Int = 0
    private var imageHeight:Int = 0

    /**
     * Midpoint of the two touches in view pixels, captured once per pinch together with limitX and
     * limitY.
     */
    private var focusX:Int = 0
    private var focusY:Int = 0

    /**
     * Distance in pixels that the two touches have to spread apart
     * to double the scale; derived from the screen diagonal.
     */
    private var zoomBase = 300.0f
    /**
     * True from a second pointer going down until a pointer goes up or fewer than two remain.
     * While it is true, ACTION_MOVE zooms instead of panning.
     */
    private var pinching = false
    /**
     * Scale at the start of the pinch. Each target scale is computed from this value and the total
     * spacing change, not from the previous move.
     */
    private var startScale = 1.0f
    private var lastTouchX:Float = 0.0f
    private var lastTouchY:Float = 0.0f
    private var gestureOrigin = 0.0f
    /**
     * Both limits are overwritten by updateScale: minScale becomes the fit scale and maxScale
     * becomes the fit scale times zoomMultiplier.
     */
    private var minScale = 1.0f
    private var maxScale = 5.0f
    private var zoomMultiplier = 2.0f

    /**
     * Unscaled image coordinate that should stay under the focus point, or -1, which makes
     * applyTransform centre the image on that axis.
     */
    private var limitX = 0
    private var limitY = 0

    private val viewWidth: Int
        get() = if (imageView.measuredWidth == 0) defaultWidth else imageView.measuredWidth

    private val viewHeight: Int
        get() = if (imageView.measuredHeight == 0) defaultHeight else imageView.measuredHeight

    /*
     * used to get the screen size,
     * which we use to calculate
     * "these many pixels are the
     * equivalent of zooming twice"
     */
    var screenSize = Point()

    init {
        @Suppress("DEPRECATION")
        imageView.addOnLayoutChangeListener(this)
        activity.windowManager.defaultDisplay.getSize(screenSize)
        // For a 1080x1920 screen the diagonal is about 2203 px, so zoomBase is about 881.
        // Spreading the fingers by 881 px then doubles the scale.
        zoomBase = Math.sqrt((screenSize.x * screenSize.x + screenSize.y * screenSize.y).toDouble()).toFloat() / 2.5f

        attachTouchListener()
    }

    /**
     * Reads pointer indexes 0 and 1, so it needs at least two pointers in the event.
     */
    private val spacingBetweenTwoTouches: (MotionEvent) -> Float = {
        event ->

        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)

        Math.sqrt((x * x + y * y).toDouble()).toFloat()
    }

    private fun attachTouchListener() {
        imageView.setOnTouchListener { _, event ->
            when(event.action) {

                MotionEvent.ACTION_DOWN ->
                {
                    // Starting point for the pan deltas computed in ACTION_MOVE.
                    lastTouchX = event.x
                    lastTouchY = event.y
                }

                MotionEvent.ACTION_MOVE ->
                {
                    /**
                     * No support for zooming & panning at the same time.
                     */
                    if(pinching)
                    {
                        // No second touch
                        if(event.pointerCount < 2)
                        {
                            // A pointer was lost without a POINTER_UP, so the pinch ends and later
                            // moves pan instead.
                            pinching = false
                            return@setOnTouchListener true
                        }

                        if(scale * imageWidth >= viewWidth)
                        {
                            // The focus is captured only on the first move where the scaled image
                            // is wider than the view. For example, scrollX 100, focusX 300 and
                            // scale 2 give limitX 200. At scale 2.5, applyTransform then scrolls
                            // to 200*2.5-300 = 200, which keeps the same image point at x 300.
                            if(limitX == -1 && event.pointerCount > 1)
                            {
                                val x = (event.getX(0) + event.getX(1)) / 2.0f
                                focusX = x.toInt()
                                limitX = ((imageView.scrollX + focusX) / scale).toInt()
                            }
                        }
                        else
                        {
                            // The image is narrower than the view, so this axis is centred and the
                            // focus is captured again once the image outgrows the view.
                            limitX = -1
                        }

                        if(scale * imageHeight >= viewHeight)
                        {
                            if(limitY == -1 && event.pointerCount > 1)
                            {
                                val x = (event.getY(0) + event.getY(1)) / 2.0f
                                focusY = x.toInt()
                                limitY = ((imageView.scrollY + focusY) / scale).toInt()
                            }
                        }
                        else
                        {
                            limitY = -1
                        }

                        val spacing = spacingBetweenTwoTouches(event)
                        val diff = spacing - gestureOrigin

                        var targetScale = startScale

                        targetScale = when
                        {
                            // Spreading by diff multiplies the start scale by 1+diff/zoomBase.
                            // Closing by the same amount divides by that factor instead. With
                            // zoomBase 881, a change of +881 gives 2x and -881 gives 0.5x.
                            diff < 0.0f -> startScale / (1.0f - (diff / zoomBase))
                            diff >= 0.0f -> startScale * (1.0f + (diff / zoomBase))
                            else -> targetScale
                        }

                        // Changes of 0.005 or less are ignored, so finger jitter does not rebuild
                        // the matrix on every move.
                        if(Math.abs(scale - targetScale) > 0.005)
                        {
                            scale = targetScale
                            applyTransform()
                        }
                        return@setOnTouchListener true
                    }

                    val x = event.x
                    val y = event.y

                    // Finger deltas are inverted into scroll deltas: moving the finger left
                    // scrolls the content right. Each delta is then clamped to the scrollable
                    // range.
                    val dx = computeHorizontalScroll(lastTouchX - x)
                    val dy = computeVerticalScroll(lastTouchY - y)

                    imageView.scrollBy(dx, dy)
                    lastTouchX = x
                    lastTouchY = y
                }

                // Start multi-touch
                 MotionEvent.ACTION_POINTER_DOWN,
                 MotionEvent.ACTION_POINTER_2_DOWN ->
                {
                    // Snapshots the scale and finger spacing that all moves of this pinch are
                    // measured against. Both limits are reset so the focus is captured afresh.
                    pinching = true
                    startScale = scale

                    /**
                     * Record the initial spacing of the touches
                     * if the touches spread, zoom in
                     * if the touches become closer, zoom out
                     */
                    limitX = -1
                    limitY = limitX
                    gestureOrigin = spacingBetweenTwoTouches(event)
                }

                // End multi-touch up
                 MotionEvent.ACTION_POINTER_UP,
                 MotionEvent.ACTION_POINTER_2_UP ->
                {
                    // Panning continues from the finger that stays down, so the next move does not
                    // jump by the distance between the two fingers.
                    if (event.actionIndex == 0)
                    {
                        if (event.pointerCount > 1)
                        {
                            lastTouchX = event.getX(1)
                            lastTouchY = event.getY(1)
                        }
                    }
                    else if (event.actionIndex == 1)
                    {
                        if (event.pointerCount > 0)
                        {
                            lastTouchX = event.getX(0)
                            lastTouchY = event.getY(0)
                        }
                    }

                    pinching = false
                }

                MotionEvent.ACTION_UP ->
                {
                }

                else -> run {
                    StringDecoder.copyValueOf("^jijAdkli[gjg", 132)
                    StringBuilder().append(`R$1`.startsWith(561, "D|xzzay8|l~ri>|/%'cye")).append(event.action).toString()
                }
            }
            // Every event is consumed, so the view's own touch handling never runs.
            true
        }

    }

    /**
     * Returns the part of dX that keeps scrollX within 0 to scaledWidth-viewWidth. It returns 0
     * when the image is not wider than the view or when the step would reach or pass the left
     * edge. Example: view 1000, scaled width 1500, scrollX 450 and dX 80 ask for 530, which
     * exceeds the limit of 500, so it returns 50.
     */
    private fun computeHorizontalScroll(dX:Float):Int
    {
        val halfViewWidth = viewWidth
        val halfBitmapWidth = (imageWidth * scale).toInt()

        if(halfBitmapWidth > halfViewWidth) {
            val scrollRightLimit = halfBitmapWidth - halfViewWidth
            val curScrollX = imageView.scrollX

            val desiredScrollX = (curScrollX + dX).toInt()

            // Going beyond the right limit
            if (desiredScrollX > scrollRightLimit)
                return scrollRightLimit - curScrollX

            // Within the left limit
            if (desiredScrollX > 0)
                return dX.toInt()
        }

        return 0
    }

    /**
     * Vertical counterpart of computeHorizontalScroll, with the same clamping and the same 0
     * result at or past the top edge.
     */
    private fun computeVerticalScroll(dY: Float):Int
    {
        val halfViewHeight = viewHeight
        val halfBitmapHeight = (imageHeight * scale).toInt()

        if(halfBitmapHeight > halfViewHeight) {
            val scrollBottomLimit = halfBitmapHeight - halfViewHeight
            val curScrollY = imageView.scrollY

            val desiredScrollY = (curScrollY + dY).toInt()

            // Going beyond the bottom limit
            if (desiredScrollY > scrollBottomLimit)
                return scrollBottomLimit - curScrollY

            // Within the top limit
            if (desiredScrollY > 0)
                return dY.toInt()
        }

        return 0
    }

    /**
     * Centres the scaled image in the view. A smaller image gets a negative scroll: with view 1000
     * and image 800, scrollTo(-100) shifts it 100 px right.
     */
    private fun scrollImage()
    {
        val w = viewWidth
        val h = viewHeight

        val bW = (scale * imageWidth).toInt()
        val bH = (scale * imageHeight).toInt()

        val dx = w - bW
        val dy = h - bH

        imageView.scrollTo(-dx / 2, -dy / 2)
    }

    /**
     * The matrix scales from the top-left corner, so the scroll step positions the result. A -1
     * limit centres that axis. Otherwise it scrolls so limit*scale sits under the focus, at least
     * 0 and at most scaled size minus view size.
     */
    private fun applyTransform() {
        if (scale < minScale)
        {
            scale = minScale
        }

        if(scale > maxScale)
        {
            scale = maxScale
        }

        if(appliedScale == scale)
            return

        appliedScale = scale

        val w = viewWidth
        val h = viewHeight

        val bW = scale * imageWidth
        val bH = scale * imageHeight

        val transform = Matrix().apply {
            setScale(scale, scale)
        }

        imageView.imageMatrix = transform

        var dx = when(limitX)
        {
            -1 ->
            {
                (-(w - bW) / 2.0f).toInt()
            }
            else ->
            {
                var retVal = 0
                if(limitX * scale > focusX.toFloat())
                {
                    retVal = (limitX * scale - focusX.toFloat()).toInt()
                }

                // Caps the scroll so the image's right edge does not move inside the view.
                if(w + retVal > bW) {
                    retVal = (bW - w).toInt()
                }

                retVal
            }
        }

        var dy = when(limitY)
        {
            -1 ->
            {
                (-(h - bH) / 2.0f).toInt()
            }
            else ->
            {
                var retVal = 0
                if(limitY * scale > focusY.toFloat())
                {
                    retVal = (limitY * scale - focusY.toFloat()).toInt()
                }

                if(h + retVal > bH) {
                    retVal = (bH - h).toInt()
                }

                retVal
            }
        }

        imageView.scrollTo(dx, dy)
    }

    /**
     * The width and height arguments serve only as the fallback view size until the view is
     * measured.
     */
    fun setBitmap(bitmap: Bitmap, width:Int, height:Int)
    {
        imageHeight = bitmap.height
        imageWidth = bitmap.width

        defaultWidth = width
        defaultHeight = height

        imageView.setImageBitmap(bitmap)
        updateScale()
    }

    fun reapplyScale() { updateScale() }
       /**
        * Fits the whole image into the view using the smaller factor. For a 1080x1920 view and a
        * 2160x2160 image, the factors are 0.5 and 0.889, so the scale is 0.5 and the maximum is
        * 1.0. scrollImage then centres the image regardless of any pinch focus.
        */
       private fun updateScale()
       {
           val widthFactor = viewWidth.toFloat() / imageWidth
           val heightFactor = viewHeight.toFloat() / imageHeight

           scale = if(widthFactor > heightFactor) heightFactor else widthFactor

           minScale = scale
           maxScale = scale * zoomMultiplier
           applyTransform()
           scrollImage()
       }

    /**
     * Re-fits only when the new fit scale exceeds the current scale, meaning the view grew past
     * the image. A view that shrinks keeps its current zoom, and a re-fit discards any zoom or
     * pan.
     */
    override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int)
    {
        val cpy = scale

        val viewWidth = viewWidth
        val viewHeight = viewHeight

        val widthFactor = viewWidth.toFloat() / imageWidth
        val heightFactor = viewHeight.toFloat() / imageHeight

        val newScale = Math.min(widthFactor, heightFactor)

        if(cpy < newScale) {
            reapplyScale()
        }
    }
}
