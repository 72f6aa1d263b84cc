/*
 * Gson fills id, children, url and title from JSON keys, while path is unmapped and derived lazily
 * from url. Serializable also covers the nested children, since ArrayList and PageNode both
 * implement it.
 */
package com.lanteza;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/*
 * A page node with its child nodes, deserialized from JSON
 */

public class PageNode implements Serializable {

    @SerializedName("id")private String nodeId;
    @SerializedName("children")private ArrayList<PageNode> children;
    @SerializedName("url")private String url;
    @SerializedName("title")private String title;

    private String path;

    public String getId() {
        return nodeId;
    }

    public String getPath() {
        if (path == null)
        {
            // Cached on first call with one leading slash removed: "/a/b" → "a/b", "a/b" stays; a
            // null url throws NullPointerException.
            path = url.startsWith("/")? url.substring(1): url;
        }
        return path;
    }

    public ArrayList<PageNode> getChildren() {
        return children;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
