/*
 * Returns the localised required-question error text from the injected Context, or null when the
 * lookup throws ChallengeAuthException.
 */
package com.lanteza;

import android.content.Context;

import javax.inject.Inject;

public class RequiredQuestionMessages {

    @Inject
    private Context context;

    public final String getRequiredMessage(){
        try {
            return context.getString(R.string.securenow_error_securenow_question_collect_required);
        } catch (ChallengeAuthException x){
            return null;
        }
    }
}
