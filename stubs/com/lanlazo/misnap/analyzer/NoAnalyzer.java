// A stand-in for the MiSnap capture SDK's pass-through analyzer: it takes the first frame that
// shows anything at all (not one flat value).
package com.lanlazo.misnap.analyzer;

public class NoAnalyzer implements IAnalyzer {

    @Override
    public boolean analyze(byte[] frame, int width, int height) {
        for (int i = 1; i < width * height; i++) {
            if (frame[i] != frame[0]) {
                return true;
            }
        }
        return false;
    }
}
