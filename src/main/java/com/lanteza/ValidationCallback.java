/*
 * Callback that receives whether validation succeeded, plus any error messages.
 */
package com.lanteza;

import java.util.ArrayList;

public interface ValidationCallback {
    void onValidated(boolean success, ArrayList<String> errorMessages);
}
