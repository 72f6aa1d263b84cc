/*
 * Drives the login fragment that MainActivity places in R.id.rootLayout: its first views, field
 * checks and the login button's enabling, the submit path, the fast-balance drawer and a footer
 * link. show() has to run first in each test. It makes AsyncTask work run inline, lets TestKernel
 * set the HTTP client with any Guice module replacements, then starts the activity and keeps the
 * fragment. The submit test binds EventPublisher and ApiEndpoints to proxies from recorder, so
 * calls are checked by method name and arguments.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.inject.Module;
import com.squareup.otto.Bus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/** The login screen (issue 3) as MainActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    private MainActivity activity;
    private AuthenticationFragment screen;

    private void show(Module... replacements) {
        // Runnable::run executes AsyncTask background work on the calling thread, so results exist
        // before the asserts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Replacements must be given before the activity is built so that its injected members use
        // them.
        TestKernel.withPlainHttpClient(replacements);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen = (AuthenticationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }

    @Test
    public void theFormShowsItsViews() {
        show();
        assertTrue(view(R.id.UsernameTextBox).isShown());
        assertTrue(view(R.id.PasswordTextBox).isShown());
        assertFalse(view(R.id.LoginButton).isEnabled());
        assertTrue(view(R.id.FastBalanceButton).isShown());
        assertTrue(view(R.id.Footer).isShown());
        assertEquals(View.GONE, view(R.id.CancelInstructionButton).getVisibility());
        assertTrue(((TextView) view(R.id.tv_version)).getText().toString().startsWith("Version "));
    }

    @Test
    public void emptyFieldsGiveTheirErrorsAndAFilledFormEnablesLogin() {
        show();
        EditText username = (EditText) view(R.id.UsernameTextBox);
        EditText password = (EditText) view(R.id.PasswordTextBox);
        TextInputLayout usernameLayout = (TextInputLayout) view(R.id.UsernameLayout);
        TextInputLayout passwordLayout = (TextInputLayout) view(R.id.PasswordLayout);

        // NEXT on the password field sets no error; only GO, next, checks both fields.
        password.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertNull(usernameLayout.getError());
        password.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(activity.getString(R.string.authentication_error_invalid_username), String.valueOf(usernameLayout.getError()));
        assertEquals(activity.getString(R.string.authentication_error_invalid_password), String.valueOf(passwordLayout.getError()));

        // Focusing the username field clears its error.
        username.requestFocus();
        assertNull(usernameLayout.getError());

        // The login button stays disabled until both fields have text.
        username.setText("alice");
        assertFalse(view(R.id.LoginButton).isEnabled());
        password.setText("secret");
        assertTrue(view(R.id.LoginButton).isEnabled());
    }

    @Test
    public void submittingCollectsDeviceInfoAndHandsTheLoginOn() {
        List<Object[]> published = new ArrayList<>();
        List<Object[]> endpoints = new ArrayList<>();
        // The module binds each interface to a recording proxy that fills its own list.
        show(binder -> {
            binder.bind(EventPublisher.class).toInstance(recorder(EventPublisher.class, published));
            binder.bind(ApiEndpoints.class).toInstance(recorder(ApiEndpoints.class, endpoints));
        });

        ((EditText) view(R.id.UsernameTextBox)).setText("alice");
        ((EditText) view(R.id.PasswordTextBox)).setText("secret");
        view(R.id.LoginButton).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, published.size());
        assertEquals("sendDeviceInfo", published.get(0)[0]);
        // published.get(0)[1] is the call's argument array; its first element is the device info,
        // turned into JSON to look for fields.
        String deviceInfo = new Gson().toJson(((Object[]) published.get(0)[1])[0]);
        assertTrue(deviceInfo, deviceInfo.contains("DeviceModel") && deviceInfo.contains(Build.MODEL));

        // The login call is only expected to reach ApiEndpoints after this event is posted on the
        // bus.
        ServiceLocator.getInstance(Bus.class).post(new SettingsChangedEvent());
        assertEquals("login", endpoints.get(0)[0]);
        // The body must serialise to exactly these two fields in this order.
        assertEquals("{\"loginName\":\"alice\",\"password\":\"secret\"}", new Gson().toJson(((Object[]) endpoints.get(0)[1])[0]));
    }

    @Test
    public void theFastBalanceDrawerShowsItsInstructionOrTheRows() {
        show();
        // the device id is stored under a hidden key, blank here, so none is found
        view(R.id.FastBalanceButton).performClick();
        assertTrue(view(R.id.InstructionTitle).isShown());
        assertEquals(activity.getString(R.string.fastbalance_title_fast_balance_instruction), ((TextView) view(R.id.InstructionTitle)).getText().toString());
        assertFalse(view(R.id.Footer).isShown());

        // A loader holding a 200 response and one account, posted on the bus, is expected to fill
        // the fast-balance list.
        SharedErrorsLoader reply = new SharedErrorsLoader();
        reply.setResponse(new Response.Builder().request(new Request.Builder().url("https://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").build());
        // availableBalance 1234.5 must appear as $1,234.50, matching CurrencyFormatter's format.
        reply.setData(Arrays.asList(new Gson().fromJson("{\"nickname\":\"Everyday\",\"availableBalance\":1234.5,\"ledgerBalance\":1200}", AccountDetails.class)));
        ServiceLocator.getInstance(Bus.class).post(reply);

        ListView list = (ListView) view(R.id.FastBalanceList);
        assertEquals(1, list.getAdapter().getCount());
        // With a null convertView the adapter builds a fresh row.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Everyday", ((TextView) row.findViewById(R.id.tv_account_name)).getText().toString());
        assertEquals("$1,234.50", ((TextView) row.findViewById(R.id.tv_available_balance)).getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void aFooterLinkReachesOpenLink() {
        show();
        view(R.id.tv_forgot_password).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // the link is a hidden string, blank here
        assertEquals("", opened.getDataString());
    }

    /**
     * Looks ids up in the fragment's own view.
     */
    private View view(int id) {
        return screen.getView().findViewById(id);
    }

    /** An implementation of the interface that records each call's name and arguments. */
    static <T> T recorder(Class<T> api, List<Object[]> calls) {
        // Methods declared by Object get fixed answers: equals is identity, hashCode is 0, and any
        // other, such as toString, returns "recorder". Every other call is logged and returns
        // null.
        return api.cast(Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "recorder";
            }
            // args is null when the method takes no parameters.
            calls.add(new Object[]{method.getName(), args});
            return null;
        }));
    }
}
