/*
 * TextView that applies style changes delivered as events. getEventCodes lists the Android
 * attribute ids it accepts, and handleEvent maps each id to the matching setter. Text color and
 * background accept either a typed object or an int color, while text, hint and size values are
 * cast directly.
 */
package com.lanteza;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class ThemedTextView extends TextView implements EventHandler {

    public ThemedTextView(Context context) {

        super(context);
    }

    public ThemedTextView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public ThemedTextView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    /**
     * eventInfo must match the code. Text and hint need a String and textSize needs a Float, and
     * other types there throw ClassCastException. Wrong types for color or background are ignored,
     * and codes not handled here do nothing.
     */
    @Override
    public void handleEvent( Context context, int eventCode, Object eventInfo) {

        switch (eventCode) {

            case android.R.attr.textColor: if(eventInfo instanceof ColorStateList){

                this.setTextColor(((ColorStateList) eventInfo));
            } else if(eventInfo instanceof Integer){

                this.setTextColor((Integer) eventInfo);
            }
                break;

            case android.R.attr.background: if(eventInfo instanceof Drawable){

                this.setBackground(((Drawable) eventInfo));
            } else if(eventInfo instanceof Integer){

                // An Integer is treated as an ARGB color, so 0xFFFF0000 becomes an opaque red
                // ColorDrawable.
                this.setBackground(new ColorDrawable((Integer) eventInfo));
            }
                break;

            case android.R.attr.text: this.setText(((String) eventInfo));break;

            case android.R.attr.hint: this.setHint(((String) eventInfo));break;

            // COMPLEX_UNIT_PX makes the value raw pixels, so 24f means 24 pixels at any density; a
            // null value fails when it is unboxed.
            case android.R.attr.textSize: this.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) eventInfo);break;
        }
    }

    @Override
    public int[] getEventCodes() {

        return new int[]{ android.R.attr.background, android.R.attr.text, android.R.attr.textColor, android.R.attr.textSize, android.R.attr.hint };
    }
}
