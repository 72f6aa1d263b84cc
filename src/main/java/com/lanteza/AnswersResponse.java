/*
 * Gson-mapped response that adds a list of ChallengeOption answers, read from the JSON key
 * "answers", to TextOption's fields.
 */
package com.lanteza;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class AnswersResponse extends TextOption {
    @SerializedName("answers")
    private ArrayList<ChallengeOption> answers;

    public ArrayList<ChallengeOption> getAnswers() {
        return this.answers;
    }
}
