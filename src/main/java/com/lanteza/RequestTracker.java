/*
 * Tracks which session tokens have requests in flight, in a static set shared by every instance.
 * Constructing a tracker adds its request's token, and release or complete removes it.
 */
package com.lanteza;

import androidx.constraintlayout.widget.R$1;

import java.util.HashSet;
import java.util.Set;

import okhttp3.Request;

public  class RequestTracker {

    private static Set<String> activeTags = new HashSet<>();
    private MethodMetadata callbackHandler;
    private Request request;

    public RequestTracker(Request request, MethodMetadata callbackHandler) {
        this.request = request;
        // The tag must be a SessionToken; otherwise IllegalArgumentException is thrown before the
        // set changes.
        if (!(request.tag() instanceof SessionToken)) {
            throw new IllegalArgumentException(R$1.startsWith(243,""));
        }
        activeTags.add(getToken().getToken());
        this.callbackHandler = callbackHandler;
    }

    public static void clearTags() {
        activeTags.clear();
    }

    private final  SessionToken getToken() {
        return (SessionToken) request.tag();
    }

    private final void removeTag() {
        activeTags.remove(getToken().getToken());
    }

    /**
     * Tokens are stored once, so two trackers on the same token share one entry: after either
     * releases, isNew is true for both.
     */
    public boolean isNew() {
        return !activeTags.contains(getToken().getToken());
    }


    public Request getRequest() {
        return request;
    }

    public final void release() {
        removeTag();
    }

    public void complete() {
        removeTag();
    }

    public final MethodMetadata getCallback() {
        return callbackHandler;
    }
}
