/*
 * Checks the login screen's fingerprint button under two simulated device states. screenWith
 * writes the hardware and enrollment flags into the package manager and into the
 * FingerprintManager shadow, then starts MainActivity and returns the view of the fragment in
 * R.id.rootLayout. The flags must be set before the activity is set up, because the screen reads
 * them when it is built.
 */
package com.lanteza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** The fingerprint sign-in of the login screen (issue 4), with the fingerprint manager set through its shadow. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLoginTest {

    private View screenWith(boolean hardware, boolean enrolled) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, hardware);
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        // getSystemService can return null for FingerprintManager, and then only the package
        // feature flag is set.
        if (manager != null) {
            ShadowFingerprintManager shadow = Shadow.extract(manager);
            shadow.setIsHardwareDetected(hardware);
            shadow.setHasEnrolledFingerprints(enrolled);
        }
        // Has to run before buildActivity so the screen is built with the HTTP client TestKernel
        // sets up.
        TestKernel.withPlainHttpClient();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity.getSupportFragmentManager().findFragmentById(R.id.rootLayout).getView();
    }

    @Test
    public void withoutHardwareTheFingerprintButtonIsHidden() {
        // With no hardware the button must be GONE, not merely invisible.
        View screen = screenWith(false, false);
        assertEquals(View.GONE, screen.findViewById(R.id.ButtonFingerprint).getVisibility());
    }

    @Test
    public void aDeviceNotEnrolledWithTheAppShowsTheFingerprintInstruction() {
        // Both flags true make the button visible; the click is then expected to open the
        // instruction panel with its title, text and cancel button rather than sign in.
        View screen = screenWith(true, true);
        View button = screen.findViewById(R.id.ButtonFingerprint);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();

        TextView title = screen.findViewById(R.id.InstructionTitle);
        TextView text = screen.findViewById(R.id.InstructionText);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(screen.getContext().getString(R.string.fingerprint_title_instruction), title.getText().toString());
        assertEquals(screen.getContext().getString(R.string.fingerprint_message_instruction), text.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.CancelInstructionButton).getVisibility());
    }
}
