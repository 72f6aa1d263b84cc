/*
 * Static lifecycle and logging hooks that take an auth view; every method body is empty, so
 * calling them does nothing.
 */
package com.lanteza;

public abstract class Tracker {

    public static void setEnabled(ContractKeys.AuthView activity, boolean enabled) {
    }

    public static void onStart(ContractKeys.AuthView activity) {
    }

    public static void onStop(ContractKeys.AuthView activity) {
    }

    public static void onFinish(ContractKeys.AuthView activity) {
    }

    public static void log(ContractKeys.AuthView activity, String type, String message) {
    }
}
