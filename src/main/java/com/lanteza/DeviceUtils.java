package com.lanteza;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.constraintlayout.widget.R$1;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.security.SecureRandom;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class DeviceUtils {

    public static boolean verbose;
    public static boolean enabled;

    static {
        try {
            enabled = false;
        } catch (AppRuntimeFailureR appRuntimeFailureR) {
            // do nothing
        }
    }

    public static String readRawResource(Context context, final int resId) {
        final InputStream inputStream = context.getResources().openRawResource(resId);
        final Writer writer = new StringWriter();

        try {
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, StringDecoder.copyValueOf("VPC+?", 3)));
            char[] buffer = new char[1024];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return writer.toString();
    }

    private static String generateRandomId() {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[6];
        random.nextBytes(bytes);

        StringBuilder result = new StringBuilder(18);
        for (byte b : bytes) {
            if (result.length() > 0) {
                result.append(":");
            }
            result.append(String.format(R$1.startsWith(44, ")=<W"), b));
        }
        return result.toString();
    }

    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(),
                    R$1.startsWith(3, "bjathamUbh"));
        } catch (AppRuntimeFailureR appRuntimeFailureR) {
            return null;
        }
    }

    public static String extractVersionNumber(String versionName) {
        String[] blocks;

        try {
            blocks = versionName.split(StringDecoder.copyValueOf("U!M", 14));
        } catch (Exception e) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < blocks.length; ++i) {
            String block = blocks[i];

            StringBuilder onlyDigits = new StringBuilder();
            boolean stop = false;
            for (int j = 0; j < block.length(); ++j) {
                char c = block.charAt(j);
                if (!Character.isDigit(c)) {
                    stop = true;
                    break;
                }
                onlyDigits.append(c);
            }

            String number = onlyDigits.toString();
            if (number.equals("")) {
                break;
            }

            if (builder.length() != 0) {
                builder.append('.');
            }
            builder.append(number);

            if (stop) {
                break;
            }
        }

        return builder.toString();
    }

    public static void hideKeyboard(Activity activity) {

        // Check if no view has focus. Otherwise, take the view that has focus
        View view = activity.getWindow().getCurrentFocus();
        if (view == null) {
            // If no view currently has focus, use the content view so the
            //   keyboard can still be hidden.
            view = activity.findViewById(android.R.id.content);
        }

        InputMethodManager inputManager =
                (InputMethodManager) activity.getSystemService(StringDecoder.copyValueOf("<8'--\u000569)60$", 85));
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getOrCreateDeviceId() {
        SecureStorage secureStorage = ServiceLocator.getInstance(SecureStorage.class);
        String deviceId = secureStorage.getRaw(SecureStorage.sharedKey);

        if (deviceId == null) {
            deviceId = generateRandomId();
            secureStorage.putRaw(SecureStorage.sharedKey, deviceId);
        }

        return deviceId;
    }

    public static int getDimensionInPixels(int id, Activity activity) {
        float result;

        try {
            result = activity.getResources().getDimension(id);
        } catch (AppRuntimeFailureR appRuntimeFailureR) {
            return 0;
        }

        return (int) result;
    }

}
