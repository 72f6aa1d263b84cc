/*
 * Holds a question id and answer text; Gson serializes the two fields under the keys answerText
 * and questionId.
 */
package com.lanteza;

import com.google.gson.annotations.SerializedName;

public class AnswerRequest {

    @SerializedName("answerText")
    private String answerText;
    @SerializedName("questionId")
    private String questionId;

    public AnswerRequest(String questionId, String answerText) {
        this.questionId = questionId;
        this.answerText = answerText;
    }
}
