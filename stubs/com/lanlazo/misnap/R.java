// A stand-in for the MiSnap capture SDK's resource class: its layout and container id, which live
// in the app's resources.
package com.lanlazo.misnap;

public final class R {

    public static final class layout {
        public static final int misnap_activity = com.lanteza.R.layout.misnap_activity;
    }

    public static final class id {
        public static final int misnap_container = com.lanteza.R.id.misnap_container;
    }
}
