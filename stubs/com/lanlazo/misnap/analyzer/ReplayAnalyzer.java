// A stand-in for the MiSnap capture SDK's test-science analyzer: the document test without the focus test.
package com.lanlazo.misnap.analyzer;

import android.support.v4.app.FragmentActivity;

import com.lanlazo.misnap.params.ParameterManager;

public class ReplayAnalyzer extends MiSnapAnalyzer {

    public ReplayAnalyzer(FragmentActivity activity, ParameterManager parameterManager) {
        super(activity, parameterManager, false);
    }
}
