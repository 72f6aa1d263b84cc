/*
 * The SurfaceView's holder callbacks own the camera: surfaceCreated opens it and starts the
 * preview, and surfaceDestroyed stops, releases and clears it, so camera is set only while the
 * surface exists. A tap on the overlay arms a one-shot preview callback, and onPreviewFrame turns
 * that single frame into a grey JPEG in the cache directory before reporting it.
 */
package com.lanteza;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanteza.features.rdc.CameraActivity;
import com.lanteza.features.rdc.CameraOverlay;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The check capture screen's fragment: the camera preview with a CameraOverlay framing the check;
 * a tap on the overlay takes the next preview frame as the picture and hands it to
 * CameraActivity.onCaptureFinished.
 */
public class DepositCapture extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Null before the surface exists, after it is destroyed, or when opening gave nothing.
     */
    Camera camera;

    public static DepositCapture newInstance(Bundle args) {
        DepositCapture fragment = new DepositCapture();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(getActivity());
        SurfaceView preview = new SurfaceView(getActivity());
        preview.getHolder().addCallback(this);
        layout.addView(preview);
        CameraOverlay overlay = new CameraOverlay(getActivity());
        overlay.setText(getString(R.string.deposit_capture_hint));
        overlay.setClickHandler(v -> {
            // A tap made while no camera is open does nothing.
            if (camera != null) {
                camera.setOneShotPreviewCallback(this);
            }
        });
        layout.addView(overlay);
        return layout;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = Camera.open();
        // Camera.open gives null on a device with no back-facing camera; then no preview runs and
        // overlay taps are ignored.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            // Reuses the teardown path so a camera whose preview could not be set up is released,
            // not held.
            surfaceDestroyed(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The picture size is the camera's current preview size; NV21 stores width*height
        // luminance bytes first, e.g. 640x480 gives 307200 pixels read from data.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // the frame's luminance (the Y plane of NV21) as a grey picture
        int[] pixels = new int[size.width * size.height];
        for (int i = 0; i < pixels.length; i++) {
            // data[i] & 0xff turns the signed byte into 0 to 255, and multiplying by 0x010101
            // copies it into red, green and blue, e.g. 0x80 gives 0x808080; the top byte sets full
            // alpha.
            pixels[i] = 0xff000000 | (data[i] & 0xff) * 0x010101;
        }
        // Each capture overwrites the same file in the app's cache directory.
        File picture = new File(getActivity().getCacheDir(), "deposit_capture.jpg");
        // try-with-resources closes the stream before the file's Uri is handed on.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(pixels, size.width, size.height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A failed write ends here without calling the activity.
            return;
        }
        ((CameraActivity) getActivity()).onCaptureFinished(Uri.fromFile(picture));
    }
}
