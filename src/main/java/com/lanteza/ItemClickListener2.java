/*
 * Click listener bound to one Failure value: each click hands that value, stored as phoneNumber,
 * and the clicked view to ChooseChallengePhoneFragment.onPhoneNumberClick.
 */
package com.lanteza;

import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {

    private final ChooseChallengePhoneFragment fragment;

    private final Failure phoneNumber;

    public ItemClickListener2(ChooseChallengePhoneFragment fragment, Failure phoneNumber) {
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View view) {
        fragment.onPhoneNumberClick(phoneNumber, view);
    }
}
