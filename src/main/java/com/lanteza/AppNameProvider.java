/*
 * Reports the current session URL from MainApplication as this item's name.
 */
package com.lanteza;

public class AppNameProvider extends NamedItem {

    @Override
    public String getName() {
        return MainApplication.getSessionUrl();
    }
}
