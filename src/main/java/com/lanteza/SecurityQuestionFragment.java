/*
 * Builds a security-question challenge screen. newInstance packs an option, challenge, token and
 * dismissed flag into the arguments, and onCreateView reads values back to show the instructions
 * and question and to wire the submit, forgot-answers and cancel controls. User actions go to the
 * shared MediaPresenter held in dialogState: onSubmitAnswer sends the typed answer,
 * onForgetAnswers requests a download for the challenge, and onCancelClick and
 * shouldShowHomeButton pass the stored token to requestItem. errorPresenter and dismissed are
 * inherited fields set from the arguments. The answer field is cleared each time the fragment
 * stops.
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

public class SecurityQuestionFragment extends BaseFragment
        implements Transaction.BackPressHandler {

    /**
     * Set in onCreateView and read by onStop, onSubmitAnswer, the watcher and getAnswerField, so
     * all of these need the view to exist first.
     */
    private EditText answerField;

    /**
     * The four values are stored under keys computed at runtime by StringDecoder.copyValueOf and
     * R$1.startsWith. onCreateView reads its values back through its own key expressions.
     */
    public static SecurityQuestionFragment newInstance(
            ChallengeChoice challenge, TextOption option, TokenInfo token, boolean dismissed) {
        SecurityQuestionFragment retro = new SecurityQuestionFragment();

        Bundle args = new Bundle();
        args.putSerializable(R$1.startsWith(1155, ""), option);
        args.putSerializable(StringDecoder.copyValueOf("", 6), challenge);
        args.putSerializable(R$1.startsWith(21, ""), token);
        args.putBoolean(R$1.startsWith(164, ""), dismissed);

        retro.setArguments(args);
        return retro;
    }

    /**
     * Static accessor for a fragment's answer field. It returns null until that fragment's
     * onCreateView has run.
     */
    public static EditText getAnswerField(SecurityQuestionFragment fragment) {
        return fragment.answerField;
    }

    /**
     * Asks the presenter for a download tied to the given challenge. A QuestionUiException is
     * swallowed.
     */
    public final void onForgetAnswers(ChallengeChoice challenge, View view) {
        try {
            dialogState.requestDownload(challenge);
        } catch (QuestionUiException ignored) {
        }
    }

    @Override
    public boolean shouldShowHomeButton() {
        // This check has side effects. With a stored token and dismissed set, the token goes to
        // requestItem and false is returned. Otherwise the presenter is rewound and true is
        // returned. For example, dismissed true with no token takes the rewind path.
        if (dismissed && errorPresenter != null) {
            dialogState.requestItem(errorPresenter);
            return false;
        } else {
            dialogState.rewind();
            return true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_challenge_scq, container, false);

        dialogState = ServiceLocator.getInstance(MediaPresenter.class);

        setTitleRes(R.string.securenow_title_id_verification);

        answerField = view.findViewById(R.id.edittext_scq_answer);

        Button confirmCode = view.findViewById(R.id.button_scq_submit);
        Button cancelButton = view.findViewById(R.id.button_scq_cancel);

        // Setup continues only if the arguments exist and both checked entries are non-null.
        // Otherwise errorPresenter and dismissed keep their existing values, the toolbar is not
        // initialised and the presenter is not attached.
        if (null != getArguments()
                && null != getArguments().getSerializable(StringDecoder.copyValueOf("", 3))
                && null != getArguments().getSerializable(R$1.startsWith(5, ""))) {
            errorPresenter = (TokenInfo) getArguments().getSerializable(StringDecoder.copyValueOf("", 114));
            dismissed = getArguments().getBoolean(StringDecoder.copyValueOf("", 713));

            // The flag is false only when a token exists and dismissed is set. These are the same
            // cases where shouldShowHomeButton returns false.
            initToolbar(view, null == errorPresenter || !dismissed);
            TextOption option = (TextOption) getArguments().getSerializable(R$1.startsWith(-75, ""));
            ChallengeChoice challenge = (ChallengeChoice) getArguments().getSerializable(R$1.startsWith(4, ""));

            // The texts and the submit and forgot-answers listeners are set only when the option,
            // the challenge and its instructions are all non-null.
            if (null != option && null != challenge && null != challenge.getInstructions()) {
                TextView textView = view.findViewById(R.id.text_scq_instructions);
                textView.setText(challenge.getInstructions());

                TextView scqQuestion = view.findViewById(R.id.text_scq_question);
                scqQuestion.setText(option.getText());

                confirmCode.setOnClickListener(new ButtonClickListener2(
                        this, option));

                dialogState.attachView(this);

                View forgotText = view.findViewById(R.id.text_scq_forget_answers);
                forgotText.setOnClickListener(new RetryClickListener(
                        this, challenge));
            }
        }

        // An empty filter array replaces any input filters the layout set on the answer field, so
        // no length limit applies.
        answerField.setFilters(new InputFilter[] {});

        // the submit button is enabled only while an answer is entered
        Button button = confirmCode;
        answerField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @SuppressWarnings("ConstantConditions")
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    boolean notEmpty = !TextUtils.isEmpty(answerField.getText());
                    button.setEnabled(notEmpty);
                } catch (QuestionUiException ignored) {
                }
            }
        });

        // The cancel button is shown and wired only when a token was read. With no token it is
        // GONE and takes no layout space.
        cancelButton.setVisibility(null == errorPresenter ? View.GONE : View.VISIBLE);
        if (null != errorPresenter) {
            cancelButton.setOnClickListener(new ViewClickListener3(
                    this));
        }

        return view;
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            dialogState.stop();
        } catch (QuestionUiException ignored) {
        }
    }

    @Override
    public void onStop() {
        // Unlike onStart, exceptions here are not caught. Clearing the answer fires the watcher,
        // which disables the submit button.
        super.onStop();
        dialogState.start();

        answerField.setText("");
    }

    @Override
    public void showConnectionError(SettingEntry savedState) {
        try {
            super.showConnectionError(savedState);
            dialogState.rewind();
        } catch (QuestionUiException ignored) {
        }
    }

    public final void onCancelClick(View view) {
        try {
            // Returns the stored token to the presenter, the same call shouldShowHomeButton makes
            // in its dismissed case.
            dialogState.requestItem(errorPresenter);
        } catch (QuestionUiException ignored) {
        }
    }

    public final void onSubmitAnswer(TextOption option, View view) {
        try {
            // Sends the option together with the answer exactly as typed, without trimming.
            dialogState.onGroupLoaded(option, answerField.getText().toString());
        } catch (QuestionUiException ignored) {
        }
    }
}
