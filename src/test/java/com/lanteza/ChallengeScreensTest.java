/*
 * Each test starts from a bare AppCompatActivity with the app's theme and main layout, places a
 * step-up screen in rootLayout and drives it by posting reply events, built by reply() and
 * delivered by post(), on the locator's bus. The screen-level tests then look at the fragment now
 * in rootLayout. The question and phone-call tests attach a recording Screen to the shared
 * MediaPresenter instead and compare the list of what it was asked to show.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Bus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/** The step-up screens, each reached by the reply event MediaPresenter subscribes to. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeScreensTest {

    // the type codes of the first commit are blank, so the row type "" is the one its checks know
    static final String METHODS = "{\"cancelAt\":null,\"methods\":["
            + "{\"type\":\"\",\"title\":\"Call or text me\",\"description\":\"A code to your phone\","
            + "\"instructions\":\"Enter the code we sent\","
            + "\"phoneNumbers\":[{\"name\":\"home\",\"number\":\"5550100\"},{\"name\":\"work\",\"number\":\"5550199\"}]},"
            + "{\"type\":\"Other\",\"title\":\"Questions\",\"description\":\"Answer your questions\"}]}";

    /**
     * Parses the JSON fixtures into the same model classes the replies carry.
     */
    private final Gson gson = new Gson();
    /**
     * The host's fragment manager; every screen lookup goes through rootLayout.
     */
    private FragmentManager fragments;

    @Before
    public void startApp() {
        TestKernel.withPlainHttpClient();
        // a host with the app's theme and its rootLayout, so the screens run apart from the login screen
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup, so the activity is created with the app's theme.
        host.get().setTheme(R.style.AppTheme);
        host.setup().get().setContentView(R.layout.activity_main);
        fragments = host.get().getSupportFragmentManager();
    }

    /**
     * Gives the event an OkHttp Response with the given status, such as 200 or 403, on a request
     * to the session URL, plus the body the handlers read; the same typed event comes back, so
     * further setup such as setErrorBody can follow.
     */
    static <T extends BaseRequest<D>, D> T reply(T event, int code, D body) {
        event.setResponse(new Response.Builder().request(new Request.Builder().url(MainApplication.getSessionUrl()).build())
                .protocol(Protocol.HTTP_1_1).code(code).message("").build());
        event.setData(body);
        return event;
    }

    /**
     * Posts on the shared bus, then idles the main looper so work queued there, such as fragment
     * transactions, has run before the test looks.
     */
    static void post(Object event) {
        ServiceLocator.getInstance(Bus.class).post(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so a pending navigation has landed before rootLayout is read.
     */
    private Fragment top() {
        shadowOf(Looper.getMainLooper()).idle();
        return fragments.findFragmentById(R.id.rootLayout);
    }

    /** The method list, filled by the reply to a loaded policy. */
    private ChallengeFragment showList() {
        ChallengeFragment list = new ChallengeFragment();
        list.setArguments(new Bundle());
        FragmentNavigator.showFragment(fragments, list, ChallengeFragment.TAG, true, false);
        top();
        // The policy reply carries the two methods of METHODS, which the list turns into rows.
        post(reply(new SecureNowErrorsRequest(), 200, gson.fromJson(METHODS, CancelInfo.class)));
        return list;
    }

    /**
     * Taps the first row, the phone method, and returns the picker it navigates to.
     */
    private ChooseChallengePhoneFragment showPhones() {
        ((ViewGroup) showList().getView().findViewById(R.id.challenge_container)).getChildAt(0).performClick();
        return (ChooseChallengePhoneFragment) top();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Records what MediaPresenter asks its screen to show, for the screens whose arguments the blank keys break. */
    static class Screen implements Transaction.TransactionType {
        /**
         * Each entry is a question's text, with " first" added for the first question, or "code "
         * plus an authentication code.
         */
        final List<String> shown = new ArrayList<>();

        public void showProgress() { }
        public void hideProgress() { }
        public void showError(String message) { }
        public void showSessionExpired() { }
        public void popToChallenge() { }
        public void showMethods(CancelInfo methods, TokenInfo cancelAt, boolean error) { }
        public void showTextOption(ChallengeChoice c, TextOption question, TokenInfo t, CancelInfo i, boolean first) {
            shown.add(question.getText() + (first ? " first" : ""));
        }
        public void showAnswers(ChallengeChoice c, AnswersResponse question, TokenInfo t, CancelInfo i, boolean first) {
            shown.add(question.getText() + (first ? " first" : ""));
        }
        public void showChallenge(ChallengeChoice c, TokenInfo t, CancelInfo i) { }
        public void showQueryStatus(RpcResponse status) { shown.add("code " + status.getAuthenticationCode()); }
        public void showConnectionError(SettingEntry entry) { }
    }

    /** The presenter with the screen attached and registered on the bus, as a screen's onStart leaves it. */
    private static MediaPresenter presenterShowing(Screen screen) {
        MediaPresenter presenter = ServiceLocator.getInstance(MediaPresenter.class);
        presenter.attachView(screen);
        presenter.stop();
        return presenter;
    }

    @Test
    public void theListShowsOneRowPerMethodAndARowStartsIt() {
        ViewGroup rows = showList().getView().findViewById(R.id.challenge_container);

        // One row per method in METHODS; the first row's title and the second row's description
        // come straight from the JSON.
        assertEquals(2, rows.getChildCount());
        assertEquals("Call or text me", text(rows.getChildAt(0), R.id.text_challenge_option_title));
        assertEquals("Answer your questions", text(rows.getChildAt(1), R.id.text_challenge_option_description));
        rows.getChildAt(0).performClick();
        assertTrue(top() instanceof ChooseChallengePhoneFragment);
    }

    @Test
    public void thePhonePickerListsTheNumbersSpacedOutForTalkBack() {
        ViewGroup numbers = showPhones().getView().findViewById(R.id.phonenumber_container);

        // Two numbers give two rows; the text is the bare number, while the content description
        // puts a space after each digit, so "5550100" reads "5 5 5 0 1 0 0 ".
        assertEquals(2, numbers.getChildCount());
        assertEquals("5550199", ((TextView) numbers.getChildAt(1)).getText().toString());
        assertEquals("5 5 5 0 1 0 0 ", numbers.getChildAt(0).getContentDescription().toString());
    }

    @Test
    public void aSentCodeOpensTheCodeEntryWithTheDefaultLengthAndSubmitOnlyWithText() {
        showPhones();
        // A successful reply to the code request opens code entry, whose instructions are the
        // phone method's instructions from METHODS.
        post(reply(new SharedErrorsRequest(), 200, null));

        Fragment entry = top();
        assertTrue(entry instanceof OneTimeCodeFragment);
        View root = entry.getView();
        assertEquals("Enter the code we sent", text(root, R.id.text_verify_code_instructions));
        EditText field = root.findViewById(R.id.edittext_verify_code_field);
        // The length cap is the field's first InputFilter and equals the default OOB length
        // resource.
        assertEquals(entry.getResources().getInteger(R.integer.default_oob_challenge_length),
                ((InputFilter.LengthFilter) field.getFilters()[0]).getMax());
        View submit = root.findViewById(R.id.button_verify_code_submit);
        // Submit follows the field's text: disabled when empty, enabled with "1234", disabled
        // again once cleared.
        assertFalse(submit.isEnabled());
        field.setText("1234");
        assertTrue(submit.isEnabled());
        field.setText("");
        assertFalse(submit.isEnabled());
    }

    @Test
    public void anInitiatedTokenChallengeOpensTheTokenScreen() {
        showList();
        // A successful token challenge reply leads to the OTP screen.
        post(reply(new DmaSecureNowErrorsSpec(), 200, null));

        assertTrue(top() instanceof OtpChallengeFragment);
    }

    @Test
    public void multipleChoiceQuestionsComeOneAtATimeAndBackRewinds() {
        Screen screen = new Screen();
        MediaPresenter presenter = presenterShowing(screen);
        ArrayList<AnswersResponse> questions = gson.fromJson("[{\"id\":\"q1\",\"text\":\"First car?\",\"answers\":[{\"id\":\"a1\"}]},"
                + "{\"id\":\"q2\",\"text\":\"First school?\",\"answers\":[{\"id\":\"a2\"}]}]",
                new TypeToken<ArrayList<AnswersResponse>>() { }.getType());
        // The reply shows the first question marked first, and answering it shows the second;
        // rewind records nothing, and answering the first again shows the second once more, giving
        // the three expected entries.
        post(reply(new ErrorListRequest(), 200, questions));

        presenter.onItemLoaded(questions.get(0), questions.get(0).getAnswers().get(0));
        presenter.rewind();
        presenter.onItemLoaded(questions.get(0), questions.get(0).getAnswers().get(0));
        assertEquals(Arrays.asList("First car? first", "First school?", "First school?"), screen.shown);
    }

    @Test
    public void securityQuestionsComeOneAtATime() {
        Screen screen = new Screen();
        MediaPresenter presenter = presenterShowing(screen);
        ArrayList<TextOption> questions = gson.fromJson("[{\"id\":\"q1\",\"text\":\"Pet?\"},{\"id\":\"q2\",\"text\":\"Town?\"}]",
                new TypeToken<ArrayList<TextOption>>() { }.getType());
        // The reply shows Pet? as the first question, and answering it with "Rex" moves on to
        // Town?.
        post(reply(new DmaSharedErrorsLoader(), 200, questions));

        presenter.onGroupLoaded(questions.get(0), "Rex");
        assertEquals(Arrays.asList("Pet? first", "Town?"), screen.shown);
    }

    @Test
    public void aReversePhoneCallReplyShowsItsCode() {
        Screen screen = new Screen();
        presenterShowing(screen);
        // The reply's authenticationCode, 4321, is what the screen is asked to show.
        post(reply(new InitiateRpcChallengeRequest(), 200,
                gson.fromJson("{\"authenticationCode\":\"4321\",\"queryStatusId\":\"s1\"}", RpcResponse.class)));

        assertEquals(Arrays.asList("code 4321"), screen.shown);
    }

    @Test
    public void theHelpLinkShowsTheFaq() {
        // The why link under the list opens ChallengeFaqFragment, whose description begins with
        // the fixed sentence checked below.
        showList().getView().findViewById(R.id.text_challenge_whyfaq).performClick();

        Fragment faq = top();
        assertTrue(faq instanceof ChallengeFaqFragment);
        assertTrue(text(faq.getView(), R.id.text_challenge_faq_description).startsWith("We ask you to confirm who you are to keep"));
    }

    @Test
    public void aForbiddenReplyLeavesTheFlowAndShowsTheServersMessage() {
        showList();
        // A 403 whose error body has a message field: rootLayout ends up empty and the latest
        // alert dialog shows that message word for word.
        SecureNowErrorsRequest forbidden = reply(new SecureNowErrorsRequest(), 403, null);
        forbidden.setErrorBody("{\"message\":\"Your access is locked\"}");
        post(forbidden);

        assertNull(top());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your access is locked", shadowOf(dialog).getMessage().toString());
    }
}
