/*
 * Loads, once per process until reset, every file in the configuration directory that parses as a
 * JSON object into one map from resource entry name to string, and looks resource ids up in it by
 * entry name. The typed getters parse that string and return null, rather than throwing, when
 * there is no entry or it does not parse. Images come from the same directory, named either by the
 * entry name plus .png or by the file name a JSON entry gives.
 */
package com.lanteza;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resource values and images the theme configuration wrote under ConfigManager.getBaseDir:
 * JSON files of resource entry name to value, and images named after resource entries.
 */
public class ResourceOverrides {
    /**
     * The shared instance; it stays until reset clears it.
     */
    private static ResourceOverrides instance;

    private final Context context;
    private final File dir;
    /**
     * Keys from all value files share this one map, so a key in two files keeps whichever file
     * listFiles returned last.
     */
    private final Map<String, String> values = new HashMap<>();

    private ResourceOverrides(Context context) {
        this.context = context;
        this.dir = new File(ConfigManager.getBaseDir(context));
        // listFiles gives null when the directory does not exist or cannot be read, which leaves
        // the map empty.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    readValues(file);
                }
            }
        }
    }

    /**
     * Only the first call builds the instance, keeping the application context when there is one
     * so the static field does not hold the caller's context; later calls ignore their argument.
     */
    public static synchronized ResourceOverrides getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new ResourceOverrides(app != null ? app : context);
        }
        return instance;
    }

    // Drops the loaded values so that the next getInstance reads the configuration again.
    public static synchronized void reset() {
        instance = null;
    }

    private void readValues(File file) {
        try {
            InputStream in = new FileInputStream(file);
            // The buffer is sized from the file length and filled in a loop, because a read may
            // return fewer bytes than asked; n counts the bytes actually read.
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            while (n < data.length) {
                int read = in.read(data, n, data.length - n);
                if (read < 0) {
                    break;
                }
                n += read;
            }
            in.close();
            JSONObject json = new JSONObject(new String(data, 0, n, "UTF-8"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Keys put before a JSONException stay in the map, since the catch below only
                // stops this file.
                values.put(key, json.getString(key));
            }
        } catch (IOException | JSONException e) {
            // not a value file (an image, or not JSON)
        }
    }

    /**
     * The id becomes its bare entry name, e.g. a string and a colour with the same entry name
     * share one value; an unknown id gives null.
     */
    private String valueOf(int id) {
        try {
            return values.get(context.getResources().getResourceEntryName(id));
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public String getString(int id) {
        return valueOf(id);
    }

    public Boolean getBoolean(int id) {
        String value = valueOf(id);
        // Only "true" or "false" in any case count, so "TRUE" gives true while "yes" or a missing
        // value gives null.
        if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) {
            return Boolean.valueOf(value);
        }
        return null;
    }

    public Integer getInteger(int id) {
        String value = valueOf(id);
        try {
            // Trimmed and read as decimal, so " 12 " gives 12 while "0x1F" gives null.
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Integer getColor(int id) {
        String value = valueOf(id);
        try {
            // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB", e.g. "#FF0000" gives
            // 0xFFFF0000; anything it rejects gives null.
            return value == null ? null : Color.parseColor(value.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // A colour value for the resource gives a plain colour drawable.
    public Drawable getDrawable(int id) {
        Integer color = getColor(id);
        return color == null ? null : new ColorDrawable(color);
    }

    // An image file named after the resource entry.
    public Drawable findDrawable(String name, Resources res) {
        // For name "logo" this reads logo.png in the configuration directory.
        return loadImage(new File(dir, name + ".png"), res);
    }

    // An image file whose name is the value given for the resource entry.
    public Drawable loadDrawable(String name, Resources res) {
        // Here the map value is a file name relative to the configuration directory, not a colour
        // or text.
        String file = values.get(name);
        return file == null ? null : loadImage(new File(dir, file), res);
    }

    private Drawable loadImage(File file, Resources res) {
        if (!file.isFile()) {
            return null;
        }
        // decodeFile returns null for a file that is not a decodable image, which becomes a null
        // drawable.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        return bitmap == null ? null : new BitmapDrawable(res, bitmap);
    }
}
