/*
 * Drives the signed-in session through MainActivity under Robolectric. startApp replaces
 * ApiEndpoints with a dynamic proxy that records each called method's name and returns null. It
 * then rebuilds the kernel with TestKernel's plain HTTP client, builds MainActivity and sets the
 * session lengths on SessionState. Tests advance the main looper's clock with ShadowLooper to fire
 * the inactivity timer, the warning and keep-alive. They then inspect the top fragment in
 * rootLayout, whether an activity is finishing, the recorded API calls and the next started
 * intent.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.squareup.otto.Bus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/** The signed-in session: its timer, keep-alive, logout and menu, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * Names of the ApiEndpoints methods called, in call order.
     */
    private final List<String> calls = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void startApp() {
        // Every ApiEndpoints call is answered by this handler: it records the method name and
        // returns null, so no request is made.
        ApiEndpoints api = (ApiEndpoints) Proxy.newProxyInstance(ApiEndpoints.class.getClassLoader(),
                new Class<?>[]{ApiEndpoints.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        // The kernel is rebuilt before the activity is created, so everything the activity obtains
        // from it sees this binding.
        TestKernel.withPlainHttpClient(binder -> binder.bind(ApiEndpoints.class).toInstance(api));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a one-minute session with a 20-second warning, as the sign-in reply stores them
        SessionState session = ServiceLocator.getInstance(SessionState.class);
        // With 60 000 ms for the session and 20 000 ms for the warning, the tests below expect the
        // warning at 40 s, the end at 60 s and one keep-alive within the first 30 s.
        session.setPageIndex(60_000);
        session.setAttempts(20_000);
    }

    /**
     * Idling the main looper after FragmentNavigator.showFragment lets the transaction complete
     * before the fragment in rootLayout is read.
     */
    private Fragment showScreen(Fragment screen) {
        FragmentNavigator.showFragment(activity.getSupportFragmentManager(), screen, "screen", true, false);
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }

    private Fragment topScreen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }

    @Test
    public void inactivityReturnsToTheLoginScreen() {
        showScreen(new ToolbarFragment());
        ServiceLocator.getInstance(AccountEventRelay.class).startListening();

        // At 59 s the session is still live; the 60th second brings back AuthenticationFragment.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertTrue(topScreen() instanceof ToolbarFragment);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(topScreen() instanceof AuthenticationFragment);
    }

    @Test
    public void userInteractionRestartsTheTimer() {
        showScreen(new ToolbarFragment());
        ServiceLocator.getInstance(AccountEventRelay.class).startListening();

        ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS);
        // The interaction at 50 s restarts the 60 s count. At 100 s in total the toolbar screen is
        // still shown, and the timeout comes at 110 s, 60 s after the interaction.
        activity.onUserInteraction();
        ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS);
        assertTrue(topScreen() instanceof ToolbarFragment);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(topScreen() instanceof AuthenticationFragment);
    }

    @Test
    public void theWarningFinishesASecureActivity() {
        BaseBroadcastActivity other = Robolectric.buildActivity(BaseBroadcastActivity.class).setup().get();
        ServiceLocator.getInstance(AccountEventRelay.class).startListening();

        // The warning comes 20 s before the 60 s end, so at 39 s the other activity is still
        // running and one second later it is finishing.
        ShadowLooper.idleMainLooper(39, TimeUnit.SECONDS);
        assertFalse(other.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(other.isFinishing());
    }

    @Test
    public void keepAliveAsksTheServerBeforeTheSessionEnds() {
        ServiceLocator.getInstance(AccountEventRelay.class).startListening();
        // Calls made during start-up are cleared, so only those in the next 30 s count; exactly
        // one keepAlive is expected.
        calls.clear();

        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(List.of("keepAlive"), calls);
    }

    @Test
    public void logoutFromTheToolbarEndsTheSession() {
        // Hidden is set to true before the toolbar screen is shown. The logout menu item must then
        // call logout once and start MainActivity with FLAG_ACTIVITY_CLEAR_TASK.
        ServiceLocator.getInstance(SessionState.class).setHidden(true);
        showScreen(new ToolbarFragment());

        shadowOf(activity).clickMenuItem(R.id.menu_logout);

        assertEquals(List.of("logout"), calls);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Bitwise check that the clear-task flag is among the intent's flags.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void backAsksTheScreenFirst() {
        // With the drawer open, back is handled by the screen: the login screen stays on top and
        // the activity does not finish.
        DrawerLayout drawer = activity.findViewById(R.id.Drawer);
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed(); // the login screen closes its drawer
        assertTrue(topScreen() instanceof AuthenticationFragment);
        assertFalse(activity.isFinishing());

        showScreen(new ToolbarFragment());
        // On the toolbar screen, back returns to the login screen once the looper runs the pop.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(topScreen() instanceof AuthenticationFragment);
    }

    @Test
    public void theSignedInMenuReachesMainActivity() {
        ServiceLocator.getInstance(AccountEventRelay.class).startListening();
        ArrayList<PageNode> menu = new ArrayList<>();
        menu.add(new Gson().fromJson("{\"url\":\"/home\",\"title\":\"Home\"}", PageNode.class));
        // A 200 reply carrying a one-item menu is posted on the bus. After delivery, MainActivity
        // must hold that same list object and have a WebView as the last child of rootLayout.
        DmaSharedErrorsSpec reply = new DmaSharedErrorsSpec();
        reply.setResponse(new Response.Builder().request(new Request.Builder().url("https://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").build());
        reply.setData(menu);

        ServiceLocator.getInstance(Bus.class).post(reply);
        ShadowLooper.idleMainLooper();

        assertSame(menu, activity.navigationMenu);
        ViewGroup root = activity.findViewById(R.id.rootLayout);
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof WebView);
    }
}
