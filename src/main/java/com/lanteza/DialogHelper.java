package com.lanteza;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.constraintlayout.widget.R$1;

import java.util.HashSet;
import java.util.Set;

/**
 * Simple helper util for displaying a dialog
 */
public class DialogHelper {

  private static final String TAG = DialogHelper.class.getSimpleName();

  private Set<AlertDialog> activeDialogs;

  private AlertDialog currentDialog;

  /**
   * Creates and shows a simple AlertDialog.
   *
   * @param context        The dialog's context
   * @param title          The dialog title
   * @param message        The dialog message
   * @param positiveText   The positive button label
   * @param negativeText   The negative button label, null to hide
   * @param cancelCallback The cancellation listener
   * @param positiveAction The click listener for the positive button
   * @param negativeAction The click listener for the negative button, may be null
   */
  private void showDialog(Context context,
                          String title,
                          String message,
                          String positiveText,
                          String negativeText,
                          DialogInterface.OnClickListener positiveAction,
                          DialogInterface.OnClickListener negativeAction,
                          DialogInterface.OnCancelListener cancelCallback) {

    // Create the dialog
    this.currentDialog = this.createDialog(context, title, message, positiveText, negativeText, positiveAction, negativeAction, cancelCallback);

    // Check the list of active dialogs and add ours to it
    if (this.activeDialogs == null) {
      this.activeDialogs = new HashSet<>();
    }
    this.activeDialogs.add(this.currentDialog);

    Activity activity = (Activity) context;
    if (!activity.isFinishing()) {
      try {
        this.currentDialog.show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Creates and returns a simple AlertDialog.
   *
   * @param context        The dialog's context
   * @param title          The dialog title
   * @param message        The dialog message
   * @param positiveText   The positive button label
   * @param negativeText   The negative button label, null to hide
   * @param cancelCallback The cancellation listener
   * @param positiveAction The click listener for the positive button
   * @param negativeAction The click listener for the negative button, may be null
   * @return AlertDialog
   */
  private AlertDialog createDialog(Context context,
                                   String title,
                                   String message,
                                   String positiveText,
                                   String negativeText,
                                   DialogInterface.OnClickListener positiveAction,
                                   DialogInterface.OnClickListener negativeAction,
                                   DialogInterface.OnCancelListener cancelCallback) {

    AlertDialog.Builder builder = new AlertDialog.Builder(context)
      .setTitle(title)
      .setMessage(message)
      .setPositiveButton(positiveText, positiveAction)
      .setNegativeButton(negativeText, negativeAction);

    AlertDialog dialog = builder
      .setCancelable(false)
      .setOnCancelListener(cancelCallback)
      .setOnDismissListener(new DismissListenerWrapper(this))
      .create();

    // Prevent tapping outside the modal
    dialog.setCanceledOnTouchOutside(false);

    return dialog;
  }

  /**
   * Displays a simple modal dialog with a title, message and OK button.
   *
   * @param context The dialog's context
   * @param title   The dialog title
   * @param message The dialog message
   * @param ok      The positive button label
   * @param action  The click listener for the positive button
   */
  public void showAlert(Context context,
                        String title,
                        String message,
                        String ok,
                        DialogInterface.OnClickListener action) {

    // Summary of the dialog content; the result is not used
    StringBuilder builder = new StringBuilder();

    builder
      .append(StringDecoder.copyValueOf("", 43*43))
      .append(title)
      .append(R$1.startsWith(111, ""))
      .append(message)
      .append(StringDecoder.copyValueOf("", -17))
      .append(ok);

    builder.toString();

    this.showDialog(context, title, message, ok, null, action, null, null);
  }

  /**
   * Displays a simple modal dialog with a title, question and yes/no buttons.
   *
   * @param context  The dialog's context
   * @param title    The dialog title
   * @param question The dialog message
   * @param yes      The label for the yes button
   * @param no       The label for the no button
   * @param yesLabel The click listener for the yes button
   * @param noLabel  The click listener for the no button
   */
  public void showConfirm(Context context,
                          String title,
                          String question,
                          String yes,
                          String no,
                          DialogInterface.OnClickListener yesLabel,
                          DialogInterface.OnClickListener noLabel) {

    // Summary of the dialog content; the result is not used
    StringBuilder builder = new StringBuilder();

    builder
      .append(StringDecoder.copyValueOf("", 6))
      .append(title)
      .append(R$1.startsWith(4, ""))
      .append(question)
      .append(StringDecoder.copyValueOf("", 749/(43*2+103)))
      .append(yes)
      .append("")
      .append(no);

    builder.toString();

    this.showDialog(context, title, question, yes, no, yesLabel, noLabel, null);
  }

  /**
   * Displays a simple modal dialog with a title, message and OK button.
   *
   * @param context The dialog's context
   * @param title   The dialog title
   * @param message The dialog message
   */
  public void showInfo(Context context, String title, String message) {
    String ok = context.getString(com.fiserv.coremodule.R.string.shared_btn_ok);
    this.showAlert(context, title, message, ok, null);
  }

  /**
   * Removes the dismissed dialog from the list of active dialogs.
   *
   * @param dialog The dismissed dialog
   */
  public final void onDialogDismissed(DialogInterface dialog) {
    if (this.activeDialogs != null) {
      if (this.activeDialogs.contains(dialog)) {
        this.activeDialogs.remove(dialog);
      }
    }
  }

}
