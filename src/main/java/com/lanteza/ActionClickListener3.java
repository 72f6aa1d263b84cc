/*
 * Forwards every click on a view to the handler's onViewClicked, passing the clicked view
 * unchanged.
 */
package com.lanteza;

import android.view.View;

public final class ActionClickListener3 implements View.OnClickListener {
  private final ViewActionHandler target;

  public ActionClickListener3(ViewActionHandler target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.onViewClicked(view);
  }
}
