/*
 * Each test builds a capture screen, opens its camera by firing the preview surface's callbacks
 * through startPreview, feeds the camera shadow frames from frame() and checks the activity's
 * result. The check path also taps the overlay before a frame arrives; the SDK screen tests check
 * that a flat frame is ignored, that a document frame yields JPEG data and a released camera, and
 * that an Intent extra ends the screen cancelled.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.lanlazo.misnap.MiSnapBareActivity;
import com.lanlazo.misnap.MiSnapCameraFragment;
import com.lanteza.features.rdc.CameraActivity;
import com.lanteza.features.rdc.CameraOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

/** Check capture (CameraActivity with DepositCapture) and the capture SDK's screen, fed with frames made here. */
@RunWith(RobolectricTestRunner.class)
public class CaptureTest {

    /** Creates the fragment's preview surface, as the window would, and returns the camera it opened. */
    private static Camera startPreview(Fragment fragment) throws Exception {
        // The preview is the fragment's view itself or, when that view is a ViewGroup, its first
        // child.
        ViewGroup root = fragment.getView() instanceof ViewGroup ? (ViewGroup) fragment.getView() : null;
        SurfaceView preview = (SurfaceView) (root != null ? root.getChildAt(0) : fragment.getView());
        // The callbacks are copied first, as a callback may change the list while surfaceCreated
        // runs; surfaceCreated is where the fragment is expected to open its camera.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(preview.getHolder());
        }
        // The camera comes from the fragment's private field named camera, so renaming that field
        // breaks these tests.
        Field field = fragment.getClass().getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(fragment);
    }

    /** An NV21 frame: a dark border around a bright, finely striped middle, or one flat value. */
    private static byte[] frame(Camera camera, boolean document) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 is a full-size luma plane followed by a half-size chroma plane, hence width ×
        // height × 3 / 2, e.g. 640 × 480 gives 460,800 bytes; only luma is filled and chroma stays
        // 0.
        byte[] data = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // The middle is the open interval between a quarter and three quarters of each
                // side, e.g. columns 161 to 479 for width 640.
                boolean middle = x > size.width / 4 && x < size.width * 3 / 4 && y > size.height / 4 && y < size.height * 3 / 4;
                // Flat frames are 128 everywhere; document frames are 30 in the border and 180 on
                // even, 240 on odd middle columns, the casts wrapping 180 and 240 to negative
                // bytes that still read back as those values unsigned.
                data[y * size.width + x] = (byte) (!document ? 128 : middle ? (x % 2 == 0 ? 180 : 240) : 30);
            }
        }
        return data;
    }

    @Test
    public void aTapOnTheOverlayEndsCameraActivityWithThePicture() throws Exception {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        Fragment capture = activity.getSupportFragmentManager().findFragmentById(R.id.deposit_capture_container);
        Camera camera = startPreview(capture);
        // The overlay is the second child of the capture fragment's view, the preview being the
        // first.
        CameraOverlay overlay = (CameraOverlay) ((ViewGroup) capture.getView()).getChildAt(1);

        // the overlay spans the screen and frames the check inside it
        assertEquals(MainApplication.getScreenHeight(activity), overlay.getMeasuredHeight());
        // Drawing once onto a bitmap of the overlay's size runs its onDraw, which fills
        // MainApplication.screenRect; its bottom is 85% of the height truncated, e.g. 1920 gives
        // 1632.
        overlay.draw(new Canvas(Bitmap.createBitmap(overlay.getMeasuredWidth(), overlay.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals((int) (overlay.getMeasuredHeight() * 0.85), MainApplication.screenRect.bottom);

        // A down at (50, 50) and an up 10 ms later at (52, 51): a short press moved by a couple of
        // pixels counts as a tap.
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 52, 51, 0));
        // With the tap registered, the next document frame is captured and the activity finishes
        // with RESULT_OK and a file URI whose file is not empty.
        shadowOf(camera).invokePreviewCallback(frame(camera, true));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File picture = new File(shadowOf(activity).getResultIntent().getData().getPath());
        assertTrue(picture.length() > 0);
    }

    @Test
    public void theSdkScreenRefusesADangerousIntent() {
        // The extra "next" holds another Intent, and the screen finishes with RESULT_CANCELED as
        // soon as it is set up.
        Intent intent = new Intent().putExtra("next", new Intent(Intent.ACTION_VIEW));
        MiSnapBareActivity activity = Robolectric.buildActivity(MiSnapBareActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void theSdkScreenReturnsTheFirstFrameItsAnalyzerAccepts() throws Exception {
        MiSnapBareActivity activity = Robolectric.buildActivity(MiSnapBareActivity.class).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(MiSnapCameraFragment.class.getSimpleName());
        Camera camera = startPreview(fragment);

        // A flat frame is not accepted, so the screen stays open.
        shadowOf(camera).invokePreviewCallback(frame(camera, false));
        assertFalse(activity.isFinishing());

        // The document frame is accepted: the result holds non-empty JPEG bytes under
        // RESULT_PICTURE_DATA and the camera has been released.
        shadowOf(camera).invokePreviewCallback(frame(camera, true));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        byte[] jpeg = shadowOf(activity).getResultIntent().getByteArrayExtra(MiSnapCameraFragment.RESULT_PICTURE_DATA);
        assertNotNull(jpeg);
        assertTrue(jpeg.length > 0);
        assertTrue(shadowOf(camera).isReleased());
    }
}
