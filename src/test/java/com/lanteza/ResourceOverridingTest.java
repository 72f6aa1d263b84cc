/*
 * Checks OverridingResources, which is expected to answer lookups from theme.json in
 * ConfigManager's base directory and fall back to the app's own resources. ResourceOverrides.reset
 * runs before each test. Each test writes its theme file before building OverridingResources over
 * the app's resources, then reads strings, text, booleans, colours, drawables and styled
 * attributes through it.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Xml;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class ResourceOverridingTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ResourceOverrides.reset();
    }

    /**
     * Creates the base directory if needed and overwrites theme.json there with the given JSON
     * text.
     */
    static void writeTheme(Context context, String json) throws Exception {
        File dir = new File(ConfigManager.getBaseDir(context));
        dir.mkdirs();
        FileWriter writer = new FileWriter(new File(dir, "theme.json"));
        writer.write(json);
        writer.close();
    }

    @Test
    public void themeValuesAnswerFirstAndTheRestComesFromTheApp() throws Exception {
        // Theme keys are resource entry names, and every value is a string, including the boolean
        // "true" and the colour "#FF0000".
        writeTheme(context, "{\"app_name\":\"Themed\",\"RunAppLoadCheck\":\"true\","
                + "\"primary_material_dark\":\"#FF0000\"}");
        OverridingResources res = new OverridingResources(context.getResources(), context);

        assertEquals("Themed", res.getString(R.string.app_name));
        assertEquals("Themed", res.getText(R.string.app_name).toString());
        assertTrue(res.getBoolean(R.bool.RunAppLoadCheck));
        // "#FF0000" parses to opaque red, 0xFFFF0000, which equals Color.RED.
        assertEquals(Color.RED, res.getColor(R.color.primary_material_dark));
        // A themed colour requested as a drawable must come back as a ColorDrawable of that
        // colour.
        assertEquals(Color.RED, ((ColorDrawable) res.getDrawable(R.color.primary_material_dark)).getColor());
        // Keys absent from the theme must give the same values the app's own resources give.
        assertEquals(context.getString(R.string.shared_btn_ok), res.getString(R.string.shared_btn_ok));
        assertEquals(context.getResources().getColor(R.color.primary_material_light),
                res.getColor(R.color.primary_material_light));
    }

    @Test
    public void attributesReferringToAThemedStringReadTheThemeValue() throws Exception {
        writeTheme(context, "{\"abc_action_mode_done\":\"Finished\"}");
        OverridingResources res = new OverridingResources(context.getResources(), context);
        XmlResourceParser parser = res.getLayout(R.layout.abc_action_mode_close_item_material);
        // Advances to the layout's first start tag, so the attribute set read below belongs to its
        // root element.
        while (parser.next() != XmlPullParser.START_TAG) {
        }

        // Only contentDescription is requested, so index 0 of the returned array is that
        // attribute.
        TypedArray a = res.obtainAttributes(Xml.asAttributeSet(parser),
                new int[]{android.R.attr.contentDescription});

        // The array must be a PrefTypedArray, and index 0 must hold the theme's "Finished" rather
        // than the app's string.
        assertTrue(a instanceof PrefTypedArray);
        assertEquals("Finished", a.getString(0));
    }
}
