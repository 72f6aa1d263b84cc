/*
 * Reads a JSON configuration string, checks that one section holds only colours, remaps several
 * sections through key maps and writes the results as files in a per-app base directory. A final
 * remapped map goes to the subclass's apply. The constructor reads three assets into keyA, keyB
 * and keyC and creates the base directory. load then runs parseConfig, loadRemote, restoreFromJson
 * and mergeAndApply in that order over the shared configJson. Each step may overwrite the shared
 * errorMessage field, which notifyListener reports through the Callback after resetting
 * ResourceOverrides. The static subDirectory is shared by all instances and changes the path that
 * every file operation uses.
 */
package com.lanteza;

import android.content.Context;
import android.graphics.Color;

import androidx.constraintlayout.widget.R$1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Map;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses only have to supply apply, which receives the map built from the section remapped
 * with keyA.
 */
public abstract class ConfigManager {

    private static final String TAG = ConfigManager.class.getSimpleName();

    public static final String PLACEHOLDER_H = "";
    public static final String PLACEHOLDER_W = "";
    public static final String PLACEHOLDER_B = "";
    public static final String PLACEHOLDER_M = "";
    public static final String PLACEHOLDER_C = "";
    public static final String PLACEHOLDER_R = "";

    /**
     * Set on each load call and read by notifyListener, so notifyListener needs load to have run
     * first.
     */
    private Callback listener;
    /**
     * Holds the message from the most recent failing step, so a later step's message replaces an
     * earlier one.
     */
    public String errorMessage;
    private DensityXmlParser resourceLoader;
    public JSONObject configJson;
    /**
     * The three key fields hold whole asset texts for resourceLoader.parseXml: keyA is used by
     * mergeAndApply, keyB by parseConfig and keyC by loadRemote.
     */
    private String keyA = null;
    private String keyB = null;
    private String keyC = null;
    public Context context;
    /**
     * Static and read on every getBaseDir call, so changing it moves the directory used by all
     * instances.
     */
    public static String subDirectory = null;

    /**
     * context must be assigned before loadKeys and ensureBaseDir, because both use it to reach
     * assets and the files directory.
     */
    public ConfigManager(Context context, DensityXmlParser loader) {
        this.context = context;
        this.resourceLoader = loader;
        loadKeys();
        ensureBaseDir();
    }

    /**
     * Each asset is read into its own fresh buffer. readAsset swallows read errors, so a missing
     * asset leaves its key with whatever text was read before the failure.
     */
    private final void loadKeys() {

        StringBuffer sb = new StringBuffer();
        readAsset(sb, StringDecoder.copyValueOf("", 111));
        keyB = sb.toString();

        sb = new StringBuffer();
        readAsset(sb, R$1.startsWith(85, ""));
        keyA = sb.toString();

        sb = new StringBuffer();
        readAsset(sb, R$1.startsWith(152, ""));
        keyC = sb.toString();

    }

    /**
     * Input that is null or equals PLACEHOLDER_H fails at once and notifies. Otherwise load
     * notifies only when parsing fails or mergeAndApply returns false. On success apply has run
     * and load itself does not call the listener.
     */
    public void load(String configStr, Callback listener) {

        this.listener = listener;

        if (configStr != null && !configStr.equals(PLACEHOLDER_H)) {
            // errorMessage is preset here, before any step runs; later steps overwrite it.
            errorMessage = R$1.startsWith(-92, "");
            try {
                configJson = new JSONObject(configStr);
            } catch (JSONException ex) {
                R$1.startsWith(6, "");
                errorMessage = R$1.startsWith(5, "");
                notifyListener();
                return;
            }

            // The three steps need configJson to be set, and they only record errors, so a failure
            // in one does not stop the next.
            parseConfig();
            loadRemote();
            restoreFromJson();
            if (!mergeAndApply()) {
                notifyListener();
            }
        } else {
            R$1.startsWith(4, "");
            errorMessage = StringDecoder.copyValueOf("", 50);
            notifyListener();
        }
    }

    /**
     * Returns true only when the remapped map is non-empty and has been passed to apply. A null
     * map from parseXml does not stop the method; it is handed to remapValues as it is.
     */
    private final boolean mergeAndApply() {

        JsonFlattener flattener = new JsonFlattener();
        Map<String, String> json = flattener.flatten(configJson, R$1.startsWith(22, ""));
        if (json == null) {
            StringDecoder.copyValueOf("", 3);
            return false;
        }
        Map<String, String> man = resourceLoader.parseXml(keyA);

        if (man == null) {
            StringDecoder.copyValueOf("", 223);
        }

        ContactMapper contactMapper = new ContactMapper();
        Map<String, String> result = null;
        try {
            result = contactMapper.remapValues(json, man, false);

            if (result == null) {
                R$1.startsWith(805, "");
                return false;
            }

            // An empty result falls through to false, which makes load notify the listener.
            if (result.size() > 0) {
                apply(result);
                return true;
            }

        } catch (ContactMapper.MappingException e) {
            StringDecoder.copyValueOf("", 5);
        }
        return false;
    }

    /**
     * The path is built from the app files directory, not from getBaseDir. For example, name "a"
     * resolves to <filesDir>/a. logEvent runs first, even when nothing exists to delete.
     */
    public void deleteFile(Context context, String name) {
        logEvent(name);
        StringBuilder nox = new StringBuilder();
        nox.append(context.getFilesDir().getAbsolutePath());
        nox.append(File.separator);
        nox.append(name);

        String path = nox.toString();
        File policyFile = new File(path);
        if (policyFile.exists()) {
            deleteRecursive(policyFile);
        }
    }

    /**
     * Validates the flattened section, remaps it through the keyB map, substitutes the result into
     * text and writes that text to a file in the base directory.
     */
    private final void parseConfig() {

        JsonFlattener flattener = new JsonFlattener();
        Map<String, String> json = flattener.flatten(configJson, R$1.startsWith(165, ""));
        if (json == null) {
            StringDecoder.copyValueOf("", 5);
            return;
        }
        // every non-empty value has to be a valid color
        for (Map.Entry<String, String> entry : json.entrySet()) {
            String value = entry.getValue();
            if (value != null) {
                try {
                    if (!value.equals(PLACEHOLDER_H)) {
                        // Values equal to PLACEHOLDER_H skip the check. The first value
                        // Color.parseColor rejects sets errorMessage and ends the method, so no
                        // file is written.
                        Color.parseColor(value);
                    }
                } catch (IllegalArgumentException ex) {
                    R$1.startsWith(-80, "");
                    errorMessage = R$1.startsWith(-85, "");
                    return;
                }
            } else {
                continue;
            }

        }

        Map<String, String> man = resourceLoader.parseXml(keyB);

        if (man == null) {
            R$1.startsWith(107, "");
            errorMessage = StringDecoder.copyValueOf("", 43);
            return;
        }
        ContactMapper contactMapper = new ContactMapper();
        Map<String, String> result = null;
        try {
            // A MappingException only sets errorMessage; result stays null and the null check
            // below ends the method.
            result = contactMapper.remapValues(json, man, false);
        } catch (ContactMapper.MappingException e) {
            errorMessage = StringDecoder.copyValueOf("", 31);
            StringDecoder.copyValueOf("", 5);
            e.getMessage();
        }

        if (result == null) {
            R$1.startsWith(325, "");
            errorMessage = StringDecoder.copyValueOf("", 481);
            return;
        }

        RecursiveSubstitutor r = new RecursiveSubstitutor();
        String jsonStr = null;
        // Every substitution exception sets errorMessage and makes jsonStr an empty string, so an
        // empty file is still written; only a null return skips writing.
        try {
            jsonStr = r.substitute(result, R$1.startsWith(78, ""));
        } catch (IllegalArgumentException e) {
            e.getMessage();
            errorMessage = R$1.startsWith(-62, "");
            jsonStr = "";
        } catch (IllegalStateException e) {
            errorMessage = StringDecoder.copyValueOf("", 4);
            e.getMessage();
            jsonStr = "";
        } catch (IOException e) {
            errorMessage = StringDecoder.copyValueOf("", 481);
            e.getMessage();
            jsonStr = "";
        }

        if (jsonStr == null) {
            errorMessage = R$1.startsWith(116, "");
            R$1.startsWith(36, "");
            return;
        } else {
            writeFile(jsonStr, StringDecoder.copyValueOf("", 24));
        }
    }

    /**
     * Follows the same path as parseConfig but without the colour check: it remaps through the
     * keyC map, passes true to remapValues and writes to its own file name.
     */
    public void loadRemote() {

        JsonFlattener flattener = new JsonFlattener();
        Map<String, String> json = flattener.flatten(configJson, R$1.startsWith(10, ""));
        if (json == null) {
            R$1.startsWith(6, "");
            errorMessage = R$1.startsWith(81, "");
            return;
        }

        Map<String, String> man = resourceLoader.parseXml(keyC);

        if (man == null) {
            R$1.startsWith(-14, "");
            errorMessage = R$1.startsWith(8, "");
            return;
        }

        ContactMapper contactMapper = new ContactMapper();
        Map<String, String> result = null;
        try {
            result = contactMapper.remapValues(json, man, true);
        } catch (ContactMapper.MappingException e) {
            errorMessage = StringDecoder.copyValueOf("", 231);
            StringDecoder.copyValueOf("", 825);
            e.getMessage();
        }

        if (result == null) {
            StringDecoder.copyValueOf("", 118);
            errorMessage = StringDecoder.copyValueOf("", 133);
            return;
        }

        RecursiveSubstitutor recursiveSubstitutor = new RecursiveSubstitutor();
        String jsonStr = null;
        try {
            jsonStr = recursiveSubstitutor.substitute(result, StringDecoder.copyValueOf("", 20));
        } catch (IllegalArgumentException e) {
            e.getMessage();
            errorMessage = R$1.startsWith(63, "");
            jsonStr = "";
        } catch (IllegalStateException e) {
            errorMessage = StringDecoder.copyValueOf("", 2193);
            e.getMessage();
            jsonStr = "";
        } catch (IOException e) {
            errorMessage = R$1.startsWith(5, "");
            e.getMessage();
            jsonStr = "";
        }

        if (jsonStr == null) {
            errorMessage = StringDecoder.copyValueOf("", 34);
            StringDecoder.copyValueOf("", 3);
        } else {
            writeFile(jsonStr, R$1.startsWith(3, ""));
        }
    }

    /**
     * mkdirs also creates any missing parents. The return value reflects subDirectory at the time
     * of the call.
     */
    public String ensureBaseDir() {
        File f = new File(getBaseDir(context));
        if (!f.exists()) {
            f.mkdirs();
        }
        return getBaseDir(context);
    }

    /**
     * Deletes the base directory itself, then recreates it empty, so later writeFile calls still
     * find their directory.
     */
    public void clearCache() {
        File f = new File(getBaseDir(context));
        this.deleteRecursive(f);
        this.ensureBaseDir();
    }

    /**
     * Builds <filesDir>[/subDirectory]/<name>. For example, subDirectory "x" gives
     * <filesDir>/x/<name>, while null gives <filesDir>/<name>.
     */
    public static String getBaseDir(Context ctx) {

        String s = subDirectory != null ? (File.separator + subDirectory) : PLACEHOLDER_H;
        StringBuilder nox = new StringBuilder();
        nox.append(ctx.getFilesDir().getAbsolutePath());
        nox.append(s);
        nox.append(File.separator);
        nox.append(StringDecoder.copyValueOf("", 44));

        return nox.toString();

    }

    /**
     * Resets ResourceOverrides before reporting, so the listener always sees the reset state.
     */
    public void notifyListener() {
        ResourceOverrides.reset();
        listener.onResult(errorMessage);
    }

    /**
     * Appends each line followed by "\n", so line endings come out as "\n" and a final newline is
     * added even when the file lacks one. Any failure is only printed.
     */
    public final void readAsset(StringBuffer sb, String file) {
        try {

            InputStream stream = context.getResources().getAssets().open(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            String data;
            while ((data = reader.readLine()) != null) {
                sb.append(data);
                sb.append("\n");
            }
            reader.close();
            stream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates or truncates the file inside the current base directory. setSubDirectory does not
     * create the new directory; only ensureBaseDir or clearCache do. An IOException, including a
     * missing directory, is caught here and not reported to the caller.
     */
    public final void writeFile(String data, String filename) {
        try {

            OutputStream os = new FileOutputStream(new File(getBaseDir(context), filename));
            OutputStreamWriter writer = new OutputStreamWriter(os);

            writer.write(data);
            writer.flush();
            writer.close();
            os.close();

        } catch (IOException e) {
            R$1.startsWith(85, "");
        }
    }

    /**
     * Looks up SecureStorage through ServiceLocator and checks two keys built by adding fixed
     * suffixes to uid.
     */
    public void logEvent(String uid) {
        SecureStorage mon = (SecureStorage) ServiceLocator.get(SecureStorage.class);
        mon.hasKey(uid + StringDecoder.copyValueOf("", 3245));
        mon.hasKey(uid + R$1.startsWith(4, ""));
    }

    /**
     * Goes depth-first because File.delete fails on a directory that still has entries.
     */
    public final void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Writes the value to a file only when the key is present and its value is not an empty
     * string. A JSONException sets errorMessage, but load carries on.
     */
    public void restoreFromJson() {
        try {
            if (configJson.has(StringDecoder.copyValueOf("", 3))) {
                String value = configJson.getString(R$1.startsWith(-1, ""));
                if (!value.equals("")) {
                    writeFile(value, R$1.startsWith(3009, ""));
                    return;
                }
                R$1.startsWith(775, "");
            }
        } catch (JSONException ex) {
            R$1.startsWith(-55, "");
            errorMessage = R$1.startsWith(79, "");
        }
    }

    public String getKeyA() {

        return keyA;
    }

    /**
     * A value set here replaces the asset text that the next mergeAndApply passes to parseXml.
     */
    public void setKeyA(String keyA) {

        this.keyA = keyA;
    }

    public String getKeyB() {

        return keyB;
    }

    public void setKeyB(String keyB) {

        this.keyB = keyB;
    }

    public String getKeyC() {

        return keyC;
    }

    public void setKeyC(String keyC) {

        this.keyC = keyC;
    }

    public String getSubDirectory() {

        return subDirectory;
    }

    /**
     * Writes the static field through an instance, so the new path applies to every ConfigManager.
     */
    public void setSubDirectory(String subDirectory) {

        ConfigManager.subDirectory = subDirectory;
    }

    /**
     * Called only from mergeAndApply, and only with a non-empty map.
     */
    public abstract void apply(Map<String, String> config);

    /**
     * onResult receives errorMessage as it stands when notifyListener runs.
     */
    public interface Callback {
        void onResult(String errorMessage);
    }


}
