// A stand-in for the MiSnap capture SDK's document analyzer: it accepts a frame whose middle
// (where the document is framed) is clearly brighter than its border, and, when checkFocus is
// set, whose middle has enough fine detail to be in focus.
package com.lanlazo.misnap.analyzer;

import android.support.v4.app.FragmentActivity;

import com.lanlazo.misnap.params.ParameterManager;

public class MiSnapAnalyzer implements IAnalyzer {

    static final int MIN_CONTRAST = 40;
    static final int MIN_DETAIL = 4;

    private final boolean checkFocus;

    public MiSnapAnalyzer(FragmentActivity activity, ParameterManager parameterManager, boolean checkFocus) {
        this.checkFocus = checkFocus;
    }

    @Override
    public boolean analyze(byte[] frame, int width, int height) {
        long inner = 0, outer = 0, detail = 0;
        int innerCount = 0, outerCount = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = frame[y * width + x] & 0xff;
                if (x > width / 5 && x < width * 4 / 5 && y >= height / 5 && y < height * 4 / 5) {
                    inner += luma;
                    innerCount++;
                    detail += Math.abs(luma - (frame[y * width + x - 1] & 0xff));
                } else {
                    outer += luma;
                    outerCount++;
                }
            }
        }
        if (innerCount == 0 || outerCount == 0) {
            return false;
        }
        boolean contrast = inner / innerCount - outer / outerCount >= MIN_CONTRAST;
        return contrast && (!checkFocus || detail / innerCount >= MIN_DETAIL);
    }
}
