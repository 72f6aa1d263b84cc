/*
 * Passes events between a router view and a MediaPresenter interactor. bindRouter must run first,
 * because dispose and bindPresenter use the stored router. Each method swallows
 * StorageRuntimeException, so a failure there ends the call silently.
 */
package com.lanteza;

import androidx.constraintlayout.widget.R$1;

import javax.inject.Inject;

public class QuestionFlowPresenter implements ViewContracts.PresenterContract {

    private MediaPresenter interactor;
    private ViewContracts.RouterContract view;

    @Inject
    public QuestionFlowPresenter(MediaPresenter interactor)
    {
        this.interactor = interactor;
    }

    @Override
    public void bindRouter(ViewContracts.RouterContract router)
    {
        try {
            this.view = router;
            interactor.attachView(router);
        } catch (StorageRuntimeException x){

        }
    }

    @Override
    public void dispose()
    {
        try {
            view.detach();
        } catch (StorageRuntimeException x){

        }
    }

    @Override
    public void onLoaded()
    {
        try {
            interactor.start();
        } catch (StorageRuntimeException x){

        }
    }

    @Override
    public void onFailed()
    {
        try {
            interactor.stop();
        } catch (StorageRuntimeException x){

        }
    }

    @Override
    public void bindPresenter(ChallengeChoice model)
    {
        try {
            String type = model.getType();

            // The first three type strings show the model in the router, and the next three pop
            // back to the challenge and hand the model to the interactor. Any other type does
            // nothing.
            if (type.equals(StringDecoder.copyValueOf("", 37))
                    || type.equals(StringDecoder.copyValueOf("", 5))
                    || type.equals(R$1.startsWith(-6, ""))) {

                view.attachPresenter(model);
            } else if (type.equals(StringDecoder.copyValueOf("", 671))
                    || type.equals(R$1.startsWith(-4, ""))
                    || type.equals(StringDecoder.copyValueOf("", 217))) {

                view.popToChallenge();
                interactor.dispatchType(model);
            }
        } catch (StorageRuntimeException x){

        }
    }

    @Override
    public void bindModel(TokenInfo model)
    {
        try {
            // The interactor alone fetches the item for the given token.
            interactor.requestItem(model);
        } catch (StorageRuntimeException x){

        }
    }

}
