/*
 * Presenter that loads fast balances for this device and passes the outcome to its view.
 * attachView must run before loadItems or onItemsLoaded, since both call the view. start and stop
 * pass this presenter to the event bus's onSuccess and onFailure. Results arrive through the
 * Otto-subscribed onItemsLoaded, not as a return value from loadItems.
 */
package com.lanteza;

import com.google.inject.Inject;
import com.squareup.otto.Subscribe;

import java.util.List;

public class ItemListPresenter implements ContactContract.LoadPresenter {

    private FastBalancesApi repository;
    private ResultCallback2 eventBus;
    private ContactContract.LoadView view;

    @Inject
    public ItemListPresenter(FastBalancesApi repository, ResultCallback2 eventBus) {
        this.repository = repository;
        this.eventBus = eventBus;
    }

    @Override
    public void attachView(ContactContract.LoadView loadView) {
        try {
            view = loadView;
        } catch (AuthException7 e) {
        }
    }

    @Override
    public void loadItems() {
        // Without a device ID no request is made, and the view shows instructions instead of a
        // progress indicator.
        if (!TextUtil.isEmpty(MainApplication.getOrCreateDeviceID())) {
            view.showProgress();
            repository.fetchFastBalances(MainApplication.getOrCreateDeviceID());
        } else
            view.showFastBalanceInstruction();
    }

    @Override
    public void start() {
        try {
            eventBus.onSuccess(this);
        } catch (AuthException7 e) {
        }
    }

    @Override
    public void stop() {
        try {
            eventBus.onFailure(this);
        } catch (AuthException7 e) {
        }
    }

    @Override
    @Subscribe
    public void onItemsLoaded(SharedErrorsLoader event) {
        try {
            if (event.isSuccessful()) {
                List<AccountDetails> accountDetailsList = (List<AccountDetails>) event.getData();
                if (event.isSuccessful() && accountDetailsList != null) {
                    if (accountDetailsList.size() > 0)
                        view.showFastBalances(accountDetailsList);
                    else
                        view.clear();
                } else {
                    view.showFastBalanceError(event.resolve());
                }
                view.hideProgress();
            } else {
                view.hideProgress();
                view.showFastBalanceError(event.resolve());
            }
        } catch (AuthException7 e) {
        }
    }
}
