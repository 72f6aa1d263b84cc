/*
 * A view drawn over the camera preview. It sizes itself to the chosen picture size, or to the
 * screen size when none is set. On the first draw it scales the shared relative capture rectangle
 * to pixels and keeps a copy of it. Each draw then shows a centered white caption near the top and
 * a green outline of that area. A short tap is passed once to the registered click handler, after
 * which all touches are swallowed.
 */
package com.lanteza.features.rdc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanteza.AppException;
import com.lanteza.MainApplication;
import com.lanteza.StringDecoder;

public class CameraOverlay
extends View implements View.OnTouchListener {
    private Paint paint;
    private Typeface typeface;
    private int textSize;
    private float strokeWidth;
    private int left;
    private int right;
    private int top;
    private int bottom;
    private Path path;
    private Rect textBounds;
    private final Context context;
    private int height = 0;
    private int width = 0;
    private String text = "";
    private Point touchStart;
    private View.OnClickListener clickListener;
    private boolean clickable;

    public CameraOverlay(Context context) {
        super(context);
        this.context = context;
        this.init();
    }

    public CameraOverlay(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.init();
    }

    public CameraOverlay(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        this.context = context;
        this.init();
    }

    private void init() {
        // The context must be a CameraActivity or this cast throws, so the view can only be built
        // inside that activity.
        this.width = MainApplication.getScreenWidth((CameraActivity) this.context);
        this.height = MainApplication.getScreenHeight((CameraActivity) this.context);
        if (MainApplication.pictureSize != null) {
            this.width = MainApplication.pictureSize.width;
            this.height = MainApplication.pictureSize.height;
        }
        // The view listens to its own touches so onTouch can tell taps apart from drags.
        this.setOnTouchListener(this);
        this.clickable = true;
        this.touchStart = new Point(0, 0);
    }

    // Outline of the capture area, left open along the top edge between the two corner stubs.
    private void drawFrame(Canvas canvas) {
        if (this.path == null) {
            this.path = new Path();
        }
        this.path.reset();
        // Starts 20 dp in from the top-left corner. At density 2 with left 100, the path starts at
        // x 140, runs around three sides, and ends at right minus 40, leaving a gap along the top
        // edge.
        this.path.moveTo(this.left + MainApplication.displayDensity * 20.0f, this.top);
        this.path.lineTo(this.left, this.top);
        this.path.lineTo(this.left, this.bottom);
        this.path.lineTo(this.right, this.bottom);
        this.path.lineTo(this.right, this.top);
        this.path.lineTo(this.right - 20.0f * MainApplication.displayDensity, this.top);
        canvas.drawPath(this.path, this.paint);
    }

    // Scales the relative capture rectangle to this view's size.
    private void updateBounds() {
        // Writes into the shared MainApplication.screenRect, so other readers of that rect see
        // this view's pixel bounds. For example, width 1080 and screenRectF.left 0.1 give
        // rect.left 108.
        Rect rect = MainApplication.screenRect;
        rect.left = (int) ((double) this.width * MainApplication.screenRectF.left);
        rect = MainApplication.screenRect;
        rect.right = (int) ((double) this.width * MainApplication.screenRectF.right);
        rect = MainApplication.screenRect;
        rect.top = (int) ((double) this.height * MainApplication.screenRectF.top);
        rect = MainApplication.screenRect;
        rect.bottom = (int) ((double) this.height * MainApplication.screenRectF.bottom);
    }

    public void setText(String string) {
        try {
            this.text = string;
        }
        catch (AppException appException) {
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Bounds, text size and stroke width are worked out only on the first draw. Later changes
        // to screenRectF are not picked up here.
        if (this.paint == null) {
            this.paint = new Paint();
            this.updateBounds();
            this.left = MainApplication.screenRect.left;
            this.right = MainApplication.screenRect.right;
            this.top = MainApplication.screenRect.top;
            this.bottom = MainApplication.screenRect.bottom;
            this.textSize = (int)(20.0f * MainApplication.displayDensity);
            this.strokeWidth = MainApplication.displayDensity * 2.0f;
        }
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        if (this.typeface == null) {
            // The font is created once, in bold style, from a decoded family name.
            this.typeface = Typeface.create(StringDecoder.copyValueOf("Mck~l~bol", Integer.parseInt("0") != 0 ? 1 : 165), 1);
        }
        this.paint.setTypeface(this.typeface);
        this.paint.setTextSize((float)this.textSize);
        if (this.textBounds == null) {
            this.textBounds = new Rect();
        }
        this.paint.setColor(-1);
        this.paint.getTextBounds(this.text, 0, this.text.length(), this.textBounds);
        // Centers the caption between the frame edges. With left 108, right 972 and a text width
        // of 200, x is 540 - 100 = 440. The baseline sits 12 px below textSize, for example at 72
        // when density is 3.
        canvas.drawText(this.text, (this.right + this.left) / 2 - this.textBounds.right / 2, this.textSize + 12, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        // -16711936 is opaque green in ARGB.
        this.paint.setColor(-16711936);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.drawFrame(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int n, int n2) {
        try {
            // Ignores the parent's measure specs and always asks for the picture or screen size
            // taken in init.
            this.setMeasuredDimension(this.width, this.height);
        }
        catch (AppException appException) {
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!this.clickable) {
            return true;
        }
        switch (motionEvent.getAction()) {
            // Action 0 is ACTION_DOWN. The press point is stored for comparison on release.
            case 0: {
                this.touchStart.x = (int)motionEvent.getX();
                this.touchStart.y = (int)motionEvent.getY();
                break;
            }
            case 1: {
                // A release close to the press point counts as a single click.
                if (Math.abs(this.touchStart.x - (int)motionEvent.getX()) <= MainApplication.displayDensity * 12.0f
                        && Math.abs(this.touchStart.y - (int)motionEvent.getY()) <= MainApplication.displayDensity * 12.0f
                        && this.clickListener != null) {
                    // Turning clickable off makes the listener fire at most once. Nothing here
                    // turns it back on.
                    this.clickable = false;
                    // The listener receives null instead of this view.
                    this.clickListener.onClick(null);
                    return true;
                }
                break;
            }
            case 2: {
                break;
            }
            // Action 3 is ACTION_CANCEL, which clears the stored press point.
            case 3: {
                this.touchStart.x = 0;
                this.touchStart.y = 0;
                return true;
            }
            default: {
                return true;
            }
        }
        return true;
    }

    public void setClickHandler(View.OnClickListener onClickListener) {
        try {
            this.clickListener = onClickListener;
        }
        catch (AppException appException) {
        }
    }
}
