/*
 * Shared base for fragments acting as the challenge view. It turns challenge outcomes into
 * fragment navigation through FragmentNavigator and shows errors in DialogHelper info dialogs.
 * Progress is signalled by posting bus events through BusPoster, and timeout and done outcomes go
 * to ChallengeHandlers. Several navigation methods finish by calling showError(CancelInfo) when a
 * cancel reason or flag is given, so the dialog appears over the newly shown fragment.
 */
package com.lanteza;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import androidx.constraintlayout.widget.R$1;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public abstract class BaseFragment extends ToolbarFragment implements ChallengeContract.ChallengeView {
    public boolean dismissed;
    public MediaPresenter dialogState;
    public TokenInfo errorPresenter;

    /**
     * Uses the generic error title. The message is the cancel message when cancelInfo and its
     * message are both non-null; otherwise it is the general system error text after
     * ResourceTokenSubstitutor replaces its tokens.
     */
    public void showError(CancelInfo cancelInfo) {
        Object instance = ServiceLocator.getInstance(DialogHelper.class);
        int parseInt = Integer.parseInt("0");
        DialogHelper dialogHelper = null;
        FragmentActivity activity;
        if (parseInt != 0) {
            activity = null;
        } else {
            dialogHelper = (DialogHelper) instance;
            activity = getActivity();
        }
        dialogHelper.showInfo(activity, getString(R.string.shared_dialogGenericErrorTitle),
                cancelInfo != null && cancelInfo.getMessage() != null ? cancelInfo.getMessage()
                : ServiceLocator.getInstance(ResourceTokenSubstitutor.class).substitute(getString(R.string.shared_errSystemGeneral)));
    }

    /**
     * Calls FragmentNavigator.popBackStackDeferred with 0 and 1 before showing the dialog. A null
     * str falls back to the substituted general system error text.
     */
    @Override
    public void showError(String str) {
        FragmentManager fragmentManager = getFragmentManager();
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 9;
        } else {
            FragmentNavigator.popBackStackDeferred(fragmentManager, 0, 1);
            step = 8;
        }
        (step != 0 ? (DialogHelper) ServiceLocator.getInstance(DialogHelper.class) : null)
                .showInfo(getActivity(), getString(R.string.shared_dialogGenericErrorTitle),
                str == null ? ServiceLocator.getInstance(ResourceTokenSubstitutor.class).substitute(getString(R.string.shared_errSystemGeneral)) : str);
    }

    /**
     * Posts an EmptyHolder event, while showProgress posts PlaceholderConfig; both reach whatever
     * subscribes to the shared bus.
     */
    @Override
    public void hideProgress() {
        BusPoster.postEmptyHolder(this);
    }

    @Override
    public void showProgress() {
        BusPoster.postPlaceholderConfig(this);
    }

    /**
     * If a fragment tagged ChallengeFragment.TAG exists, the methods and token are written into
     * this fragment's arguments and passed to that fragment through storeArguments, and the back
     * stack is popped by its tag. Otherwise a new ChallengeFragment is shown with a fresh bundle.
     * When z is true, the error dialog follows.
     */
    @Override
    public void showMethods(CancelInfo cancelInfo, TokenInfo tokenInfo, boolean z) {
        FragmentManager fragmentManager = getFragmentManager();
        int step = 4;
        ChallengeFragment challengeFragment = null;
        Bundle bundle = null;
        // Reuse the challenge fragment already on the back stack, if there is one.
        if (fragmentManager != null && fragmentManager.findFragmentByTag(ChallengeFragment.TAG) != null) {
            // The methods are stored only when both this fragment's arguments and cancelInfo's
            // methods are non-null. The token is stored whenever arguments exist. cancelInfo is
            // expected non-null here because its methods are read.
            if (getArguments() != null) {
                if (cancelInfo.getMethods() != null) {
                    Bundle arguments = getArguments();
                    String str;
                    int base;
                    int offset;
                    // parseInt is 0, so the decoder key argument is base plus offset, 83 + 66 =
                    // 149.
                    if (Integer.parseInt("0") != 0) {
                        str = null;
                        base = 0;
                        offset = 0;
                    } else {
                        str = "";
                        base = 83;
                        offset = 66;
                    }
                    arguments.putSerializable(StringDecoder.copyValueOf(str, base + offset), cancelInfo.getMethods());
                }
                getArguments().putSerializable(R$1.startsWith(48, ""), tokenInfo);
            }
            FragmentManager currentManager = getFragmentManager();
            if (Integer.parseInt("0") == 0) {
                challengeFragment = (ChallengeFragment) currentManager.findFragmentByTag(ChallengeFragment.TAG);
                step = 11;
            }
            if (step != 0) {
                challengeFragment.storeArguments(getArguments());
            }
            FragmentNavigator.popBackStackDeferredByName(getFragmentManager(), ChallengeFragment.TAG, 0);
        } else {
            ChallengeFragment newFragment = new ChallengeFragment();
            String str;
            Bundle newBundle;
            // Trace: parseInt is 0, so a new Bundle is created and step stays 4. The methods are
            // put and bundle is set, then str "0" lets the token be added before setArguments.
            if (Integer.parseInt("0") != 0) {
                step = 8;
                newFragment = null;
                str = "0";
                newBundle = null;
            } else {
                newBundle = new Bundle();
                str = "0";
            }
            if (step != 0) {
                newBundle.putSerializable(R$1.startsWith(2295, ""), cancelInfo.getMethods());
                str = "0";
                bundle = newBundle;
            }
            if (Integer.parseInt(str) == 0) {
                bundle.putSerializable(StringDecoder.copyValueOf("", 208), tokenInfo);
            }
            newFragment.setArguments(bundle);
            // Shown under the TAG so that a later showMethods call finds and reuses it.
            FragmentNavigator.showFragment(getFragmentManager(), newFragment, ChallengeFragment.TAG, true, true);
        }
        if (z) {
            showError(cancelInfo);
        }
    }

    /**
     * Shows an untagged SecurityQuestionFragment. A non-null cancelInfo then raises the error
     * dialog on top.
     */
    @Override
    public void showTextOption(ChallengeChoice challenge, TextOption textOption, TokenInfo tokenInfo, CancelInfo cancelInfo, boolean z) {
        FragmentNavigator.showFragment(getFragmentManager(), Integer.parseInt("0") != 0 ? null : SecurityQuestionFragment.newInstance(challenge, textOption, tokenInfo, z), null, true, true);
        if (cancelInfo != null) {
            showError(cancelInfo);
        }
    }

    /**
     * Same pattern, with KbaChallengeFragment built from the answers response.
     */
    @Override
    public void showAnswers(ChallengeChoice challenge, AnswersResponse answersResponse, TokenInfo tokenInfo, CancelInfo cancelInfo, boolean z) {
        FragmentNavigator.showFragment(getFragmentManager(), Integer.parseInt("0") != 0 ? null : KbaChallengeFragment.newInstance(challenge, answersResponse, tokenInfo, z), null, true, true);
        if (cancelInfo != null) {
            showError(cancelInfo);
        }
    }

    /**
     * Same pattern with OtpChallengeFragment, which takes no flag.
     */
    @Override
    public void showChallenge(ChallengeChoice challenge, TokenInfo tokenInfo, CancelInfo cancelInfo) {
        FragmentNavigator.showFragment(getFragmentManager(), Integer.parseInt("0") != 0 ? null : OtpChallengeFragment.newInstance(challenge, tokenInfo), null, true, true);
        if (cancelInfo != null) {
            showError(cancelInfo);
        }
    }

    /**
     * Hands the response to ChallengeHandlers.onTimeout; a NavigationException thrown there is
     * swallowed.
     */
    @Override
    public void showQueryStatus(RpcResponse rpcResponse) {
        try {
            ChallengeHandlers.onTimeout(this, rpcResponse);
        } catch (NavigationException unused) {
        }
    }

    /**
     * Returns to the tagged challenge entry; a NavigationException thrown there is swallowed.
     */
    @Override
    public void popToChallenge() {
        try {
            FragmentNavigator.popBackStackDeferredByName(getFragmentManager(), ChallengeFragment.TAG, 0);
        } catch (NavigationException unused) {
        }
    }

    @Override
    public void showSessionExpired() {
        ChallengeHandlers.onDone(this);
    }

    /**
     * The entry's value becomes the dialog title and its label the message, matching the
     * title-then-message order of the other showInfo calls.
     */
    @Override
    public void showConnectionError(SettingEntry settingEntry) {
        Object instance = ServiceLocator.getInstance(DialogHelper.class);
        int parseInt = Integer.parseInt("0");
        DialogHelper dialogHelper = null;
        FragmentActivity activity;
        if (parseInt != 0) {
            activity = null;
        } else {
            dialogHelper = (DialogHelper) instance;
            activity = getActivity();
        }
        dialogHelper.showInfo(activity, settingEntry.getValue(), settingEntry.getLabel());
    }
}
