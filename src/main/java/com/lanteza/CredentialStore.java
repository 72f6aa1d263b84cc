/*
 * Guice singleton that holds an auth token and a set of trusted keys in memory. Each setter
 * replaces the whole value, and each getter returns the reference that was last set, which is null
 * until a setter runs.
 */
package com.lanteza;

import com.google.inject.Singleton;

import java.util.Set;

@Singleton
public class CredentialStore {

    private String token;
    private Set<String> trustedKeys;

    public Set<String> getTrustedKeys() {

        return trustedKeys;
    }

    public void setTrustedKeys(Set<String> trustedKeys) {

        try {

            this.trustedKeys = trustedKeys;
        } catch (CredentialException e) {
        }
    }

    public void setToken(String authToken) {

        try {

            token = authToken;
        } catch (CredentialException e) {
        }
    }

    public String getToken() {

        return token;
    }

}
