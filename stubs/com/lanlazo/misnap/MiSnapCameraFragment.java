// A stand-in for the MiSnap capture SDK's camera fragment: it shows the camera preview, hands
// each preview frame to the analyzer that createAnalyzer returns and, once the analyzer accepts
// one, posts an OnCapturedFrameEvent whose intent holds that frame as JPEG; a ShutdownEvent
// releases the camera and posts OnShutdownEvent.
package com.lanlazo.misnap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.lanlazo.misnap.analyzer.IAnalyzer;
import com.lanlazo.misnap.analyzer.MiSnapAnalyzer;
import com.lanlazo.misnap.events.OnCapturedFrameEvent;
import com.lanlazo.misnap.events.OnShutdownEvent;
import com.lanlazo.misnap.events.ShutdownEvent;
import com.lanlazo.misnap.params.ParameterManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

import de.greenrobot.event.EventBus;

/**
 * onCreate builds the analyzer from the extras of the hosting activity's intent and registers for
 * bus events. The SurfaceView's callbacks open the camera when the surface is created and release
 * it when it is destroyed. A frame is skipped when it is shorter than width times height or the
 * analyzer rejects it. Once a frame is accepted, the preview callback is cleared, so each preview
 * posts at most one capture event. releaseCamera is null-guarded, so onDestroy, surfaceDestroyed
 * and ShutdownEvent can each call it in any order.
 */
public class MiSnapCameraFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static final String RESULT_PICTURE_DATA = "com.lanlazo.misnap.PICTURE_DATA";
    public static final String RESULT_MIBI_DATA = "com.lanlazo.misnap.MIBI_DATA";

    private Camera camera;
    private IAnalyzer analyzer;

    /** The capture's device and session data that goes with the image. */
    public String buildMibiData(Context context, String uuid) {
        try {
            return new JSONObject().put("UUID", uuid).put("Package", context.getPackageName())
                    .put("Device", Build.MANUFACTURER + " " + Build.MODEL).put("OS", Build.VERSION.RELEASE).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public IAnalyzer createAnalyzer(ParameterManager parameterManager) {
        return new MiSnapAnalyzer(getActivity(), parameterManager, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyzer = createAnalyzer(new ParameterManager(getActivity().getIntent()));
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SurfaceView preview = new SurfaceView(getActivity());
        preview.getHolder().addCallback(this);
        return preview;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        releaseCamera();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = Camera.open();
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            releaseCamera();
            return;
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (data == null || data.length < size.width * size.height || !analyzer.analyze(data, size.width, size.height)) {
            return;
        }
        camera.setPreviewCallback(null);
        Intent result = new Intent();
        result.putExtra(RESULT_PICTURE_DATA, toJpeg(data, size.width, size.height));
        result.putExtra(RESULT_MIBI_DATA, buildMibiData(getActivity(), UUID.randomUUID().toString()));
        EventBus.getDefault().post(new OnCapturedFrameEvent(result));
    }

    public void onEvent(ShutdownEvent event) {
        releaseCamera();
        EventBus.getDefault().post(new OnShutdownEvent());
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** The frame's luminance (the Y plane of NV21) as a grey JPEG. */
    static byte[] toJpeg(byte[] nv21, int width, int height) {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int luma = nv21[i] & 0xff;
            pixels[i] = 0xff000000 | luma << 16 | luma << 8 | luma;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
