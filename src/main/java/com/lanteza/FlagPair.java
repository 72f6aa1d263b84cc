/*
 * Immutable pair of booleans, enabled and visible, fixed in the constructor; both fields are
 * final, so a pair never changes after creation.
 */
package com.lanteza;

public class FlagPair {

    private final boolean enabled;
    private final boolean visible;

    public FlagPair(boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }

    // ************************************** Public Methods **************************************

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

}
