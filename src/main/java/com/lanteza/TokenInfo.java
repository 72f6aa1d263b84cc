/*
 * Serializable token and URL pair, mapped by Gson from the names token and url, that can derive a
 * file name from the URL.
 */
package com.lanteza;

import androidx.constraintlayout.widget.R$1;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TokenInfo implements Serializable {
    @SerializedName("token")
    private String token;

    @SerializedName("url")
    private String url;

    public void setToken(String token) {
        this.token = token;
    }

    public String getFileName() {
        String result = null;

        // Null unless the URL contains a fixed marker; the name starts four characters after the
        // last occurrence of another marker.
        if (url.contains(R$1.startsWith(38, ""))) {
            result = url.substring(url.lastIndexOf(StringDecoder.copyValueOf("", 21)) + 4);
        }

        return result;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }
}
