/*
 * One-method interface that receives the view a click came from.
 */
package com.lanteza;

import android.view.View;

public interface ViewActionHandler {
    void onViewClicked(View view);
}
