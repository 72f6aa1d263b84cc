/*
 * Pairs a question id with a chosen answer id for Gson, which writes them under the keys
 * questionId and answerId. Both values are fixed in the constructor.
 */
package com.lanteza;

import com.google.gson.annotations.SerializedName;

public class QuestionAnswer {

    @SerializedName(value = "questionId")
    private String questionId;

    @SerializedName(value = "answerId")
    private String answerId;

    public QuestionAnswer(String questionId, String answerId) {

        this.questionId = questionId;
        this.answerId = answerId;
    }
}
