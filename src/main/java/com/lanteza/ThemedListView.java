/*
 * List view that a theming source can restyle at runtime. getEventCodes advertises the background
 * and divider attributes, and handleEvent applies a Drawable or an Integer color to either one.
 * Background changes go through the overridden setters, which put the previous padding back after
 * the drawable is swapped, so a themed background does not move the list content.
 */
package com.lanteza;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ListView;

public class ThemedListView extends ListView implements EventHandler {
    public ThemedListView(Context context) {
        super(context);
    }

    public ThemedListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ThemedListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void handleEvent(Context context, int i, Object obj) {
        // A code other than the two attributes, or a value that is neither a Drawable nor an
        // Integer, is ignored.
        if (i != android.R.attr.background) {
            if (i != android.R.attr.divider) {
                return;
            }
            if (obj instanceof Drawable) {
                setDivider((Drawable) obj);
                return;
            } else if (obj instanceof Integer) {
                // ListView takes the divider height from the drawable, and a ColorDrawable has no
                // intrinsic height. The height read beforehand is therefore set again after the
                // color divider; parseInt is 0, so that divider is applied.
                int dividerHeight = getDividerHeight();
                if (Integer.parseInt("0") != 0) {
                    dividerHeight = 1;
                } else {
                    setDivider(new ColorDrawable(((Integer) obj).intValue()));
                }
                setDividerHeight(dividerHeight);
                return;
            } else {
                return;
            }
        }
        if (obj instanceof Drawable) {
            // Goes through the padding-preserving setBackground override below.
            setBackground((Drawable) obj);
        } else if (obj instanceof Integer) {
            setBackground(new ColorDrawable(((Integer) obj).intValue()));
        }
    }

    @Override
    public int[] getEventCodes() {
        // parseInt is 0, so the array is {background, divider} in that order.
        int[] iArr = new int[2];
        if (Integer.parseInt("0") == 0) {
            iArr[0] = android.R.attr.background;
        }
        iArr[1] = android.R.attr.divider;
        return iArr;
    }

    // Keeps the current padding across the background change.
    @Override // android.view.View
    public void setBackground(Drawable drawable) {
        // All four paddings are read before the superclass call, because a background drawable
        // with its own padding can replace them.
        int padding = getPaddingLeft();
        String str = "0";
        int parseInt = Integer.parseInt("0");
        int left = 1;
        int step;
        int savedLeft;
        // Trace with padding 8, 4, 8, 4 (left, top, right, bottom): parseInt is 0, so savedLeft is
        // 8 and top is 4. str "0" then gives right 8 and bottom 4. Step 15 runs
        // super.setBackground, and str "0" restores left 8, ending in setPadding(8, 4, 8, 4).
        if (parseInt != 0) {
            step = 10;
            savedLeft = 1;
        } else {
            int paddingTop = getPaddingTop();
            step = 8;
            savedLeft = padding;
            padding = paddingTop;
            str = "4";
        }
        int top;
        if (step != 0) {
            int paddingRight = getPaddingRight();
            step = 0;
            top = padding;
            padding = paddingRight;
            str = "0";
        } else {
            step += 12;
            top = 1;
        }
        int right;
        if (Integer.parseInt(str) != 0) {
            step += 14;
            right = 1;
        } else {
            int paddingBottom = getPaddingBottom();
            step += 15;
            right = padding;
            padding = paddingBottom;
            str = "4";
        }
        if (step != 0) {
            super.setBackground(drawable);
            str = "0";
        } else {
            padding = 1;
        }
        ThemedListView listView;
        if (Integer.parseInt(str) != 0) {
            listView = null;
            top = 1;
        } else {
            listView = this;
            left = savedLeft;
        }
        // setPadding comes after the superclass call so it overrides any padding the new drawable
        // applied.
        listView.setPadding(left, top, right, padding);
    }

    // Keeps the current padding across the background change.
    @Override // android.view.View
    @Deprecated
    public void setBackgroundDrawable(Drawable drawable) {
        // Same capture-and-restore sequence for the older setter: step goes 2, then 0, then 6, so
        // super.setBackgroundDrawable runs before the saved padding is reapplied.
        int padding = getPaddingLeft();
        String str = "0";
        int parseInt = Integer.parseInt("0");
        int left = 1;
        int step;
        int savedLeft;
        if (parseInt != 0) {
            step = 5;
            savedLeft = 1;
        } else {
            int paddingTop = getPaddingTop();
            step = 2;
            savedLeft = padding;
            padding = paddingTop;
            str = "16";
        }
        int top;
        if (step != 0) {
            int paddingRight = getPaddingRight();
            step = 0;
            top = padding;
            padding = paddingRight;
            str = "0";
        } else {
            step += 11;
            top = 1;
        }
        int right;
        if (Integer.parseInt(str) != 0) {
            step += 12;
            right = 1;
        } else {
            int paddingBottom = getPaddingBottom();
            step += 6;
            right = padding;
            padding = paddingBottom;
            str = "16";
        }
        if (step != 0) {
            super.setBackgroundDrawable(drawable);
            str = "0";
        } else {
            padding = 1;
        }
        ThemedListView listView;
        if (Integer.parseInt(str) != 0) {
            listView = null;
            top = 1;
        } else {
            listView = this;
            left = savedLeft;
        }
        listView.setPadding(left, top, right, padding);
    }
}
