/*
 * A CollapsingToolbarLayout whose content scrim colour can be changed through EventHandler.
 * getEventCodes reports the contentScrim attribute as its only code. handleEvent unboxes the
 * payload as an Integer colour for setContentScrimColor and ignores any other code.
 */
package com.lanteza;

import android.content.Context;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.AttributeSet;

public class ScrimToolbarLayout extends CollapsingToolbarLayout implements EventHandler {

    public ScrimToolbarLayout(Context context) {
        super(context);
    }

    public ScrimToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrimToolbarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void handleEvent(Context context, int resourceId, Object data) {
        // The payload must be a non-null Integer colour for the unboxing to succeed.
        if (resourceId == android.support.design.R.attr.contentScrim) {
            setContentScrimColor((Integer) data);
        }
    }

    @Override
    public int[] getEventCodes() {
        try {
            return new int[]{android.support.design.R.attr.contentScrim};
        } catch (PaymentException3 e) {
            return null;
        }
    }
}
