/*
 * Fragment that shows a challenge question from an AnswersResponse with one clickable row per
 * answer option, and passes user actions to a MediaPresenter fetched from ServiceLocator.
 * newInstance packs a ChallengeChoice, an AnswersResponse, a TokenInfo and a boolean into the
 * argument Bundle. onCreateView reads them back, fills the views and attaches the fragment to the
 * presenter. Answer taps, submit, cancel and the home button all go to the presenter. onStart
 * calls the presenter's stop and onStop calls its start.
 */
package com.lanteza;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.R$1;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class KbaChallengeFragment extends BaseFragment {

    /**
     * Bound in onCreateView; showChallenge uses both, so it must run only after the view hierarchy
     * has been inflated.
     */
    private TextView questionText;
    private ViewGroup answersContainer;

    public KbaChallengeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static KbaChallengeFragment newInstance(ChallengeChoice param1, AnswersResponse param2, TokenInfo param3, boolean param4) {
        // Each value is stored under a key built at run time; onCreateView only gets them back if
        // it reads with matching keys.
        KbaChallengeFragment fragment = new KbaChallengeFragment();
        Bundle args = new Bundle();
        args.putSerializable(R$1.startsWith(36, ""), param2);
        args.putSerializable(R$1.startsWith(6, ""), param1);
        args.putSerializable(StringDecoder.copyValueOf("", 1075), param3);
        args.putBoolean(StringDecoder.copyValueOf("", 75), param4);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the TokenInfo taken from the arguments to requestItem; a ChallengeStateException from
     * the presenter is caught and dropped.
     */
    public final void onCancelClicked(View source) {
        try {
            dialogState.requestItem(errorPresenter);
        } catch (ChallengeStateException e) {
        }
    }

    private void showChallenge(AnswersResponse userAnswers) {
        questionText.setText(userAnswers.getText());
        // Old rows are cleared first, so calling this again replaces the answer list instead of
        // adding to it.
        answersContainer.removeAllViews();
        for (ChallengeOption option : userAnswers.getAnswers()) {
            // Inflated with no parent, so the template root's layout attributes are not applied;
            // addView then gives the row the container's default layout parameters.
            View answerView = getLayoutInflater().inflate(R.layout.view_template_kba_answer, null);
            TextView answer = answerView.findViewById(R.id.text_kba_answer_option);
            answer.setText(option.getText());

            answersContainer.addView(answerView);
            // Each listener holds the whole AnswersResponse and its own option, which
            // onAnswerOptionClicked then passes to the presenter's onItemLoaded.
            answerView.setOnClickListener(new OptionClickListener(this, userAnswers, option));
        }
    }

    public final void onSubmitClicked(ChallengeChoice choice, View source) {
        try {
            dialogState.requestDownload(choice);
        } catch (ChallengeStateException e) {
        }
    }

    public final void onAnswerOptionClicked(AnswersResponse answers, ChallengeOption option, View source) {
        try {
            dialogState.onItemLoaded(answers, option);
        } catch (ChallengeStateException e) {
        }
    }

    @Override
    public boolean shouldShowHomeButton() {
        // When the boolean argument is true and a TokenInfo exists, the home button acts like
        // cancel and returns false. Otherwise the presenter is rewound and true is returned; for
        // example, true with no TokenInfo rewinds.
        if (dismissed && errorPresenter != null) {
            dialogState.requestItem(errorPresenter);
            return false;
        } else {
            dialogState.rewind();
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_challenge_kba, container, false);
        questionText = root.findViewById(R.id.text_kba_question);
        answersContainer = root.findViewById(R.id.kba_answers_container);

        TextView instructionsText = root.findViewById(R.id.text_kba_instructions);

        setTitleRes(R.string.securenow_title_id_verification);

        // The presenter is fetched before the arguments are checked, so the lifecycle methods and
        // cancel handling have it even when the arguments are absent.
        dialogState = ServiceLocator.getInstance(MediaPresenter.class);

        // The screen is filled only when arguments exist and two serialized entries are present;
        // if not, no toolbar setup, instructions or rows happen, but the cancel button code below
        // still runs.
        if (getArguments() != null && getArguments().getSerializable(R$1.startsWith(66, "")) != null && getArguments().getSerializable(StringDecoder.copyValueOf("", 167)) != null) {
            errorPresenter = (TokenInfo) getArguments().getSerializable(StringDecoder.copyValueOf("", 3));
            dismissed = getArguments().getBoolean(R$1.startsWith(2709, ""));
            // The flag passed is the exact negation of the case in which shouldShowHomeButton
            // returns false.
            initToolbar(root, errorPresenter == null || !dismissed);
            AnswersResponse userAnswers = (AnswersResponse) getArguments().getSerializable(R$1.startsWith(43, ""));
            ChallengeChoice user = (ChallengeChoice) getArguments().getSerializable(StringDecoder.copyValueOf("", 38));

            // Instructions, attaching to the presenter, the answer rows and the forget-answers
            // link all need both objects and non-null instructions; if any is missing, attachView
            // is never called.
            if (userAnswers != null && user != null && user.getInstructions() != null) {
                instructionsText.setText(user.getInstructions());
                dialogState.attachView(this);
                showChallenge(userAnswers);
                root.findViewById(R.id.text_forget_answers).setOnClickListener(new ClickActionListener(this, user));
            }
        }
        // Cancel is visible and gets a listener only when a TokenInfo is held.
        root.findViewById(R.id.button_cancel).setVisibility(errorPresenter != null ? View.VISIBLE : View.GONE);
        if (errorPresenter != null) {
            root.findViewById(R.id.button_cancel).setOnClickListener(new ViewClickListener(this));
        }
        return root;
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // The base class's onStart runs before the presenter is told to stop.
            dialogState.stop();
        } catch (ChallengeStateException e) {
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            // The base class's onStop runs before the presenter is told to start.
            dialogState.start();
        } catch (ChallengeStateException e) {
        }
    }

    @Override
    public void showConnectionError(SettingEntry settingEntry) {
        try {
            super.showConnectionError(settingEntry);
            // The base class shows the error first; then the presenter is rewound, the same step a
            // home press takes when it is not handled like cancel.
            dialogState.rewind();
        } catch (ChallengeStateException e) {
        }
    }
}
