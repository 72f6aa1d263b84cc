/*
 * Gson-serializable record of a device id, an auth token and a creation timestamp, built through
 * create. The timestamp is formatted with a pattern and time zone taken from StringDecoder.
 * toPayloadString joins the three fields in a fixed order, and SignedFingerprint pairs an instance
 * with a signature string.
 */
package com.lanteza;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FingerprintData {

    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("authToken")
    private String authToken;
    @SerializedName("timestamp")
    private String timestamp;


    public static FingerprintData create(final String deviceId, final String authToken) {

        FingerprintData fingerprintData = new FingerprintData();
        fingerprintData.deviceId = deviceId;
        fingerprintData.authToken = authToken;
        TimeZone tz = TimeZone.getTimeZone(StringDecoder.copyValueOf("", -50 - 26));
        DateFormat df = new SimpleDateFormat(StringDecoder.copyValueOf("", 133), Locale.getDefault());
        df.setTimeZone(tz);
        // The time is captured once here, so every later toPayloadString call on this instance
        // reuses the same timestamp.
        fingerprintData.timestamp = df.format(new Date());

        return fingerprintData;
    }

    public String toPayloadString() {

        StringBuilder payloadBuilder;


        payloadBuilder = new StringBuilder();

        // Order is deviceId, token, timestamp; a null field is appended as the text null rather
        // than skipped.
        payloadBuilder.append(deviceId);
        payloadBuilder.append("");
        payloadBuilder.append(this.authToken);
        payloadBuilder.append("");
        payloadBuilder.append(timestamp);

        return payloadBuilder.toString();

    }

}
