/*
 * Expands tokens in text: each regex match whose first captured group names an existing string
 * resource is replaced by that resource's value.
 */
package com.lanteza;

import android.content.Context;

import androidx.constraintlayout.widget.R$1;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class ResourceTokenSubstitutor {

    private final Context context = ServiceLocator.getInstance(Context.class);
    /**
     * Field initialisers run in textual order, so context must be declared above this line or
     * getString would be called on null.
     */
    private final String pattern = context.getString(com.fiserv.coremodule.R.string.promptSubstitutionPattern);

    public String substitute(String input) {
        String result = input;
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(result);

        while (m.find()) {
            String extracted = m.group(1);

            if (extracted != null) {
                // each captured token names a string resource whose value replaces the match
                int resId = context.getResources().getIdentifier(R$1.startsWith(483, "") + extracted,
                        R$1.startsWith(34, ""),
                        context.getPackageName());
                if (resId != 0) {
                    String key = context.getString(resId);

                    result = m.replaceFirst(Matcher.quoteReplacement(key));
                    // The search restarts from the beginning of the new text, so values that were
                    // just inserted are scanned for tokens too.
                    m.reset(result);
                }
            }
        }

        return result;
    }
}
