/*
 * Lets the app bar's background be changed through the EventHandler interface. The background
 * attribute is the only event code it reports, and handleEvent accepts either a Drawable or a
 * color integer for that code. setBackground is overridden so the padding present before the
 * change is put back afterwards, whatever padding the new drawable brings.
 */
package com.lanteza;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

/**
 * An extension of the standard AppBarLayout that observes the background color attribute
 */
public class TintedAppBarLayout extends AppBarLayout implements EventHandler {

  public TintedAppBarLayout(Context context) {
    super(context);
  }

  public TintedAppBarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void handleEvent(Context context, int id, Object object) {
    switch (id) {
      case android.R.attr.background:
        if (object instanceof Drawable) {
          this.setBackground((Drawable) object);
        } else if (object instanceof Integer) {
          // An Integer is treated as a packed color and wrapped in a ColorDrawable; objects of any
          // other type are ignored.
          this.setBackground(new ColorDrawable((Integer) object));
        }
        break;
    }
  }

  @Override
  public int[] getEventCodes() {
    return new int[]{android.R.attr.background};
  }

  @Override
  public void setBackground(Drawable background) {
    // Keep the current padding after replacing the background
    int paddingStart = this.getPaddingLeft();
    int paddingTop = this.getPaddingTop();
    int paddingEnd = this.getPaddingRight();
    int paddingBottom = this.getPaddingBottom();

    super.setBackground(background);
    this.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
    return;
  }
}
