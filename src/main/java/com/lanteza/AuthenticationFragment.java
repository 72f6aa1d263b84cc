/*
 * Runs the sign-in screen: it inflates the layout, wires each control to a small listener object,
 * and sends typed credentials to a login presenter taken from ServiceLocator, while a second
 * presenter fills a locked side drawer with quick account balances. A fingerprint presenter exists
 * only when a resource flag allows it, the SDK is at least M, and it reports itself available. The
 * lifecycle order matters: onCreateView resolves the presenters, onViewCreated attaches views and
 * finds the fields, onStart starts the presenters and clears input, and onStop stops them. The
 * presenters call back through the View methods below to show errors, dialogs, instruction panels
 * and balances. The fingerprintDialog and lockedOut fields carry state between those fingerprint
 * callbacks.
 */
package com.lanteza;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.R$1;

import com.iovation.mobile.android.FraudForceManager;

import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * A simple {@link Fragment} subclass.
 */
public class AuthenticationFragment extends BaseFragment implements LoginContract.View, ContactContract.View, FingerprintContract.View, SingleActionDialogFragment.Listener, DeviceInfoTask.DeviceInfoListener {

    /**
     * Used as the fragment-manager tag when showFingerprintDialog shows the prompt.
     */
    private static final String TAG = AuthenticationFragment.class.getSimpleName();

    private ContactContract.LoadPresenter sessionPresenter;
    private LoginContract.Presenter loginPresenter;
    /**
     * Set only in onCreateView, and left null when fingerprint login is switched off, the SDK is
     * below M, or the presenter reports itself unavailable.
     */
    private FingerprintPresenter fingerprintManager;

    private View rootView;
    private DrawerLayout drawerLayout;
    private Button fastBalanceButton;
    private EditText usernameField;
    private TextInputLayout usernameLayout;
    private EditText passwordField;
    private TextInputLayout passwordLayout;
    private ListView fastBalanceList;
    private TextView noFastBalancesText;
    private View noFastBalancesView;
    private Button loginButton;
    /**
     * Holds the prompt from showFingerprintDialog until dismissFingerprintDialog sets it back to
     * null, so callbacks that check it for null do nothing while no prompt exists.
     */
    private SingleActionDialogFragment fingerprintDialog;
    /**
     * Set by onFingerprintLockout and cleared by clearLockout; while it is true, onResume does not
     * restart the fingerprint prompt.
     */
    private boolean lockedOut;
    /**
     * Used to build accessibility content descriptions for the instruction text.
     */
    private TextFormatter labelFormatter = ServiceLocator.getInstance(TextFormatter.class);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1003 is the request code launchIntent uses, so returning from any activity it started
        // restarts fingerprint authentication whatever resultCode is; other request codes are
        // ignored.
        switch (requestCode) {
            case 1003:
                fingerprintManager.authenticate();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // Refreshes the FraudForceManager data each time the fragment is created, after the
            // base class has run its own onCreate.
            FraudForceManager.getInstance().refresh(requireContext());
        } catch (IgnoredException ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_authentication, container, false);
        getActivity().getWindow().setBackgroundDrawableResource(R.drawable.login_background);

        // The presenters are resolved here, so onViewCreated and onStart, which both call them,
        // rely on this having run first.
        loginPresenter = ServiceLocator.getInstance(LoginContract.Presenter.class);
        sessionPresenter = ServiceLocator.getInstance(ContactContract.LoadPresenter.class);

        // Both conditions must hold; the platform fingerprint API first appeared in API 23 (M), so
        // older devices never get a presenter.
        if (getResources().getBoolean(R.bool.fingerprintAuthenticationEnabled)
                && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            fingerprintManager = new FingerprintPresenter(
                    this,
                    ServiceLocator.getInstance(FingerprintAuthApi.class),
                    ServiceLocator.getInstance(ResultCallback2.class),
                    ServiceLocator.getInstance(CredentialStore.class),
                    ServiceLocator.getInstance(EventPublisher.class),
                    ServiceLocator.getInstance(MediaPresenter.class),
                    ServiceLocator.getInstance(SessionState.class),
                    ServiceLocator.getInstance(AccountEventRelay.class),
                    getString(R.string.authenticationModelType)
            );
            // Dropping an unavailable presenter is what makes initFingerprintButton hide the
            // fingerprint button.
            if (!fingerprintManager.isAvailable()) {
                fingerprintManager = null;
            }
        }

        return rootView;
    }

    @Override
    public void onPause() {
        // Cancels any pending scan so the sensor is not held while the screen is paused; onResume
        // may restart it.
        if (fingerprintManager != null) {
            fingerprintManager.cancel();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts authentication only when a prompt was still showing before the pause, which
        // cancelled the scan, and no lockout is in force.
        if (!lockedOut && fingerprintDialog != null && fingerprintDialog.getDialog() != null && fingerprintDialog.getDialog().isShowing()) {
            fingerprintDialog.show();
            fingerprintManager.authenticate();
        }

        // Each null check guards the next call in the chain. When the launch action matches the
        // decoded value, the instruction panel is shown and the action is cleared, so later
        // resumes of the same activity do not show it again.
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getAction() != null) {
            String action = getActivity().getIntent().getAction();
            if (action.equals(StringDecoder.copyValueOf("", -35))) {
                showFastBalanceInstruction();
                getActivity().getIntent().setAction(null);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        loginPresenter.start();
        sessionPresenter.start();
        if (fingerprintManager != null) {
            fingerprintManager.startListening();
        }

        // Clears input and errors on every start; this needs the fields that onViewCreated found.
        resetFields();

        // The timeout dialog appears only when the first stored flag is false and the second is
        // true; before it is shown, a value is written under another key.
        if (!ServiceLocator.getInstance(SecureStorage.class).getBool(R$1.startsWith(1395, ""), false)) {
            if (ServiceLocator.getInstance(SecureStorage.class).getBool(R$1.startsWith(-36, ""), false)) {
                ServiceLocator.getInstance(SecureStorage.class).putRaw(R$1.startsWith(6, ""), StringDecoder.copyValueOf("", 15));
                ServiceLocator.getInstance(DialogHelper.class).showInfo(getActivity(),
                        getString(R.string.authentication_title_session_timeout),
                        getString(R.string.authentication_message_session_timeout));
            }
        }
    }

    @Override
    public void onStop() {
        // Mirrors onStart: both presenters stop, and the fingerprint presenter stops listening
        // when it exists.
        try {
            super.onStop();
            loginPresenter.stop();
            sessionPresenter.stop();
            if (fingerprintManager != null) {
                fingerprintManager.stopListening();
            }
        } catch (IgnoredException ignored) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter is told the screen opened before any control is wired.
        loginPresenter.onOpen(this);

        // The login button must be found before the username and password fields, because their
        // text watchers enable or disable it. initFastBalance must run before anything calls
        // setInstructionMode, which uses fastBalanceButton.
        initLoginButton();
        initFastBalance();
        initFingerprintButton();
        initForgotPassword();
        initForgotUserId();
        initBranchSearch();
        initContactUs();
        initEnrolButton();
        initUsernameField();
        initPasswordField();
        showVersion();
        initDisclaimerLink();
        initPrivacyLink();
        // Session state is reset every time the view is created, and again by showError and
        // showSessionMessage.
        ServiceLocator.getInstance(SessionState.class).reset();
    }

    private void initUsernameField() {
        usernameField = (EditText) rootView.findViewById(R.id.UsernameTextBox);
        usernameLayout = (TextInputLayout) rootView.findViewById(R.id.UsernameLayout);
        usernameField.setOnFocusChangeListener(new FocusForwarder(this));
        usernameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The button is enabled only when both fields hold text; for example, username
                    // "a" with an empty password keeps it disabled.
                    loginButton.setEnabled(!TextUtils.isEmpty(usernameField.getText()) && !TextUtils.isEmpty(passwordField.getText()));
                } catch (IgnoredException ignored) {
                }
            }
        });
    }

    private void initPasswordField() {
        passwordField = (EditText) rootView.findViewById(R.id.PasswordTextBox);
        passwordLayout = (TextInputLayout) rootView.findViewById(R.id.PasswordLayout);
        passwordField.setOnFocusChangeListener(new FocusDelegate(this));
        passwordField
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Repeats the username watcher's check, so the button state is right
                        // whichever field changes last.
                        loginButton.setEnabled(!TextUtils.isEmpty(usernameField.getText()) && !TextUtils.isEmpty(passwordField.getText()));
                    }
                });

        //pressing the IME submit button or Enter key in the field is equivalent to the login button click
        passwordField.setOnEditorActionListener(new EditorActionForwarder(this));
    }

    private void initLoginButton() {
        loginButton = (Button) rootView.findViewById(R.id.LoginButton);
        // Starts disabled and stays so until both text watchers see non-empty input.
        loginButton.setEnabled(false);
        loginButton.setOnClickListener(new ClickForwarder(this));
    }

    private void initEnrolButton() {
        try {
            rootView.findViewById(R.id.ButtonEnrol).setOnClickListener(new ActionClickListener(this));
        } catch (IgnoredException ignored) {
        }
    }

    private void initContactUs() {
        try {
            rootView.findViewById(R.id.ButtonContactUs).setOnClickListener(new ActionClickListener4(this));
        } catch (IgnoredException ignored) {
        }
    }

    private void initForgotPassword() {
        try {
            rootView.findViewById(R.id.tv_forgot_password).setOnClickListener(new ClickDelegate2(this));
        } catch (IgnoredException ignored) {
        }
    }

    private void initForgotUserId() {
        try {
            rootView.findViewById(R.id.tv_forgot_user_id).setOnClickListener(new ViewClickListenerTwo(this));
        } catch (IgnoredException ignored) {
        }
    }

    private void initDisclaimerLink() {
        try {
            rootView.findViewById(R.id.tv_disclaimer).setOnClickListener(new ActionClickListener2(this));
        } catch (IgnoredException ignored) {
        }
    }

    private void initPrivacyLink() {
        try {
            rootView.findViewById(R.id.tv_privacy).setOnClickListener(new PrivacyLinkListener(this));
        } catch (IgnoredException ignored) {
        }
    }

    private void initBranchSearch() {
        try {
            rootView.findViewById(R.id.ButtonAtmBranchSearch).setOnClickListener(new ViewClickDelegate(this));
        } catch (IgnoredException ignored) {
        }
    }

    private void initFingerprintButton() {
        View btn = rootView.findViewById(R.id.ButtonFingerprint);

        // The button is shown and wired only when a usable fingerprint presenter survived the
        // checks in onCreateView.
        if (fingerprintManager != null) {
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(new ButtonClickListener(this));
        } else {
            btn.setVisibility(View.GONE);
        }

        // The settings button is wired either way; setFingerprintMode decides whether it is
        // visible.
        rootView.findViewById(R.id.FingerprintSettingButton).setOnClickListener(new ViewClickDelegate2(this));
    }

    private void initFastBalance() {
        // Attaches this view to the balances presenter before onStart calls its start method.
        sessionPresenter.attachView(this);

        rootView.findViewById(R.id.CancelInstructionButton).setOnClickListener(new ClickForwarder2(this));

        fastBalanceList = (ListView) rootView.findViewById(R.id.FastBalanceList);

        noFastBalancesView = rootView.findViewById(R.id.error_no_fast_balances);
        noFastBalancesText = (TextView) rootView.findViewById(R.id.tv_no_fast_balances);

        drawerLayout = (DrawerLayout) rootView.findViewById(R.id.Drawer);
        // Locked closed so the user cannot swipe it open; showFastBalances, clear and
        // showFastBalanceError still open it in code, which the lock allows.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        fastBalanceButton = (Button) rootView.findViewById(R.id.FastBalanceButton);
        fastBalanceButton.setClickable(true);
        fastBalanceButton.setOnClickListener(new ViewClickDispatcher(this));
    }

    private void showVersion() {
        TextView version = (TextView) rootView.findViewById(R.id.tv_version);
        try {
            if (getActivity() != null) {
                // Formats the package's versionName and versionCode into the label; if the lookup
                // throws, the label keeps its layout text.
                PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                String v = getString(R.string.authentication_label_version, pInfo.versionName, pInfo.versionCode);
                version.setText(v);
            }
        } catch (Exception exception) {
            R$1.startsWith(1155, "");
        }
    }

    /**
     * Clears the flag that onFingerprintLockout sets, so onResume may restart the prompt again.
     */
    public final void clearLockout() {
        try {
            lockedOut = false;
        } catch (IgnoredException ignored) {
        }
    }

    public void onTermsClicked(View view) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).openLink(StringDecoder.copyValueOf("", -62));
        }
    }

    public void onSupportClicked(View v) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).openLink(StringDecoder.copyValueOf("", -71));
        }
    }

    public void onHelpClicked(View v) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).openLink(StringDecoder.copyValueOf("", 86));
        }
    }

    public void onBranchSearchClicked(View view) {
        try {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).openBranchSearch(R$1.startsWith(-47, ""));
            }
        } catch (IgnoredException ignored) {
        }
    }

    public void onAtmClicked(View view) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).openLink(StringDecoder.copyValueOf("", 4));
        }
    }

    /**
     * Back is handled through shouldShowHomeButton, and its return value is ignored here.
     */
    public void onBackClicked(View view) {
        try {
            shouldShowHomeButton();
        } catch (IgnoredException ignored) {
        }
    }

    public void onFingerprintCheckClicked(View btn) {
        try {
            fingerprintManager.authenticate();
        } catch (IgnoredException ignored) {
        }
    }

    @Override
    public void onDeviceInfoCollected(String username, String password, boolean registerDeviceForFingerprint) {
        // A null or empty username does nothing, since TextUtils.isEmpty treats null as empty.
        // Otherwise the flag decides which presenter pairs the credentials: the fingerprint
        // presenter when registering the device, else the login presenter.
        if (!TextUtils.isEmpty(username)) {
            if (registerDeviceForFingerprint) {
                fingerprintManager.onPair(username, password);
            } else {
                this.loginPresenter.onPair(username, password);
            }
        }
    }

    public boolean onPasswordEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Submits on the IME Go action or on any Enter key event. Returning true consumes the
        // event; any other action returns false, so the system handles it.
        if (actionId == EditorInfo.IME_ACTION_GO
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Sends the same three arguments as onLoginClicked, so the keyboard and the button
            // take the same path.
            loginPresenter.onSubmit(usernameField.getText().toString(), passwordField.getText().toString(), getString(R.string.authenticationModelType));
            return true;
        }
        return false;

    }

    public final void onCancelClicked(View v) {
        try {
            // Asks the balances presenter to load its items again.
            sessionPresenter.loadItems();
        } catch (IgnoredException ignored) {
        }
    }

    public void onLoginHelpClicked(View view) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).openLink(StringDecoder.copyValueOf("", 6));
        }
    }

    public void onLoginClicked(View view) {
        loginPresenter.onSubmit(usernameField.getText().toString(), passwordField.getText().toString(), getString(R.string.authenticationModelType));
    }

    private void resetFields() {
        // Errors are cleared first. Setting the text to empty then fires both text watchers, which
        // disable the login button because both fields are now empty.
        usernameLayout.setError(null);
        passwordLayout.setError(null);

        usernameField.setText("");
        passwordField.setText("");
    }

    public void onCallClicked(View view) {
        // The call confirmation is offered only when some activity can handle the decoded intent;
        // otherwise an info dialog just shows the contact number.
        if (IntentUtils.isIntentResolvable(getActivity(), StringDecoder.copyValueOf("", 48))) {
            // Becomes the confirm button's listener; the cancel button gets no listener.
            DialogClickDelegate clickToCall = new DialogClickDelegate(this);

            ResourceTokenSubstitutor substitutor = ServiceLocator.getInstance(ResourceTokenSubstitutor.class);

            ServiceLocator.getInstance(DialogHelper.class).showConfirm(
                    getActivity(),
                    substitutor.substitute(getString(R.string.shared_title_contact_us)),
                    getResources().getString(R.string.shared_message_contact_us),
                    getString(R.string.shared_btn_call),
                    getString(R.string.shared_btn_cancel),
                    clickToCall,
                    null);
        } else {
            ServiceLocator.getInstance(DialogHelper.class).showInfo(getActivity(), "", getString(R.string.shared_contactNumber));
        }
    }

    @Override
    public void showAnswers(ChallengeChoice challenge, AnswersResponse answers, TokenInfo tokenInfo, CancelInfo operation, boolean loadingError) {
        try {
            // Forwards to the base class with the CancelInfo argument replaced by null.
            super.showAnswers(challenge, answers, tokenInfo, null, loadingError);
        } catch (IgnoredException ignored) {
        }
    }

    @Override
    public void showChallenge(ChallengeChoice challenge, TokenInfo tokenInfo, CancelInfo operation) {
        try {
            // Forwards with CancelInfo replaced by null, like showAnswers and showTextOption.
            super.showChallenge(challenge, tokenInfo, null);
        } catch (IgnoredException ignored) {
        }
    }

    @Override
    public void showTextOption(ChallengeChoice challenge, TextOption step, TokenInfo tokenInfo, CancelInfo operation, boolean loadingError) {
        try {
            // Forwards with CancelInfo replaced by null.
            super.showTextOption(challenge, step, tokenInfo, null, loadingError);
        } catch (IgnoredException ignored) {
        }
    }

    @Override
    public void showMethods(CancelInfo update, TokenInfo tokenInfo, boolean loadingError) {
        try {
            // Forwards with loadingError always passed as false, whatever the caller sent.
            super.showMethods(update, tokenInfo, false);
        } catch (IgnoredException ignored) {
        }
    }

    @Override
    public void showError(String errorMessage) {
        // The base class shows the message first; then the input is cleared and session state
        // reset, so the user starts again from empty fields.
        super.showError(errorMessage);
        resetFields();
        ServiceLocator.getInstance(SessionState.class).reset();
    }

    @Override
    public void onError(String errorMessage) {
        // Clears input, then passes errorMessage to MainActivity.openLink when the fragment is
        // attached.
        resetFields();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).openLink(errorMessage);
        }
    }

    @Override
    public void onFingerprintRetry() {
        if (fingerprintDialog != null) {
            // Only updates an existing prompt; with no prompt the retry is silent.
            fingerprintDialog.setMessage(getString(R.string.fingerprint_message_try_again));
        }
    }

    @Override
    public void cancelFingerprint() {
        if (fingerprintManager != null) {
            fingerprintManager.cancel();
        }
    }

    @Override
    public void dismissFingerprintDialog() {
        if (fingerprintDialog != null) {
            // Dismissing and then nulling the field makes later prompt callbacks skip it; the scan
            // is also cancelled.
            fingerprintDialog.dismiss();
            fingerprintDialog = null;
        }
        if (fingerprintManager != null) {
            fingerprintManager.cancel();
        }
    }

    @Override
    public void showFingerprintDialog() {
        // A new prompt is built on every call and replaces the field, and it is shown only while
        // the fragment is attached to an activity.
        fingerprintDialog = new SingleActionDialogFragment();
        fingerprintDialog.setListener(this);
        if (getActivity() != null) {
            fingerprintDialog.show(getActivity().getFragmentManager(), TAG);
        }
    }

    @Override
    public void showFingerprintMessage(String message) {
        if (fingerprintDialog != null) {
            fingerprintDialog.setMessage(message);
        }
    }

    @Override
    public void showFingerprintSetup() {
        ((TextView) rootView.findViewById(R.id.InstructionTitle)).setText(R.string.fingerprint_title_instruction);
        ((TextView) rootView.findViewById(R.id.InstructionText)).setText(R.string.fingerprint_message_fingerprint_setting_instruction);
        // Instruction mode hides the balance button and footer; fingerprint mode then hides the
        // credential inputs and shows the settings button.
        setInstructionMode(true);

        setFingerprintMode(true);
    }

    @Override
    public void showFastBalanceInstruction() {
        // Re-locks the drawer closed before the panel replaces the balance button.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ((TextView) rootView.findViewById(R.id.InstructionTitle)).setText(R.string.fastbalance_title_fast_balance_instruction);
        ((TextView) rootView.findViewById(R.id.InstructionText)).setText(R.string.fastbalance_message_fast_balance_instruction);
        // The content description is the same instruction text passed through replaceArrows, so
        // screen readers get the formatted version.
        rootView.findViewById(R.id.InstructionText).setContentDescription(labelFormatter.replaceArrows(getString(R.string.fastbalance_message_fast_balance_instruction)));
        setInstructionMode(true);
    }

    @Override
    public void showPasswordError() {
        try {
            passwordLayout.setError(getString(R.string.authentication_error_invalid_password));
        } catch (IgnoredException ignored) {
        }
    }

    @Override
    public void onUuidLoaded(String uuid, String keyId) {
        // nothing on this screen enrols the device for fingerprint login
    }

    @Override
    public void onFingerprintAccepted() {
        // the prompt is closed next, by dismissFingerprintDialog
    }

    @Override
    public void onAuthenticationError(boolean keyChanged) {
        // Only a changed key is shown to the user; other authentication errors are ignored here.
        if (keyChanged) {
            showFingerprintChanged();
        }
    }

    @Override
    public void showFingerprintUnsupported() {
        //Show Dialog that Android Doesn't Support Fingerprint scanning
        ServiceLocator.getInstance(DialogHelper.class).showAlert(getActivity(), "", getString(R.string.fingerprint_message_hardware_not_support), getString(R.string.shared_btn_ok), NoOpDialogListener.INSTANCE);
    }

    @Override
    public void setTrackingEnabled(boolean enable) {
        try {
            // Passes this fragment to Tracker along with the flag.
            Tracker.setEnabled(this, enable);
        } catch (IgnoredException ignored) {
        }
    }

    @Override
    public void logEvent(String key, String value) {
        try {
            Tracker.log(this, key, value);
        } catch (IgnoredException ignored) {
        }
    }

    @Override
    public void showSessionMessage(String title, String message) {
        resetFields();
        ServiceLocator.getInstance(SessionState.class).reset();
        ServiceLocator.getInstance(DialogHelper.class).showInfo(getActivity(), title, message);
    }

    @Override
    public void launchIntent(Intent intent) {
        try {
            // Request code 1003 is the one onActivityResult checks.
            startActivityForResult(intent, 1003);
        } catch (IgnoredException ignored) {
        }
    }

    @Override
    public void loadDeviceInfo(boolean fingerprintSettingSetup) {
        try {
            // This fragment is the task's listener, so collected values come back through
            // onDeviceInfoCollected.
            new DeviceInfoTask(this, fingerprintSettingSetup).execute();
        } catch (IgnoredException ignored) {
        }
    }

    private void setFingerprintMode(boolean fingerprintSettingMode) {
        // true hides the login button, both input layouts and both forgot links, and shows the
        // fingerprint settings button; false reverses each of these.
        loginButton.setVisibility(fingerprintSettingMode ? View.GONE : View.VISIBLE);

        usernameLayout.setVisibility(fingerprintSettingMode ? View.GONE : View.VISIBLE);
        passwordLayout.setVisibility(fingerprintSettingMode ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.tv_forgot_password).setVisibility(fingerprintSettingMode ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.tv_forgot_user_id).setVisibility(fingerprintSettingMode ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.FingerprintSettingButton).setVisibility(fingerprintSettingMode ? View.VISIBLE : View.GONE);
    }

    private void setInstructionMode(boolean instructionMode) {
        // true swaps the balance button and footer for the instruction title, text and cancel
        // button; false swaps them back.
        fastBalanceButton.setVisibility(instructionMode ? View.GONE : View.VISIBLE);

        rootView.findViewById(R.id.Footer).setVisibility(instructionMode ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.CancelInstructionButton).setVisibility(instructionMode ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.InstructionText).setVisibility(instructionMode ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.InstructionTitle).setVisibility(instructionMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFastBalances(List<AccountDetails> details) {
        // A new adapter is built from the list on each call, then the list replaces the
        // empty-state view and the drawer opens.
        AccountListAdapter adapter = new AccountListAdapter(details, getLayoutInflater());

        fastBalanceList.setAdapter(adapter);
        fastBalanceList.setVisibility(View.VISIBLE);
        noFastBalancesView.setVisibility(View.GONE);
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void clear() {
        // Shows the default instruction in the empty-state view instead of a list.
        noFastBalancesText.setText(R.string.fastbalance_widget_fast_balance_default_instruction);
        noFastBalancesView.setVisibility(View.VISIBLE);
        fastBalanceList.setVisibility(View.GONE);
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void showFastBalanceError(SettingEntry item) {
        // A null item shows the general system error after token substitution; otherwise the
        // item's own value is shown.
        noFastBalancesText.setText(item == null ? ServiceLocator.getInstance(ResourceTokenSubstitutor.class).substitute(getString(R.string.shared_errSystemGeneral)) : item.getValue());
        noFastBalancesView.setVisibility(View.VISIBLE);
        fastBalanceList.setVisibility(View.GONE);
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public boolean shouldShowHomeButton() {
        try {
            // Back is handled in order: an open drawer is closed first, then an open instruction
            // panel (found by the cancel button being visible). Either case returns false to mean
            // the press was used; only when neither applies is true returned.
            if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawers();
                return false;
            } else if (rootView.findViewById(R.id.CancelInstructionButton).getVisibility() == View.VISIBLE) {
                // Both modes are reset because the panel may have come from either fast-balance or
                // fingerprint instructions.
                setInstructionMode(false);
                setFingerprintMode(false);
                return false;
            } else {
                return true;
            }
        } catch (IgnoredException ignored) {
            return false;
        }
    }

    @Override
    public void onFingerprintLockout(String text, Intent intent) {
        if (fingerprintDialog != null) {
            fingerprintDialog.setMessage(getString(R.string.fingerprint_message_too_many_failed_attempts));
        }

        // The flag blocks prompt restarts in onResume. The runnable is posted after 30 * 1000 =
        // 30000 ms on the looper of the thread that calls this.
        lockedOut = true;
        new Handler().postDelayed(new SafeRunnable(this), 30 * 1000);
    }

    @Override
    public void showFingerprintInstruction() {
        ((TextView) rootView.findViewById(R.id.InstructionTitle)).setText(R.string.fingerprint_title_instruction);
        ((TextView) rootView.findViewById(R.id.InstructionText)).setText(R.string.fingerprint_message_instruction);
        rootView.findViewById(R.id.InstructionText).setContentDescription(labelFormatter.replaceArrows(getString(R.string.fingerprint_message_instruction)));
        setInstructionMode(true);
    }

    @Override
    public void showUsernameError() {
        try {
            usernameLayout.setError(getString(R.string.authentication_error_invalid_username));
        } catch (IgnoredException ignored) {
        }
    }

    /**
     * Closes the dialog whatever button was pressed.
     */
    public static final void dismissDialog(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
        } catch (IgnoredException ignored) {
        }
    }

    /**
     * Same as dismissDialog.
     */
    public static final void dismissPrompt(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
        } catch (IgnoredException ignored) {
        }
    }

    @Override
    public void showFingerprintChanged() {
        // Uses the shared DialogClickListener3.INSTANCE as the listener for the OK button.
        ServiceLocator.getInstance(DialogHelper.class).showAlert(
                getActivity(),
                getString(R.string.shared_title_dialog_attention),
                getString(R.string.fingerprint_message_fingerprint_changed),
                getString(R.string.shared_btn_ok),
                DialogClickListener3.INSTANCE);
    }

    public void onCallDialogClicked(DialogInterface dialogInterface, int which) {
        // The action and the URI prefix both come from StringDecoder; the contact number from
        // resources is appended to the prefix.
        Intent callIntent = new Intent(StringDecoder.copyValueOf("", 675));
        callIntent.setData(Uri.parse(StringDecoder.copyValueOf("", 6) + getString(R.string.shared_contactNumber)));
        startActivity(callIntent);
    }

    public void onSettingsClicked(View v) {
        Intent settingsIntent = new Intent(StringDecoder.copyValueOf("", -25));
        // NEW_TASK starts the settings screen in its own task.
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(settingsIntent);
    }

    public void onUsernameFocusChanged(View view, boolean inFocus) {
        // Focusing a field clears only that field's error; losing focus leaves any error in place.
        if (inFocus) {
            usernameLayout.setError(null);
        }
    }

    public void onPasswordFocusChanged(View view, boolean inFocus) {
        // Same rule as onUsernameFocusChanged, applied to the password field.
        if (inFocus) {
            passwordLayout.setError(null);
        }
    }
}
