/*
 * A TabLayout that takes theme colour events: getEventCodes reports the two attributes it handles,
 * indicator colour and selected tab text colour, and handleEvent applies the Integer colour given
 * for either one and ignores any other code.
 */
package com.lanteza;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class ThemedTabLayout extends TabLayout implements EventHandler {
  public ThemedTabLayout(Context context) {
    super(context);
  }

  public ThemedTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ThemedTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void handleEvent(Context context, int attr, Object color) {
    if (attr == android.support.design.R.attr.tabIndicatorColor) {
      // The colour must be an Integer, or the cast throws ClassCastException.
      setSelectedTabIndicatorColor((Integer) color);
      return;
    }
    if (attr == android.support.design.R.attr.tabSelectedTextColor) {
      ColorStateList tabTextColors = getTabTextColors();
      ThemedTabLayout themedTabLayout;
      int normalColor;
      // Integer.parseInt("0") is zero, so this test is always false and the else branch runs.
      if (Integer.parseInt("0") != 0) {
        themedTabLayout = null;
        normalColor = 1;
      } else {
        normalColor = tabTextColors.getDefaultColor();
        themedTabLayout = this;
      }
      // Unselected tabs keep their current default colour, and only the selected colour changes.
      themedTabLayout.setTabTextColors(normalColor, ((Integer) color).intValue());
    }
  }

  @Override
  public int[] getEventCodes() {
    int[] eventCodes = new int[2];
    int i = 0;
    int eventCode = android.support.design.R.attr.tabIndicatorColor;
    int[] iArr = eventCodes;
    // Always false, so slot 0 gets the indicator attribute and slot 1 is filled below.
    if (Integer.parseInt("0") != 0) {
      iArr = null;
      eventCode = 1;
      i = 1;
    }
    iArr[i] = eventCode;
    eventCodes[1] = android.support.design.R.attr.tabSelectedTextColor;
    return eventCodes;
  }
}
