// A stand-in for the MiSnap capture SDK's event: the capture fragment has released the camera.
package com.lanlazo.misnap.events;

public class OnShutdownEvent {
}
