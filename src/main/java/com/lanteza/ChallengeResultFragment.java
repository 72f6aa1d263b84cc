/*
 * onCreateView reads the chosen challenge and the call response from the fragment arguments, puts
 * the response's code on screen and attaches itself to the MediaPresenter held in dialogState.
 * onStart then calls stop before requestItemPage, and onStop calls start.
 */
package com.lanteza;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.R$1;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * Shows the code of a reverse phone call challenge while the presenter polls its status.
 */
public class ChallengeResultFragment extends BaseFragment {

    private ChallengeChoice challenge;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_challenge_rpc, container, false);
        dialogState = ServiceLocator.getInstance(MediaPresenter.class);
        if (getArguments() != null) {
            challenge = (ChallengeChoice) getArguments().getSerializable(StringDecoder.copyValueOf("", 3));
            RpcResponse response = (RpcResponse) getArguments().getSerializable(R$1.startsWith(185, ""));
            // With no response in the arguments, the code text stays as the layout has it.
            if (response != null) {
                ((TextView) view.findViewById(R.id.text_rpc_authentication_code)).setText(response.getAuthenticationCode());
            }
        }
        dialogState.attachView(this);
        setTitleRes(R.string.securenow_title_id_verification);
        initToolbar(view, true);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        dialogState.stop();
        // challenge stays null when the fragment had no arguments, and then no request is made.
        if (challenge != null) {
            dialogState.requestItemPage(challenge);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        dialogState.start();
    }
}
