package com.lanteza;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ChallengeChoice implements Serializable {
    public static final String SMS = "Sms";
    public static final String EMPTY = "";
    public static final String PHONE_CALL = "PhoneCall";
    public static final String TOKEN = "Token";
    public static final String REVERSE_PHONE_CALL = "ReversePhoneCall";
    public static final String CHALLENGE_LIST = "challengeList";
    public static final String CHALLENGE = "challenge";
    public static final String SECURITY_QUESTIONS = "SecurityQuestions";

    @SerializedName("phoneNumbers")
    private ArrayList<Failure> phoneNumbers;
    @SerializedName("providerId")
    private String providerId;
    @SerializedName("type")
    private String type;
    @SerializedName("description")
    private String description;
    @SerializedName("instructions")
    private String instructions;
    @SerializedName("title")
    private String title;
    @SerializedName("cancelMethodAt")
    private TokenInfo cancelMethodAt;
    @SerializedName("autoInitiate")
    private boolean autoInitiate;
    @SerializedName("initiateChallengeAt")
    private TokenInfo initiateChallengeAt;
    @SerializedName("codeLength")
    private int codeLength;
    @SerializedName("validateChallengeAt")
    private TokenInfo validateChallengeAt;

    public String getTitle() {
        return title;
    }

    public TokenInfo getInitiateChallengeAt() {
        return initiateChallengeAt;
    }

    public boolean isAutoInitiate() {
        return autoInitiate;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getInstructions() {
        return instructions;
    }

    public TokenInfo getCancelMethodAt() {
        return cancelMethodAt;
    }

    public ArrayList<Failure> getPhoneNumbers() {
        return phoneNumbers;
    }

    public int getCodeLength() {
        return codeLength;
    }

    public TokenInfo getValidateChallengeAt() {
        return validateChallengeAt;
    }

    public void setType(String type) {
        try {
            this.type = type;
        } catch (SetterException e) {

        }
    }

    public void setInitiateChallengeAt(TokenInfo initiateChallengeAt) {
        try {
            this.initiateChallengeAt = initiateChallengeAt;
        } catch (SetterException e) {

        }
    }

    public boolean isMatchingProvider() {
        return providerId != null && providerId.equalsIgnoreCase(
                StringDecoder.copyValueOf("", 41 * 35));
    }
}
