/*
 * Runs under Robolectric to check application start: the application's event bus and its single
 * shared services are the ones ServiceLocator hands out, and launching MainActivity resumes it
 * with AuthenticationFragment in rootLayout. The second test uses that fragment to show and hide
 * the activity's progress view.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.squareup.otto.Bus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startBuildsTheKernelAndShowsTheLoginScreen() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // The locator gives out the application's own bus, so posts through the locator reach
        // subscribers of app.eventBus.
        assertSame(app.eventBus, ServiceLocator.getInstance(Bus.class));
        // Two lookups return the same object, so SessionState and SecureStorage are each held as a
        // single instance.
        assertSame(ServiceLocator.getInstance(SessionState.class), ServiceLocator.getInstance(SessionState.class));
        assertSame(ServiceLocator.getInstance(SecureStorage.class), ServiceLocator.getInstance(SecureStorage.class));
        // SecureStorage already has a context once start has run.
        assertNotNull(ServiceLocator.getInstance(SecureStorage.class).getContext());

        TestKernel.withPlainHttpClient();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(controller.get().getLifecycle().getCurrentState().isAtLeast(android.arch.lifecycle.Lifecycle.State.RESUMED));
        // The first screen after start is the login fragment placed in rootLayout.
        Fragment shown = controller.get().getSupportFragmentManager().findFragmentById(com.lanteza.R.id.rootLayout);
        assertTrue(shown instanceof AuthenticationFragment);
    }

    @Test
    public void aScreensProgressShowsOverTheHost() {
        TestKernel.withPlainHttpClient();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseFragment screen = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rootLayout);

        // The fragment's progress calls toggle the host activity's progress view between VISIBLE
        // and GONE, not a view inside the fragment.
        screen.showProgress();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        screen.hideProgress();
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }
}
