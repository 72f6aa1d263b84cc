package com.lanteza;

/**
 * The login screen's contract: the presenter and view sides of the password login.
 */
public interface LoginContract {

    interface Presenter extends CallbackContracts.LoginCallback {
    }

    interface View extends CallbackContracts.LoginView {
    }
}
