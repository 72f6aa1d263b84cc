/*
 * Pairs a presenter that loads items and gets the result back through onItemsLoaded with a view
 * that shows progress, balances, an error entry or an instruction, or clears them. View adds
 * nothing to LoadView.
 */
package com.lanteza;

import java.util.List;

/**
 * The fast-balance drawer's contract on the login screen.
 */
public interface ContactContract {

    interface LoadPresenter {
        void attachView(LoadView view);

        void loadItems();

        void start();

        void stop();

        void onItemsLoaded(SharedErrorsLoader event);
    }

    interface LoadView {
        void showProgress();

        void hideProgress();

        void showFastBalances(List<AccountDetails> details);

        void clear();

        void showFastBalanceError(SettingEntry item);

        void showFastBalanceInstruction();
    }

    interface View extends LoadView {
    }
}
