/*
 * Checks when BaseTitledFragment writes its message into the host's nav_title view and runs tasks
 * posted to it. host() gives a bare FragmentActivity a layout with that title view, hidden and
 * empty, and a container for the fragment. Without an enter animation the title and posted task
 * are applied as the fragment starts; with one, the title stays empty until the animation ends.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseTitledFragmentTest {

    public static class TitledFragment extends BaseTitledFragment {
    }

    private FragmentActivity activity;
    private TextView title;
    private int containerId;

    /**
     * The title uses the toolkit's nav_title id, the one the fragment is expected to look up, and
     * starts GONE so the test can see it made VISIBLE.
     */
    private void host() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        title = new TextView(activity);
        title.setId(nz.co.lorvario.toolkit.R.id.nav_title);
        title.setVisibility(View.GONE);
        FrameLayout container = new FrameLayout(activity);
        // generateViewId gives an id unique in this process, so the container cannot clash with
        // the title's id.
        containerId = View.generateViewId();
        container.setId(containerId);
        layout.addView(title);
        layout.addView(container);
        activity.setContentView(layout);
    }

    @Test
    public void withoutAnAnimationTheTitleIsSetWhenTheFragmentStarts() {
        host();
        TitledFragment fragment = new TitledFragment();
        // A one-element array, because the anonymous Runnable may capture only effectively final
        // locals yet must report back.
        final boolean[] finished = {false};
        fragment.setMessage("Accounts");
        fragment.postTask(new Runnable() {
            @Override
            public void run() {
                finished[0] = true;
            }
        });

        // commitNow runs the transaction and the fragment's lifecycle up to the host's state
        // before returning, so title and task are already applied.
        activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitNow();

        assertEquals("Accounts", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertTrue(finished[0]);
    }

    @Test
    public void afterAnEnterAnimationTheTitleWaitsForItsEnd() {
        host();
        TitledFragment fragment = new TitledFragment();
        activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitNow();
        // The message is set after the fragment has started, so nothing applies it until the
        // onStart call below.
        fragment.setMessage("Payments");

        // Asking for an enter animation with a real resource makes the fragment hold the title
        // back, and onStart called by hand must leave it empty.
        Animation animation = fragment.onCreateAnimation(0, true, android.R.anim.fade_in);
        fragment.onStart();
        assertEquals("", title.getText().toString());

        // The animation is driven by hand: started at 0, then sampled just past its duration,
        // which ends it and fires its end listener, where the title gets set.
        Transformation t = new Transformation();
        animation.setStartTime(0);
        animation.getTransformation(0, t);
        animation.getTransformation(animation.getDuration() + 1, t);
        assertEquals("Payments", title.getText().toString());
    }
}
