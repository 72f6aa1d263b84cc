/*
 * On click, hands the stored ChallengeChoice, the code input field and the clicked button to
 * OneTimeCodeFragment.onSubmitCode, ignoring any CodeEntryException. The field itself is passed
 * rather than its text, so its contents are read at click time.
 */
package com.lanteza;

import android.view.View;
import android.widget.EditText;

public final class ConfirmClickListener implements View.OnClickListener {

    private final OneTimeCodeFragment presenter;
    private final ChallengeChoice user;
    private final EditText inputField;

    public ConfirmClickListener(OneTimeCodeFragment presenter, ChallengeChoice user, EditText editor) {
        this.presenter = presenter;
        this.user = user;
        inputField = editor;
    }

    @Override
    public void onClick(View btn) {
        try {
            presenter.onSubmitCode(user, inputField, btn);
        } catch (CodeEntryException e) {
        }
    }
}
