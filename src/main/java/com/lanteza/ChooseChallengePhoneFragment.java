/*
 * Screen that lists a challenge's phone numbers and passes the user's choice to a presenter.
 * onCreateView reads the ChallengeChoice from the fragment arguments, inflates one clickable text
 * view per number and wires the unreachable-phone link. onViewCreated then gives this view and the
 * challenge to the presenter, and onStart and onStop forward lifecycle events to it. Presenter
 * callbacks move on by putting the challenge, plus the response on success, back into the same
 * arguments Bundle and handing it to the next fragment.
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

public class ChooseChallengePhoneFragment extends BaseFragment {

    private PaymentContract.PaymentView presenter;

    private Bundle arguments;

    private ChallengeChoice challenge;

    private ViewGroup phoneContainer;

    /**
     * Each number gets its own inflated row whose text is the number and whose content description
     * is that number passed through TextFormatter.spaceCharacters. A click goes to
     * ItemClickListener2 with that number. Rows are appended, so a second call would add a second
     * set.
     */
    private void addPhoneNumberViews(ArrayList<Failure> numbers) {
        TextFormatter accessibilityUtils = ServiceLocator.getInstance(TextFormatter.class);
        String inflate = "0";
        for (Failure phoneNumber : numbers) {
            TextView view = (TextView) (Integer.parseInt(inflate) == 0 ? View.inflate(getContext(), R.layout.view_template_challenge_phone_number, null) : null);
            if (Integer.parseInt(inflate) != 0) {
                view = null;
            } else {
                view.setText(phoneNumber.getNumber());
            }
            if (!(Integer.parseInt(inflate) != 0)) {
                view.setContentDescription(accessibilityUtils.spaceCharacters(phoneNumber.getNumber()));
            }
            view.setOnClickListener(new ItemClickListener2(this, phoneNumber));
            phoneContainer.addView(view);
        }
    }

    /**
     * The arguments Bundle is reused, so the next fragment also receives every other entry this
     * fragment was given.
     */
    @Override
    public void showSessionExpired() {
        ToolbarFragment toolbarFragment = new OneTimeCodeFragment();
        arguments.putSerializable(Integer.parseInt("0") == 0
                ? R$1.startsWith(3, "")
                : null,
                challenge);
        toolbarFragment.setArguments(arguments);
        FragmentNavigator.showFragment(getFragmentManager(), toolbarFragment, null, true, true);
    }

    /**
     * A CacheException4 from the presenter is swallowed, so a failed selection leaves the screen
     * as it is.
     */
    public final void onPhoneNumberClick(Failure phoneNumber, View view) {
        try {
            presenter.showFailure(phoneNumber);
        } catch (CacheException4 e) {
        }
    }

    public final void onRetryClick(View view) {
        try {
            presenter.onCancel();
        } catch (CacheException4 e) {
        }
    }

    /**
     * The presenter is resolved here because onViewCreated, onStart and onStop all call it. The
     * challenge is read only when arguments exist, and rows are added only when it has a phone
     * list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_challenge_choose_phone, container, false);
        ViewGroup phoneContainer;
        if (Integer.parseInt("0") != 0) {
            phoneContainer = null;
        } else {
            this.presenter = ServiceLocator.getInstance(PaymentPresenter.class);
            phoneContainer = root.findViewById(R.id.phonenumber_container);
        }
        this.phoneContainer = phoneContainer;
        this.arguments = getArguments();
        if (arguments != null) {
            this.challenge = (ChallengeChoice) arguments.getSerializable(Integer.parseInt("0") == 0
                    ? R$1.startsWith(32, "")
                    : null);
            if (challenge != null && challenge.getPhoneNumbers() != null) {
                addPhoneNumberViews(challenge.getPhoneNumbers());
            }
        }
        root.findViewById(R.id.text_challenge_unreachable_phone).setOnClickListener(Integer.parseInt("0") != 0
                ? null
                : new ViewClickAdapter(this));
        setTitleRes(Integer.parseInt("0") != 0
                ? 1
                : R.string.securenow_title_choose_a_phone_number);
        initToolbar(root, true);
        return root;
    }

    /**
     * onStart and onStop call the presenter's onFailed and onLoaded and discard any
     * CacheException4 they throw.
     */
    @Override
    public void onStart() {
        try {
            super.onStart();
            presenter.onFailed();
        } catch (CacheException4 e) {
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            presenter.onLoaded();
        } catch (CacheException4 e) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.showSelection(Integer.parseInt("0") != 0
                ? null
                : this,
                challenge);
    }

    /**
     * Puts the challenge and the RpcResponse into the shared Bundle before navigating to
     * ChallengeResultFragment, so both must be Serializable.
     */
    @Override
    public void showQueryStatus(RpcResponse success) {
        ToolbarFragment successFragment = new ChallengeResultFragment();
        arguments.putSerializable(Integer.parseInt("0") == 0
                ? StringDecoder.copyValueOf("", 3)
                : null,
                challenge);
        arguments.putSerializable(Integer.parseInt("0") == 0
                ? R$1.startsWith(185, "")
                : null,
                success);
        successFragment.setArguments(arguments);
        FragmentNavigator.showFragment(getFragmentManager(), successFragment, null, true, true);
    }
}
