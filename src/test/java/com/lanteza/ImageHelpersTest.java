/*
 * Exercises ImageUtils, BitmapCache and ImageZoomHelper on a 200 by 100 blue bitmap, in native
 * graphics mode so encoding and decoding really run. The base64 string must hold no line breaks
 * and must decode to the same width. A second getInstance must return the same cache, still
 * holding the stored bitmap. The zoom helper is driven with synthetic touch events and read
 * through the image matrix scale and the view's scroll.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The image helpers: JPEG/base64 encoding, the retained bitmap cache, pinch zoom and pan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageHelpersTest {

    /**
     * Turns x,y pairs into one MotionEvent with a pointer per pair, ids 0, 1 and so on; four
     * floats such as 40,50,60,50 give two pointers, at (40,50) and (60,50).
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Both precisions are 1, and meta state, buttons, device, edge flags, source and flags are
        // all 0.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static float scaleOf(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // MSCALE_X is the horizontal scale of the image matrix, which the test reads as the zoom
        // level.
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void encodesCachesAndZoomsImages() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);

        String base64 = ImageUtils.bitmapToBase64(photo);
        assertFalse(base64.contains("\n"));
        // The decoder accepts input without line breaks, so the single-line string decodes as is.
        Bitmap decoded = BitmapFactory.decodeByteArray(Base64.decode(base64, Base64.DEFAULT), 0, Base64.decode(base64, Base64.DEFAULT).length);
        assertEquals(200, decoded.getWidth());

        BitmapCache cache = BitmapCache.getInstance(activity.getSupportFragmentManager(), 0.1f);
        cache.putBitmap("photo", photo);
        // Commits pending fragment transactions, so the second getInstance finds the cache already
        // in the fragment manager.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertSame(cache, BitmapCache.getInstance(activity.getSupportFragmentManager(), 0.1f));
        assertSame(photo, cache.getBitmap("photo"));

        ImageView view = new ImageView(activity);
        view.setScaleType(ImageView.ScaleType.MATRIX);
        ImageZoomHelper zoom = new ImageZoomHelper(view, activity);
        // Fitting 200 by 100 into 100 by 100 gives min(100/200, 100/100) = 0.5, the scale asserted
        // below.
        zoom.setBitmap(photo, 100, 100);
        view.layout(0, 0, 100, 100);
        assertEquals(0.5f, scaleOf(view), 0.001f);

        // two fingers spread far apart: the zoom stops at twice the fit
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 40, 50));
        // ACTION_POINTER_DOWN with index 1 shifted in puts the second finger down at (60,50), 20
        // px from the first.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 50, 60, 50));
        // The fingers go from 20 px to 2000 px apart, which would be a 100x zoom, but the scale
        // stops at 2 × 0.5 = 1.0.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 50, 2000, 50));
        assertEquals(1.0f, scaleOf(view), 0.001f);

        // one finger left: dragging pans, but not past the image's edge
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 50, 2000, 50));
        // A 50 px drag gives a scroll of 50; the next 950 px drag leaves it at 50, the pan held at
        // the edge.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 50));
        assertEquals(50, view.getScrollX());
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 1000, 50));
        assertEquals(50, view.getScrollX());
    }
}
