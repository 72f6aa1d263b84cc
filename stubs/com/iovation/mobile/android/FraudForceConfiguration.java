// A stand-in for iovation FraudForce's FraudForceConfiguration (the SDK can't be had): holds the
// subscriber key and the network-calls switch that MainApplication sets through its Builder.
package com.iovation.mobile.android;

public class FraudForceConfiguration {

    final String subscriberKey;
    final boolean networkCallsEnabled;

    private FraudForceConfiguration(Builder builder) {
        this.subscriberKey = builder.subscriberKey;
        this.networkCallsEnabled = builder.networkCallsEnabled;
    }

    public static class Builder {
        private String subscriberKey;
        private boolean networkCallsEnabled;

        public Builder subscriberKey(String subscriberKey) {
            this.subscriberKey = subscriberKey;
            return this;
        }

        public Builder enableNetworkCalls(boolean enable) {
            this.networkCallsEnabled = enable;
            return this;
        }

        public FraudForceConfiguration build() {
            return new FraudForceConfiguration(this);
        }
    }
}
