// A stand-in for the MiSnap capture SDK's frame analyzer interface.
package com.lanlazo.misnap.analyzer;

public interface IAnalyzer {

    /** Whether the NV21 preview frame of the given size is good enough to be the captured image. */
    boolean analyze(byte[] frame, int width, int height);
}
