// A stand-in for the MiSnap capture SDK's event: asks the capture fragment to shut down.
package com.lanlazo.misnap.events;

public class ShutdownEvent {

    public final int reason;

    public ShutdownEvent(int reason) {
        this.reason = reason;
    }
}
