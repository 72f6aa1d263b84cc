// A stand-in for the MiSnap capture SDK's event: a frame was accepted; returnIntent holds the result.
package com.lanlazo.misnap.events;

import android.content.Intent;

public class OnCapturedFrameEvent {

    public final Intent returnIntent;

    public OnCapturedFrameEvent(Intent returnIntent) {
        this.returnIntent = returnIntent;
    }
}
