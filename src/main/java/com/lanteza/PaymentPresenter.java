/*
 * Presenter for a challenge flow. It keeps the view and ChallengeChoice passed to showSelection
 * and uses them to send an answer or a verification through EventPublisher. showSelection must run
 * before showFailure or onCancel, because those read the stored request and view without null
 * checks. onLoaded and onFailed start and stop the MediaPresenter. A PaymentFlowException from
 * router calls is swallowed; showFailure catches nothing.
 */
package com.lanteza;

import androidx.constraintlayout.widget.R$1;

import javax.inject.Inject;

public class PaymentPresenter implements PaymentContract.PaymentView {

    private final EventPublisher api;
    private final MediaPresenter router;
    /**
     * Both this and request are null until showSelection sets them.
     */
    private Transaction.BackPressHandler progressView;
    private ChallengeChoice request;

    @Inject
    public PaymentPresenter(EventPublisher api, MediaPresenter router) {
        this.api = api;
        this.router = router;
    }

    @Override
    public void onCancel() {
        try {
            this.router.requestDownload(this.request);
        } catch (PaymentFlowException e) {
        }
    }

    @Override
    public void onLoaded() {
        try {
            this.router.start();
        } catch (PaymentFlowException e) {
        }
    }

    @Override
    public void showFailure(Failure picassoLibrary) {
        String fileName = this.request.getInitiateChallengeAt().getFileName();
        // Nothing is shown or sent when the challenge has no file name.
        if (fileName != null) {
            this.progressView.showProgress();
            String type = this.request.getType();
            int action = -1;
            // The hashCode switch plus equals check maps the challenge type to an action. Two
            // types lead to answerChallenge and a third to verifyChallenge. Any other type, or a
            // hash match that fails equals, leaves action at -1 and sends nothing.
            switch (type.hashCode()) {
                case 83257:
                    if (type.equals(R$1.startsWith(65, ""))) {
                        action = 1;
                    }
                    break;
                case 974447820:
                    if (type.equals(R$1.startsWith(385, ""))) {
                        action = 0;
                    }
                    break;
                case -719522742:
                    if (type.equals(R$1.startsWith(12, ""))) {
                        action = 2;
                    }
                    break;
                default:
                    break;
            }
            switch (action) {
                case 0:
                case 1:
                    // The challenge token, file name and the Failure's name are passed in that
                    // order.
                    this.api.answerChallenge(this.request.getInitiateChallengeAt().getToken(), fileName, picassoLibrary.getName());
                    break;
                case 2:
                    this.api.verifyChallenge(this.request.getInitiateChallengeAt().getToken(), fileName, picassoLibrary.getName());
                    break;
            }
        }
    }

    @Override
    public void onFailed() {
        try {
            this.router.stop();
        } catch (PaymentFlowException e) {
        }
    }

    @Override
    public void showSelection(Transaction.BackPressHandler backPressHandler, ChallengeChoice challenge) {
        try {
            this.progressView = backPressHandler;
            this.request = challenge;
            this.router.attachView(backPressHandler);
        } catch (PaymentFlowException e) {
        }
    }
}
