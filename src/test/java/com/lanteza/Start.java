/*
 * Builds MainActivity, idles the main looper so posted start-up work runs, then measures and lays
 * out the decor view at exactly 1080 by 1920 pixels so the bitmap in draw has that size. The
 * native graphics mode lets Canvas drawing produce real pixels. draw and printTexts are static
 * helpers, and StartCamera reuses draw.
 */
package com.lanteza;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app as Android would, draws MainActivity into target/start/main.png and prints its texts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // MainApplication.onCreate has run; the screens get a plain HTTP client (see TestKernel)
        TestKernel.withPlainHttpClient();
        // setup() moves the activity through create, start, resume and visible before the looper
        // is idled.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force this size whatever the content wants, and layout places the view at
        // the origin, so draw sees a width of 1080 and a height of 1920.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        draw(root, "target/start/main.png");
        printTexts(root);
    }

    /** Draws a laid-out window into a PNG file. */
    static void draw(View root, String path) throws Exception {
        // createBitmap throws on a zero width or height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(path);
        // Creates the parent directories before writing; the path must have a parent directory, as
        // target/start does.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Drew " + out.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first. Only shown text views are printed, and only when they have
     * text or a hint; the hint is added in brackets after the text.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0 || hint != null) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + text + (hint != null ? " [" + hint + "]" : ""));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
