/*
 * Bridges a fragment's animation to its BaseTitledFragment: when the animation starts it runs the
 * fragment's startAction, and when it ends it refreshes the title, onContentReady and
 * finishedAction, then clears the busy flag that onCreateAnimation set, so that onStart no longer
 * skips that refresh.
 */
package com.lanteza;

import android.view.animation.Animation;

import androidx.constraintlayout.widget.R$1;

public class AnimationCallback implements Animation.AnimationListener {
    public final BaseTitledFragment fragment;

    public AnimationCallback(BaseTitledFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (Integer.parseInt("0") == 0) {
            R$1.startsWith(-74, "");
        }

        if (Integer.parseInt("0") == 0) {
            StringDecoder.copyValueOf("", 25 * 11);
        }

        // startAction is optional and is only set through runOnUiThread, so it stays null until a
        // caller supplies one.
        if (fragment.startAction != null) {
            fragment.startAction.run();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AnimationCallback callback = null;

        if (Integer.parseInt("0") == 0) {
            StringDecoder.copyValueOf("", 315);
            R$1.startsWith(27 + 125, "");
            callback = this;
        }

        if (Integer.parseInt("0") == 0) {
            BaseTitledFragment.triggerUpdate(callback.fragment);
            callback = this;
        }

        // Mark the animation as finished in the fragment itself
        BaseTitledFragment.markBusy(callback.fragment, false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (Integer.parseInt("0") == 0) {
            StringDecoder.copyValueOf("", -7);
        }
        R$1.startsWith(-23, "");
    }
}
