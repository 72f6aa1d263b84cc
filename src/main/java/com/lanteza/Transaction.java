/*
 * Groups the step-up challenge contract: Presenter receives lifecycle calls, a back step (rewind),
 * request errors and each loaded reply or answer, and TransactionType is the screen it drives with
 * progress, error and show calls. BackPressHandler is a screen that also reports whether the home
 * button should show.
 */
package com.lanteza;

/**
 * Contract between the step-up challenge presenter and the screens it drives.
 */
public interface Transaction {

    interface Presenter {
        void attachView(TransactionType view);

        void start();

        void stop();

        void pause();

        void resume();

        void rewind();

        void onError(BaseRequest request);

        boolean onNetworkError(BaseRequest request);

        boolean onAccepted(BaseRequest<? extends CancelInfo> response);

        void onItemLoaded(AnswersResponse answers, ChallengeOption option);

        void onGroupLoaded(TextOption option, String answer);

        void onAuthChanged(SharedErrorsResource2 event);
    }

    /**
     * Show calls pass the current TokenInfo and CancelInfo along, and the question screens get a
     * first flag that marks the first question of a set.
     */
    interface TransactionType {
        void showProgress();

        void hideProgress();

        void showError(String message);

        void showSessionExpired();

        void popToChallenge();

        void showMethods(CancelInfo cancelInfo, TokenInfo cancelAt, boolean showError);

        void showTextOption(ChallengeChoice challenge, TextOption option, TokenInfo cancelAt, CancelInfo cancelInfo, boolean first);

        void showAnswers(ChallengeChoice challenge, AnswersResponse answers, TokenInfo cancelAt, CancelInfo cancelInfo, boolean first);

        void showChallenge(ChallengeChoice challenge, TokenInfo cancelAt, CancelInfo cancelInfo);

        void showQueryStatus(RpcResponse response);

        void showConnectionError(SettingEntry settingEntry);
    }

    interface BackPressHandler extends TransactionType {
        boolean shouldShowHomeButton();
    }
}
