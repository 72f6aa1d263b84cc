/*
 * Robolectric tests that drive DialogHelper, taken from ServiceLocator, against a plain Activity
 * and read the resulting AlertDialog back through ShadowAlertDialog. One test checks that a
 * confirmation dialog cannot be cancelled, has the given button labels and hands clicks to its
 * listener. The other checks the info dialog's OK label and that showAlert adds no dialog once the
 * activity is finishing.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    @Test
    public void aConfirmationShowsModallyAndAnswersThroughItsListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The one-element array lets the anonymous listener write the clicked button id back to
        // the test; 0 means no click reached it.
        final int[] answered = {0};
        DialogHelper helper = ServiceLocator.getInstance(DialogHelper.class);

        helper.showConfirm(activity, "Call us", "Call now?", "Yes", "No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answered[0] = which;
                    }
                }, null);

        // getLatestAlertDialog returns the most recently created AlertDialog, so this read must
        // come straight after showConfirm.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dismissal and listener work are posted to the main looper by the click; idling runs them
        // before the asserts below.
        ShadowLooper.idleMainLooper();
        assertEquals(DialogInterface.BUTTON_POSITIVE, answered[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anInfoDialogHasAnOkButtonAndNothingShowsOverAFinishingActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogHelper helper = ServiceLocator.getInstance(DialogHelper.class);

        helper.showInfo(activity, "Title", "Message");
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.shared_btn_ok),
                info.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // Counts the shown dialogs before finishing, so the later equality proves showAlert added
        // none.
        int shown = ShadowDialog.getShownDialogs().size();
        // finish() only marks the activity as finishing; it is the state showAlert is expected to
        // respect.
        activity.finish();
        helper.showAlert(activity, "Late", "Message", "OK", null);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
