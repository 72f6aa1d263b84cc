/*
 * Shows the challenge methods passed in the arguments bundle as clickable rows, and sends every
 * user action to a presenter fetched from ServiceLocator. The fragment also acts as that
 * presenter's router. The presenter is bound in onViewCreated, and it calls back into
 * attachPresenter or detach to open the next screen, or into showMethods to refresh the list. The
 * arguments bundle is shared state: it is read at view creation and then reused and extended as
 * the arguments of each child fragment it opens.
 */
package com.lanteza;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.R$1;

import java.util.ArrayList;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class ChallengeFragment extends BaseFragment implements ViewContracts.RouterContract {
    public static final String TAG = ChallengeFragment.class.getSimpleName();

    /**
     * Set in onCreateView, which runs before onViewCreated, onStart and onStop, so those methods
     * can use it without a null check.
     */
    private ViewContracts.PresenterContract challengeService;

    private Bundle arguments;

    private ViewGroup container;

    /**
     * Non-null only when the arguments carried one; this switches on the cancel button and makes
     * the home button hand it to the presenter.
     */
    private TokenInfo pendingRequest;

    /**
     * Copied from the first challenge in the list, then passed on to the FAQ screen.
     */
    private boolean isRequired;

    /**
     * Must run before onCreateView to take effect; otherwise the fragment's own getArguments()
     * bundle is used instead.
     */
    public void storeArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /**
     * Opens the phone-challenge screen, reusing the shared bundle with the chosen challenge added
     * to it, and adds the transaction to the back stack.
     */
    @Override
    public void attachPresenter(final ChallengeChoice challenge) {
        ChooseChallengePhoneFragment fragment = new ChooseChallengePhoneFragment();
        arguments.putSerializable(StringDecoder.copyValueOf("", 1298 / 248), challenge);
        fragment.setArguments(arguments);
        FragmentNavigator.showFragment(getFragmentManager(), fragment, null, true, true);
    }

    /**
     * Opens the FAQ screen and passes isRequired to it through the same shared bundle.
     */
    @Override
    public void detach() {
        ChallengeFaqFragment fragment = new ChallengeFaqFragment();
        arguments.putBoolean(R$1.startsWith(1023, ""), isRequired);
        fragment.setArguments(arguments);
        FragmentNavigator.showFragment(getFragmentManager(), fragment, null, true, true);
    }

    /**
     * When a pending request exists, the home action is replaced by handing that request to the
     * presenter, so false means the home button is not shown.
     */
    @Override
    public boolean shouldShowHomeButton() {
        if (pendingRequest != null) {
            challengeService.bindModel(pendingRequest);
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_challenge, container, false);
        challengeService = ServiceLocator.getInstance(QuestionFlowPresenter.class);
        this.container = (ViewGroup) view.findViewById(R.id.challenge_container);

        // Bundle from storeArguments takes precedence over the fragment arguments.
        if (arguments == null) {
            arguments = getArguments();
        }

        if (arguments != null) {
            // An empty or absent list leaves the container untouched and isRequired false.
            ArrayList<ChallengeChoice> challenges = (ArrayList<ChallengeChoice>) arguments.getSerializable(StringDecoder.copyValueOf("", 62 + -45));
            if (challenges != null && challenges.size() > 0) {
                isRequired = challenges.get(0).isMatchingProvider();
                renderOptions(challenges);
            }

            // Only a present request wires the cancel button; otherwise it keeps no listener.
            pendingRequest = (TokenInfo) arguments.getSerializable(R$1.startsWith(3 + 90, ""));
            if (pendingRequest != null) {
                View cancelButton = view.findViewById(R.id.button_challenge_id_verify_cancel);
                cancelButton.setOnClickListener(new ItemClickListener3(this));
            }
        }

        View moreInformation = view.findViewById(R.id.text_challenge_whyfaq);
        moreInformation.setOnClickListener(new ItemClickListener(this));

        setTitleRes(R.string.securenow_title_id_verification);
        initToolbar(view, false);
        return view;
    }

    /**
     * onStart and onStop notify the presenter on each visibility change, in that pairing.
     */
    @Override
    public void onStart() {
        super.onStart();
        challengeService.onFailed();
    }

    @Override
    public void onStop() {
        super.onStop();
        challengeService.onLoaded();
    }

    /**
     * Binding here means the presenter can call router methods only after the view and its
     * container exist.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        challengeService.bindRouter(this);
    }

    public final void onCancelClicked(View v) {
        challengeService.bindModel(pendingRequest);
    }

    public final void onHelpClicked(View v) {
        challengeService.dispose();
    }

    /**
     * Writes to getArguments() rather than the arguments field, so a recreated view re-reads the
     * updated methods and model. When there are no fragment arguments, the list is not redrawn.
     */
    @Override
    public void showMethods(CancelInfo cancelInfo, TokenInfo model, boolean showError) {
        if (getArguments() != null) {
            if (cancelInfo.getMethods() != null) {
                getArguments().putSerializable(R$1.startsWith(8 / 2, ""), cancelInfo.getMethods());
                renderOptions(cancelInfo.getMethods());
            }
            getArguments().putSerializable(R$1.startsWith(13 + 14, ""), model);
        }
        if (showError) {
            showError(cancelInfo);
        }
    }

    /**
     * Clearing first makes repeated calls replace the rows instead of appending duplicates.
     */
    private final void renderOptions(ArrayList<ChallengeChoice> challenges) {
        container.removeAllViews();
        for (ChallengeChoice option : challenges) {
            View rowView = View.inflate(getContext(), R.layout.view_template_challenge_option, null);
            // Tag the row with the automation id that matches its challenge type
            String type = option.getType();
            // Each type must be non-null because equals is called on it; a type matching none of
            // the keys keeps the row's default id.
            if (type.equals(R$1.startsWith(65, ""))) {
                rowView.setId(R.id.automation_sn_phone);
            } else if (type.equals(StringDecoder.copyValueOf("", 5))) {
                rowView.setId(R.id.automation_sn_sms);
            } else if (type.equals(R$1.startsWith(42, ""))) {
                rowView.setId(R.id.automation_sn_kba);
            } else if (type.equals(StringDecoder.copyValueOf("", 627))) {
                rowView.setId(R.id.automation_sn_scq);
            } else if (type.equals(R$1.startsWith(2257, ""))) {
                rowView.setId(R.id.automation_sn_otp);
            } else if (type.equals(R$1.startsWith(11, ""))) {
                rowView.setId(R.id.automation_rsa_rpc);
            }

            TextView titleTextView = (TextView) rowView.findViewById(R.id.text_challenge_option_title);
            titleTextView.setText(option.getTitle());
            TextView descriptionTextView = (TextView) rowView.findViewById(R.id.text_challenge_option_description);
            descriptionTextView.setText(option.getDescription());
            // The listener captures this option, so a tap reports the exact choice for its row.
            rowView.setOnClickListener(new ContactClickListener(this, option));
            container.addView(rowView);
        }
    }

    /**
     * Forwards the tapped choice to the presenter, which decides whether to route onward through
     * attachPresenter.
     */
    public final void onOptionClicked(ChallengeChoice choice, View v) {
        challengeService.bindPresenter(choice);
    }
}
