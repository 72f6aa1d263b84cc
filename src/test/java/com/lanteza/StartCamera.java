/*
 * Builds CameraActivity from its class with a default intent, idles the main looper so posted
 * setup work runs, and passes the decor view to Start.draw under native graphics mode.
 */
package com.lanteza;

import com.lanteza.features.rdc.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Starts the check capture screen as an intent would and draws it into target/start/camera.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCamera {

    @Test
    public void start() throws Exception {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Start.draw(activity.getWindow().getDecorView(), "target/start/camera.png");
    }
}
