package com.lanteza;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import androidx.constraintlayout.widget.R$1;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Resources whose boolean, integer and string values can be overridden from the
 * default shared preferences while testing.
 */
public class PrefResources extends ResourceWrapper {

    private static final String TAG = PrefResources.class.getName();

    private Context context;
    private SharedPreferences prefs;
    // resource id -> preference key
    private SparseArray<String> keyMap;

    public PrefResources(AssetManager assets, DisplayMetrics metrics, Configuration config, Context context) {
        super(assets, metrics, config);

        if (AppFlags.isTesting()) {
            this.context = context;
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            loadKeys();
        }
    }

    @Override
    public String getString(int id) throws Resources.NotFoundException {
        String value = super.getString(id);
        String stringValue = (AppFlags.isTesting() && keyMap.indexOfKey(id) >= 0) ? prefs.getString(keyMap.get(id), value) : value;
        if (!stringValue.equals(value)) {
            StringBuilder builder = new StringBuilder();

            builder.append(StringDecoder.copyValueOf("\u0011)espj`lh`({oxcx|lu1", -2));
            builder.append(super.getResourceEntryName(id));
            builder.append(StringDecoder.copyValueOf("$-", -92));
            builder.append(value);
            builder.append(StringDecoder.copyValueOf("(\"tmqn'~hf~i-", 2337));
            builder.append(stringValue);
            builder.append(R$1.startsWith(39, "'n{ef,~k{dx|tg"));
        }

        return stringValue;
    }

    @Override
    public boolean getBoolean(int id) throws Resources.NotFoundException {
        boolean value = super.getBoolean(id);
        boolean boolVar = (AppFlags.isTesting() && keyMap.indexOfKey(id) >= 0) ? prefs.getBoolean(keyMap.get(id), value) : value;
        if (boolVar != value) {
            StringBuilder builder = new StringBuilder();

            builder.append(StringDecoder.copyValueOf("\u0014*8,-)%+-#e4\";&?9/(n", 475));
            builder.append(super.getResourceEntryName(id));
            builder.append(StringDecoder.copyValueOf("6?", 54));
            builder.append(value);
            builder.append(StringDecoder.copyValueOf("*$ros`)|j`xk/", 1155));
            builder.append(boolVar);
            builder.append(StringDecoder.copyValueOf("8\u007fhtq=mz45+-#6", 56));
        }

        return boolVar;
    }

    @Override
    public int getInteger(int id) throws Resources.NotFoundException {
        int value = super.getInteger(id);
        int intValue = value;
        String property = (AppFlags.isTesting() && keyMap.indexOfKey(id) >= 0) ? prefs.getString(keyMap.get(id), null) : null;
        int intValue2;
        if (property != null) {
            if (property.length() > 0) {
                try {
                    intValue2 = Integer.parseInt(property);
                } catch (NumberFormatException e) {
                    String str = TAG;
                    e.toString();
                    intValue2 = intValue;
                }
                intValue = intValue2;
            }
        }

        if (intValue != value) {
            StringBuilder builder = new StringBuilder();

            builder.append(StringDecoder.copyValueOf("Wo\u007fintzvnf\"qavirzjo+", -104));
            builder.append(super.getResourceEntryName(id));
            builder.append(R$1.startsWith(93, "}v"));
            builder.append(value);
            builder.append(StringDecoder.copyValueOf("'/gxf{4cw{m|:", 14));
            builder.append(intValue);
            builder.append(R$1.startsWith(399, "/vc}~4fsclpt|o"));
        }

        return intValue;
    }

    // Reads the preference keys from an XML resource and maps them to the matching resource ids.
    private void loadKeys() {
        keyMap = new SparseArray<>();

        XmlResourceParser parser = getXml(getIdentifier(StringDecoder.copyValueOf("#&002*<489.", 115), StringDecoder.copyValueOf(";))", 2915), context.getPackageName()));
        try {
            for (int eventType = parser.next(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = parser.getAttributeValue(StringDecoder.copyValueOf("ivwt?)({jbnal}!q\u007fva{|r9{vw4}mu02$1l%+\"5' .", 3233), R$1.startsWith(235, " )4"));
                    if (name == null) {
                        continue;
                    }
                    int id = findResourceId(name);
                    if (id > 0) {
                        keyMap.put(id, name);
                    }
                }
            }
        } catch (IOException | XmlPullParserException e) {
            String str = TAG;
            StringDecoder.copyValueOf("Bz{ey,\u007fk{bxwe}{q7zvuwy|p?psgeawcikl*em`k|*1", 7);
        }
    }

    private int findResourceId(String name) {
        try {
            String[] types = new String[]{StringDecoder.copyValueOf("l43+-#", 63), R$1.startsWith(44, "nbac"), StringDecoder.copyValueOf("oi|lmn~", 38)};
            for (String type : types) {
                int id = getIdentifier(name, type, context.getPackageName());
                if (id > 0) {
                    return id;
                }
            }

            StringBuilder builder = new StringBuilder();
            builder.append(R$1.startsWith(189, "z{k\u00103'%!7#)+,\u0001.5>to3>'?0;q#x?358}7;`'-1d.#>ri"));
            builder.append(name);
        } catch (ResourceLookupException e) {
        }
        return 0;
    }
}
