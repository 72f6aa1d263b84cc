/*
 * Stateless shared listener that forwards each dialog button click, with the dialog and button
 * index, to MainActivity.instance.onDialogClick, so that static instance must be set before any
 * click.
 */
package com.lanteza;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

  public static final DialogInterface.OnClickListener INSTANCE = new DismissClickListener();

  private DismissClickListener() {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    MainActivity.instance.onDialogClick(dialog, which);
  }
}
