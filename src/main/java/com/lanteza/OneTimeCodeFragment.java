/*
 * Shows a one-time-code challenge screen. It inflates the layout and fetches the shared
 * MediaPresenter into dialogState. When the arguments carry a ChallengeChoice, it shows the
 * instructions, caps the code length and wires the submit button and text watcher. onSubmitCode
 * hands the challenge and typed code to the presenter's requestFullItem, and onCancelClick calls
 * popToChallenge. The presenter is stopped in onStart and started in onStop, and CodeUiException
 * is swallowed in each of these.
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

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class OneTimeCodeFragment extends BaseFragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_challenge_oob, container, false);

        // dialogState is inherited and assigned only here. onStart, onStop and onSubmitCode rely
        // on it, and the fragment lifecycle runs onCreateView before onStart.
        dialogState = ServiceLocator.getInstance(MediaPresenter.class);

        TextView textView = view.findViewById(R.id.text_verify_code_instructions);
        Button cancelButton = view.findViewById(R.id.button_verify_code_cancel);
        cancelButton.setOnClickListener(new ClickDelegate(
                this));
        ChallengeChoice challenge = null;

        // With no arguments or no stored challenge, the instructions, submit listener, length
        // filter and watcher are all skipped, and the presenter is not attached. The title and
        // toolbar are still set.
        if (null != getArguments()) {
            challenge = (ChallengeChoice) getArguments().getSerializable(StringDecoder.copyValueOf("", 119));

            if (null != challenge) {
                textView.setText(challenge.getInstructions());

                final EditText field = view.findViewById(R.id.edittext_verify_code_field);
                Button button = view.findViewById(R.id.button_verify_code_submit);
                button.setOnClickListener(new ConfirmClickListener(
                        this, challenge, field));

                // The presenter is attached to this fragment only when a challenge was found.
                dialogState.attachView(this);

                ChallengeChoice finalMChallenge = challenge;
                // A positive code length from the challenge becomes the field's maximum length.
                // Zero or a negative value falls back to the default_oob_challenge_length
                // resource. For example, getCodeLength() of 6 limits input to 6 characters, while
                // 0 uses the resource value.
                field.setFilters(new InputFilter[] {
                        new InputFilter.LengthFilter(finalMChallenge.getCodeLength() > 0 ? finalMChallenge.getCodeLength()
                                : getResources().getInteger(R.integer.default_oob_challenge_length))
                });

                // the submit button is enabled only while a code is entered
                Button finalButton = button;
                field.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) { }

                    @SuppressWarnings("ConstantConditions")
                    @Override
                    public void afterTextChanged(Editable editable) {
                        boolean notEmpty = !TextUtils.isEmpty(field.getText());
                        finalButton.setEnabled(notEmpty);
                    }
                });
            }
        }

        setTitleRes(R.string.securenow_title_confirmation_code);
        // The toolbar flag is always true on this screen.
        initToolbar(view, true);

        return view;
    }

    @Override
    public void onStart() {
        // If super.onStart throws CodeUiException, the presenter's stop is skipped and the
        // exception is dropped.
        try {
            super.onStart();
            dialogState.stop();
        } catch (CodeUiException ignored) {
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            // Reverses onStart's call: the presenter is started when the fragment stops. If
            // super.onStop throws CodeUiException, this start call is skipped.
            dialogState.start();
        } catch (CodeUiException ignored) {
        }
    }

    public final void onSubmitCode(ChallengeChoice challenge, EditText field, View view) {
        try {
            // The typed text is passed exactly as entered, without trimming.
            dialogState.requestFullItem(challenge, field.getText().toString());
        } catch (CodeUiException ignored) {
        }
    }

    public final void onCancelClick(View view) {
        // Cancelling only calls popToChallenge and makes no call on the presenter.
        popToChallenge();
    }
}
