/*
 * Holds one action parsed from a JSONObject, then rewrites two of its fields through the shared
 * ResourceProvider. The constructor fills the fields, letting message fall back to action and
 * template to link, and then calls applyTemplates. That call turns the template into a translated
 * link and the message into a translated action. Both rewrites need a provider and source text
 * that splits into exactly two parts; otherwise the parsed values stand.
 */
package com.lanteza;

import androidx.constraintlayout.widget.R$1;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionPayload {

    public static final String KEY_TOKEN = "";

    public static final String KEY_USER_NAME = "";

    public static final String KEY_LINK = "";

    public static final String KEY_ACTION = "";

    public static final String KEY_ENABLED = "";

    public static final String KEY_SUBMIT_LABEL = "";

    public static final String KEY_NAME = "";

    public static final String KEY_MESSAGE = "";

    public static final String KEY_TEMPLATE = "";

    private static final Map<String, String> replacements;

    private String action;
    private boolean enabled;
    private String link;
    private String message;
    private String name;
    private String submitLabel;
    private String template;
    private String token;
    private String userName;

    public ActionPayload() {
    }

    /**
     * An absent key leaves its field null, or false for enabled. getString and getBoolean throw
     * JSONException on a missing or mistyped key, so a failure jumps to the catch, leaving later
     * fields at their defaults and skipping applyTemplates.
     */
    public ActionPayload(JSONObject payload) {
        try {
            this.token = payload.has(R$1.startsWith(4,"")) ? payload.getString(R$1.startsWith(110,"")) : null;
            this.userName = payload.has(StringDecoder.copyValueOf("",171)) ? payload.getString(StringDecoder.copyValueOf("",2793)) : null;
            this.link = payload.has(StringDecoder.copyValueOf("",15)) ? payload.getString(StringDecoder.copyValueOf("",-103)) : null;
            this.action = payload.has(R$1.startsWith(28,"")) ? payload.getString(R$1.startsWith(32,"")) : null;
            this.enabled = payload.has(R$1.startsWith(3,"")) ? payload.getBoolean(R$1.startsWith(94,"")) : false;
            this.submitLabel = payload.has(R$1.startsWith(495,"")) ? payload.getString(StringDecoder.copyValueOf("",1295)) : null;
            // A submit label equal to this compared string forces enabled to true, even when the
            // payload's flag was false or absent.
            if (this.submitLabel != null && this.submitLabel.equals(R$1.startsWith(101,"")))
                this.enabled = true;
            this.name = payload.has(StringDecoder.copyValueOf("",56)) ? payload.getString(StringDecoder.copyValueOf("",31)) : null;
            // These two lines must stay after action and link are read, because each uses one of
            // them as its fallback.
            this.message = payload.optString(R$1.startsWith(1591,""), this.action);
            this.template = payload.optString(StringDecoder.copyValueOf("",4), this.link);
            applyTemplates();
        }catch (JSONException exception){
            getClass().getSimpleName();
        }
    }

    static {
        replacements = new HashMap<>();
        replacements.put(StringDecoder.copyValueOf("",6), R$1.startsWith(-9,""));
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Expects a non-null template. String.split takes a regular expression, and only exactly two
     * pieces are used: they fill a format string whose translation becomes the link. One piece or
     * three leaves the link unchanged.
     */
    public void applyTemplate(ResourceProvider resourceProvider) {
        String[] split = getTemplate().split(StringDecoder.copyValueOf("",-9));
        if (split.length == 2) {
            String index0 = split[0];
            setLink(resourceProvider.translate(String.format(R$1.startsWith(97,""), index0.equals(R$1.startsWith(91,"")) ? StringDecoder.copyValueOf("",2) : split[0], split[1])));
        }
    }

    /**
     * Does nothing when no ResourceProvider instance is available.
     */
    public void applyTemplates() {
        ResourceProvider resourceProvider = ResourceProvider.getInstance();
        if (resourceProvider != null) {
            if (this.template != null) {
                applyTemplate(resourceProvider);
            }
            if (this.message != null) {
                resolveMessage(resourceProvider);
            }
        }
    }

    public String getTemplate() {
        return this.template;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAction() {
        return this.action;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getToken() {
        return this.token;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return this.link;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    /**
     * Writes its result into action, not message, so message keeps its source text. The
     * replacements map has a single entry, so the stored action is the translation with each match
     * of that key replaced by the key's translated value.
     */
    public void resolveMessage(ResourceProvider resourceProvider) {
        String[] split = getMessage().split(R$1.startsWith(6,""));
        if (split.length == 2) {
            String index0 = split[0];
            String translated = resourceProvider.translate(String.format(StringDecoder.copyValueOf("",56), index0.equals(R$1.startsWith(495,"")) ? R$1.startsWith(2301,"") : split[0], split[1]));
            String str = translated;
            for (String key : replacements.keySet()) {
                str = translated.replaceAll(key, resourceProvider.translate(replacements.get(key)));
            }
            setAction(str);
        }
    }

    public String getName() {
        return this.name;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSubmitLabel() {
        return this.submitLabel;
    }

    public void setSubmitLabel(String submitLabel) {
        this.submitLabel = submitLabel;
    }
}
