package com.lanteza;

/** Posted on the bus when LocationTracker starts asking for location updates. */
public class LocationUpdatesStartedEvent {
}
