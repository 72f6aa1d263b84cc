/*
 * Runnable that forwards its stored ApiCallResult to EventBusRelay.postToBus when run, swallowing
 * any DelayException.
 */
package com.lanteza;

public final class BusRunnable implements Runnable {
    private final ApiCallResult target;

    public BusRunnable(ApiCallResult apiCallResult) {
        this.target = apiCallResult;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            EventBusRelay.postToBus(this.target);
        } catch (DelayException unused) {
        }
    }
}
