/*
 * Drives a login form. onSubmit validates the fields, stores a LoginRequest as pendingForm and
 * asks the view to load device info. Each LockoutEvent or SettingsChangedEvent from the event bus
 * then sends that form through ApiEndpoints.login. onUpdate handles the SharedErrorsResource
 * reply: on failure it shows a message, and on success it clears the form and stores the token and
 * session values. onOpen must run before onSubmit or onUpdate, which use the view without a null
 * check. onSubmit must run before onPair, which reads userName.
 */
package com.lanteza;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * LoginPresenter class acts as the presenter for all interactions between
 * the login view and model. Implements the login callback.
 */
public class LoginPresenter implements LoginContract.Presenter {

    private CallbackContracts.LoginView view;
    private final ApiEndpoints repository;
    private final EventPublisher validator;
    private final MediaPresenter session;
    private final ResultCallback2 navigator;
    private final CredentialStore analytics;
    private final SessionState callbacks;
    private final AccountEventRelay errorReporter;
    /**
     * Set by the constructor and by onSubmit, and cleared on a successful reply; while it is
     * non-null, each bus event resends it.
     */
    private LoginRequest pendingForm;
    private String password;
    /**
     * Holds the deviceToken argument of onSubmit, not the entered name; onPair compares it with a
     * StringDecoder value.
     */
    private String userName;

    @Inject
    public LoginPresenter(ApiEndpoints repository, EventPublisher validator, ResultCallback2 navigator,
                          CredentialStore analytics, SessionState settings, MediaPresenter session, AccountEventRelay errorReporter) {
        this(repository, validator, navigator, analytics, settings, session, errorReporter, null);
    }

    public LoginPresenter(ApiEndpoints repository, EventPublisher validator, ResultCallback2 navigator,
                          CredentialStore analytics, SessionState settings, MediaPresenter session, AccountEventRelay errorReporter, LoginRequest pendingForm) {
        this.repository = repository;
        this.validator = validator;
        this.navigator = navigator;
        this.analytics = analytics;
        this.callbacks = settings;
        this.pendingForm = pendingForm;
        this.session = session;
        this.errorReporter = errorReporter;
    }

    /**
     * Rejects only empty strings; a null argument throws NullPointerException.
     */
    private boolean isValidPassword(String password) {
        return password.length() > 0;
    }

    private boolean isValidUserName(String user) {
        return user.length() > 0;
    }

    /**
     * start passes this presenter to ResultCallback2 and then starts the MediaPresenter; a
     * LoginFlowException from either call is swallowed, as in stop.
     */
    @Override
    public void start() {
        try {
            navigator.onSuccess(this);
            session.start();
        } catch (LoginFlowException e) {
        }
    }

    @Override
    public void stop() {
        try {
            navigator.onFailure(this);
            session.stop();
        } catch (LoginFlowException e) {
        }
    }

    @Override
    public void onPair(String roomId, String password) {
        try {
            this.password = password;
            // On a match, the room id is sent as a device-info request. Otherwise, device info
            // carrying the stored password is sent only while a form is pending.
            if (this.userName.equals(StringDecoder.copyValueOf("", 6))) {
                this.validator.requestDeviceInfo(new DeviceInfoRequest(roomId));
                return;
            }
            if (this.pendingForm != null) {
                this.validator.sendDeviceInfo(new DeviceInfoRequest(this.password));
            }
        } catch (LoginFlowException e) {
        }
    }

    @Override
    @Subscribe
    public void onRecord(LockoutEvent errorRequest) {
        deliverPending();
    }

    @Override
    @Subscribe
    public void onUpdate(SharedErrorsResource resource) {
        if (!resource.isSuccessful()) {
            this.view.hideProgress();
            SessionSettings sessionSettings = null;
            try {
                // A body that is not valid JSON leaves sessionSettings null, so the message falls
                // back to the resolved resource value.
                sessionSettings = new Gson().fromJson(resource.getErrorBody(), SessionSettings.class);
            } catch (JsonSyntaxException ignore) {
            }
            CallbackContracts.LoginView view = this.view;
            // The label always comes from resource.resolve(); the message uses the parsed
            // errorMessage only when it is non-null.
            view.showSessionMessage(resource.resolve().getLabel(),
                    (sessionSettings == null || sessionSettings.getErrorMessage() == null)
                            ? resource.resolve().getValue() : sessionSettings.getErrorMessage());
        } else {
            // Clearing the form before anything else stops later bus events from resending the
            // login.
            this.pendingForm = null;
            // If onAccepted returns true, the token, session values and follow-up navigation below
            // are all skipped.
            if (!this.session.onAccepted(resource)) {
                this.analytics.setToken(resource.getData().getAntiForgeryToken());
                // Response timeout values go into SessionState through setPageIndex and
                // setAttempts, followed by setHidden(true).
                this.callbacks.setPageIndex(resource.getData().getSessionTimeoutMillis());
                this.callbacks.setAttempts(resource.getData().getSessionTimeoutWarningGracePeriodMillis());
                this.callbacks.setHidden(true);
                // A converted user is sent to the returned URL through view.onError; otherwise
                // AccountEventRelay starts listening.
                if (resource.getData().getConvertedUser()) {
                    this.view.onError(resource.getData().getConvertedUserUrl());
                } else {
                    this.errorReporter.startListening();
                }
            }
        }
    }

    @Override
    @Subscribe
    public void onItem(SettingsChangedEvent challengeRequest) {
        deliverPending();
    }

    @Override
    public void onOpen(CallbackContracts.LoginView loginView) {
        try {
            this.view = loginView;
            this.session.attachView(loginView);
        } catch (LoginFlowException e) {
        }
    }

    /**
     * The arguments are used crosswise. userPassword is validated as the user name and passed
     * first to LoginRequest, userName is validated as the password, and deviceToken is stored in
     * the userName field.
     */
    @Override
    public void onSubmit(String userPassword, String userName, String deviceToken) {
        try {
            this.userName = deviceToken;
            boolean usernameValid = isValidUserName(userPassword);
            boolean passwordValid = isValidPassword(userName);
            if (usernameValid && passwordValid) {
                LoginRequest loginRequest = new LoginRequest(userPassword, userName);
                this.pendingForm = loginRequest;
                this.view.showProgress();
                this.view.loadDeviceInfo(false);
                return;
            }
            // When validation fails, each invalid field gets its own error, so both errors can
            // show at once.
            if (!usernameValid) {
                this.view.showUsernameError();
            }
            if (!passwordValid) {
                this.view.showPasswordError();
            }
        } catch (LoginFlowException e) {
        }
    }

    /**
     * Does nothing when no form is pending, so events before onSubmit or after a successful login
     * are ignored.
     */
    private void deliverPending() {
        if (this.pendingForm != null) {
            this.repository.login(this.pendingForm);
        }
    }
}
