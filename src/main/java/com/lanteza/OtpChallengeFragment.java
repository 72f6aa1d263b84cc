/*
 * Shows a one-time passcode entry screen for a challenge and hands the typed code to a shared
 * MediaPresenter. newInstance packs a ChallengeChoice and a TokenInfo into the fragment arguments,
 * and onCreateView reads them back. It then fills in the instructions, caps the input length and
 * wires the submit and cancel buttons. The presenter is fetched in onCreateView, so onCreateView
 * must run before onStart stops the presenter and onStop starts it again; onStop also clears the
 * typed code. Whether a TokenInfo was passed decides whether the cancel button is shown and how a
 * home press is handled.
 */
package com.lanteza;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.R$1;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class OtpChallengeFragment extends BaseFragment {
    private EditText otpInput;

    /**
     * Both values are stored as Serializable under separate keys; if a FragmentException is thrown
     * while building, the caller gets null instead of a fragment.
     */
    public static OtpChallengeFragment newInstance(ChallengeChoice challenge, TokenInfo tokenInstructions) {
        try {
            OtpChallengeFragment fragment = new OtpChallengeFragment();
            Bundle args = new Bundle();
            args.putSerializable(R$1.startsWith(133, ""), challenge);
            args.putSerializable(R$1.startsWith(218, ""), tokenInstructions);
            fragment.setArguments(args);
            return fragment;
        } catch (FragmentException e) {
            return null;
        }
    }

    /**
     * Static accessor that lets the anonymous text watcher read the current input.
     */
    public static EditText getInputField(OtpChallengeFragment fragment) {
        return fragment.otpInput;
    }

    @Override
    public boolean shouldShowHomeButton() {
        // The result depends only on whether onCreateView stored a TokenInfo: with one, the
        // presenter receives it through requestItem before false is returned.
        if (errorPresenter != null) {
            dialogState.requestItem(errorPresenter);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //  Inflate the layout

        View view = inflater.inflate(R.layout.fragment_challenge_otp, container, false);

        // Looked up each time the view is created; onStart, onStop and both submit handlers use
        // this field.
        this.dialogState = (MediaPresenter) ServiceLocator.getInstance(MediaPresenter.class);

        setTitleRes(R.string.securenow_title_id_verification);

        final Button button = view.findViewById(R.id.button_otp_submit);
        final Button cancelButton = view.findViewById(R.id.button_otp_cancel);

        this.otpInput = (EditText) view.findViewById(R.id.edittext_otp_passcode);

        // Without arguments, no instructions, submit listener, length filter or text watcher are
        // set up.
        if (getArguments() != null
                && getArguments().getSerializable(R$1.startsWith(71, "")) != null) {
            this.errorPresenter =
                    (TokenInfo)
                            getArguments().getSerializable(R$1.startsWith(-50, ""));
            initToolbar(view, this.errorPresenter == null);

            final ChallengeChoice challenge =
                    (ChallengeChoice) getArguments().getSerializable(StringDecoder.copyValueOf("", 3));

            if (challenge != null && challenge.getInstructions() != null) {
                ((TextView) view.findViewById(R.id.text_otp_instructions))
                        .setText(challenge.getInstructions());
                button.setOnClickListener(
                        new ClickActionListener2(
                                this, challenge));

                // The presenter is attached only when a challenge with instructions is shown. For
                // the cap below, a codeLength of 6 allows six characters, while 0 or less falls
                // back to the default_oob_challenge_length integer resource.
                this.dialogState.attachView(this);

                // Set maximum characters that user can input to length of passcode
                this.otpInput.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(challenge.getCodeLength() > 0 ? challenge.getCodeLength()
                                : getResources().getInteger(R.integer.default_oob_challenge_length))
                });

                // Button is enabled only when one character or more has
                // been entered into OTP input.
                this.otpInput.addTextChangedListener(
                        new TextWatcher() {
                            @Override
                            public void beforeTextChanged(
                                    CharSequence s, int start, int count, int after) {}

                            @Override
                            public void onTextChanged(
                                    CharSequence s, int start, int before, int count) {}

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Runs after every edit, including the clearing in onStop, so an
                                // emptied field disables submit again.
                                button.setEnabled(!TextUtils.isEmpty(getInputField(OtpChallengeFragment.this).getText()));
                            }
                        });
            }
        }
        // Cancel is shown and given a listener only when a TokenInfo is held; otherwise it is
        // hidden and has no listener.
        cancelButton.setVisibility(errorPresenter == null ? View.GONE : View.VISIBLE);
        if (errorPresenter != null) {
            cancelButton.setOnClickListener(new ButtonClickListener3(this));
        }

        return view;
    }

    public final void onSubmitClicked(View v) {
        try {
            // Hands the stored TokenInfo to the presenter; a FragmentException is ignored and the
            // screen stays as it is.
            this.dialogState.requestItem(this.errorPresenter);
        } catch (FragmentException e) {
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // Stops the presenter while this screen is visible; onStop starts it again.
            this.dialogState.stop();
        } catch (FragmentException e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Integer.parseInt("0") != 0) {
            // do nothing
        } else {
            // Restarts the presenter once the screen is hidden, undoing the stop done in onStart.
            this.dialogState.start();
        }
        // Clears the code so it is not shown again when the screen returns; the text watcher then
        // disables submit.
        this.otpInput.setText("");
    }

    public final void onSubmitOtp(ChallengeChoice challenge, View view) {
        try {
            // Sends the challenge together with the typed text as entered, untrimmed; a
            // FragmentException is swallowed.
            this.dialogState.requestWithToken(challenge, this.otpInput.getText().toString());
        } catch (FragmentException e) {
        }
    }
}
