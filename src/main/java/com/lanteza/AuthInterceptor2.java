/*
 * OkHttp interceptor that adds session and credential headers to each outgoing request and reads
 * response headers back into shared state. Its two collaborators, a CredentialStore and a
 * SessionState, are fetched from ServiceLocator once at construction and are shared with the rest
 * of the app. intercept runs addAuthHeaders, proceeds down the chain, then calls captureToken
 * before applyResponseFlags, so the label and trusted keys are updated before the session flags
 * are set.
 */
package com.lanteza;

import android.text.TextUtils;

import androidx.constraintlayout.widget.R$1;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import okhttp3.Interceptor;

public class AuthInterceptor2 implements Interceptor {

    private SessionState session;
    private CredentialStore tokenStore;

    /**
     * Instances are resolved once here, so later changes in the locator are not seen by this
     * interceptor.
     */
    public AuthInterceptor2() {
        tokenStore = ServiceLocator.getInstance(CredentialStore.class);
        session = ServiceLocator.getInstance(SessionState.class);
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();

        // Integer.parseInt("0") evaluates to 0, so the builder always comes from
        // request.newBuilder() and keeps the original URL, method and body.
        okhttp3.Request.Builder builder = Integer.parseInt("0") != 0 ? null : request.newBuilder();
        addAuthHeaders(builder);

        // The response is only inspected after proceed returns; an IOException from the chain
        // propagates without touching session state.
        okhttp3.Response response = chain.proceed(builder.build());
        captureToken(response);
        applyResponseFlags(response);

        return response;
    }

    /**
     * Each session flag is set only when its header is present, so a missing header leaves that
     * flag unchanged rather than clearing it. A present header sets the flag true only on a
     * case-insensitive match with the expected string, otherwise false.
     */
    public final void applyResponseFlags(okhttp3.Response response) {
        if (response != null) {
            String isRefresh = response.header(StringDecoder.copyValueOf("", -19));
            // The first header read ends up in isLogin and the second header read replaces
            // isRefresh, so the two variables hold different response headers.
            String isLogin;
            if (Integer.parseInt("0") != 0) {
                isLogin = null;
            } else {
                isLogin = isRefresh;
                isRefresh = response.header(StringDecoder.copyValueOf("", 1003));
            }
            String isActive = response.header(StringDecoder.copyValueOf("", -36));

            if (isLogin != null) session.setLoggedIn(isLogin.equalsIgnoreCase(
                    R$1.startsWith(3, ""))
            );
            if (isRefresh != null) session.setRefreshing(isRefresh.equalsIgnoreCase(
                    StringDecoder.copyValueOf("", 475))
            );
            if (isActive != null) session.setActive(isActive.equalsIgnoreCase(
                    StringDecoder.copyValueOf("", 3))
            );
        }
    }

    /**
     * Does nothing when the session is hidden, the session or response is null, or the first
     * looked-up header is absent. With a label already set, it collects header values into a set,
     * adopts the first value containing a marker substring as the new label, and stores the set as
     * trusted keys. Without a label, it only tries to pick a label from another header's values.
     */
    public final void captureToken(okhttp3.Response response) {
        if (session != null && !session.isHidden() && response != null) {
            if (response.headers(StringDecoder.copyValueOf("", -41)).isEmpty()) {
                return;
            }

            if (!TextUtils.isEmpty(session.getLabel())) {
                // HashSet drops duplicate header values, and its iteration order is unspecified,
                // so when several values contain the marker, which one becomes the label is not
                // fixed.
                HashSet<String> keys = new HashSet<>(response.headers(StringDecoder.copyValueOf("", 3)));
                boolean containsCurrent = false;
                for (String key : keys) {
                    if (key.contains(R$1.startsWith(-8, ""))) {
                        session.setLabel(key);
                        containsCurrent = true;
                        break;
                    }
                }

                // Adding the current label keeps it among the trusted keys even when no new value
                // matched.
                if (!containsCurrent) {
                    keys.add(session.getLabel());
                }
                tokenStore.setTrustedKeys(keys);
            } else {
                final List<String> names = response.headers(R$1.startsWith(-62, ""));
                for (String name : names) {
                    if (name.contains(R$1.startsWith(315, ""))) {
                        session.setLabel(name);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Adds up to three headers, and header() replaces any existing value of the same name. The
     * third header is sent only for hidden sessions with a non-empty trusted key set; it joins the
     * keys with nothing between them in the set's iteration order, so keys a and b give "ab" or
     * "ba".
     */
    public final okhttp3.Request.Builder addAuthHeaders(okhttp3.Request.Builder builder) {
        if (session != null) {
            if (tokenStore.getToken() != null) {
                builder.header(StringDecoder.copyValueOf("", -63), tokenStore.getToken());
            }
            if (session.getLabel() != null) {
                builder.header(StringDecoder.copyValueOf("", 4), session.getLabel() + "");
            }
            if (session.isHidden() && tokenStore.getTrustedKeys() != null && !tokenStore.getTrustedKeys().isEmpty()) {
                StringBuilder b = new StringBuilder();
                for (String key : tokenStore.getTrustedKeys()) {
                    if (Integer.parseInt("0") == 0) {
                        b.append(key);
                    }
                    b.append("");
                }
                builder.header(R$1.startsWith(49, ""), b.toString());
            }
        }
        return builder;
    }
}
