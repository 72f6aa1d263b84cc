// A stand-in for the MiSnap capture SDK's parameter manager: the capture job's name and its
// test-science mode, read from the extras of the intent that started the capture.
package com.lanlazo.misnap.params;

import android.content.Intent;

public class ParameterManager {

    public static final String KEY_JOB_NAME = "MiSnapJobName";
    public static final String KEY_TEST_SCIENCE_MODE = "MiSnapTestScienceMode";
    public static final int MODE_CAPTURE = 1;
    public static final int MODE_REPLAY = 2;
    public static final int MODE_ONE_DRAWABLE = 3;
    public static final int MODE_ONE_ASSET = 4;

    private final String jobName;
    private final int testScienceMode;

    public ParameterManager(Intent intent) {
        String name = intent.getStringExtra(KEY_JOB_NAME);
        jobName = name == null ? "" : name;
        testScienceMode = intent.getIntExtra(KEY_TEST_SCIENCE_MODE, 0);
    }

    public String getmJobName() {
        return jobName;
    }

    public boolean isTestScienceCaptureMode() {
        return testScienceMode == MODE_CAPTURE;
    }

    public boolean isTestScienceReplayMode() {
        return testScienceMode == MODE_REPLAY;
    }

    public boolean isTestScienceOneDrawableMode() {
        return testScienceMode == MODE_ONE_DRAWABLE;
    }

    public boolean isTestScienceOneAssetMode() {
        return testScienceMode == MODE_ONE_ASSET;
    }
}
