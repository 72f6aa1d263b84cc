package com.lanteza;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.constraintlayout.widget.R$1;

import java.io.ByteArrayInputStream;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class AppConfigChecker {
    private static RemoteFetchTask loadTask;

    public static void loadFromXml(Context context, String xml) {
        try {
            if (xml.length() == 0) return;
            SharedPreferences sp = context.getSharedPreferences(StringDecoder.copyValueOf("", -72), 0);
            SharedPreferences.Editor ed = sp.edit();
            ed.clear();

            ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes(StringDecoder.copyValueOf("", 6)));
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // Not every parser supports this feature; parsing goes on without it.
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(is);
            Element root = document.getDocumentElement();
            // Each child element's tag selects the value type; its attribute gives the key.
            for (Node current = root.getFirstChild(); current != null; current = current.getNextSibling()) {
                if (current.getNodeType() != Node.ELEMENT_NODE) {
                    continue;
                }
                Element element = (Element) current;
                String type = element.getNodeName().toLowerCase(Locale.US);
                String name = element.getAttribute(R$1.startsWith(2597, ""));
                if (type.equals(StringDecoder.copyValueOf("", 6))) {
                    ed.putString(name, element.getTextContent());
                } else if (type.equals(R$1.startsWith(4, ""))
                        || type.equals(R$1.startsWith(3, ""))) {
                    ed.putInt(name, Integer.parseInt(element.getTextContent()));
                } else if (type.equals(StringDecoder.copyValueOf("", 26))
                        || type.equals(StringDecoder.copyValueOf("", 2301))) {
                    String value = element.getTextContent().toLowerCase(Locale.US);
                    ed.putBoolean(name, value.equals(R$1.startsWith(168, "")));
                }
            }
            ed.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void syncSettings() {
        try {
            if (loadTask == null) {
                loadTask = new RemoteFetchTask();
                loadTask.execute(new String[]{MainApplication.getProviderCommandUrl()});
            } else {
                loadTask.get(5, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean getBoolean2(Context context, String key, boolean defValue) {
        try {
            syncSettings();
            SharedPreferences sp = context.getSharedPreferences(R$1.startsWith(3, ""), 0);
            return sp.getBoolean(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defValue;
    }

    public static int getInt2(Context context, String key, int defValue) {
        try {
            syncSettings();
            SharedPreferences sp = context.getSharedPreferences(R$1.startsWith(5, ""), 0);
            return sp.getInt(key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defValue;
    }

    public static String getString2(Context context, String key, String defValue) {
        try {
            SharedPreferences sp = context.getSharedPreferences(StringDecoder.copyValueOf("", 43), 0);
            return sp.getString(key, defValue);
        } catch (DownloadException e) { }

        return null;
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(StringDecoder.copyValueOf("", -28), 0);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString(key, value);
        ed.apply();
    }

}
