/*
 * Holds a class-name tag, a reflective factory, and an error routine that renders a throwable's
 * stack trace into a string writer.
 */
package com.lanteza;

import androidx.constraintlayout.widget.R$1;

import java.io.PrintWriter;
import java.io.StringWriter;

/*
 * Reflective instantiation helper and error formatting.
 */
public class ReflectionLogger {

    public static String TAG;

    static {
        try {
            TAG = ReflectionLogger.class.getSimpleName();
        } catch (LoggerException e) {
        }
    }

    /**
     * Uses Class.newInstance, so the class needs an accessible no-argument constructor. Otherwise
     * IllegalAccessException or InstantiationException propagates, and any exception from the
     * constructor itself propagates unchecked.
     */
    public static <T> T newInstance(Class<T> klass) throws IllegalAccessException, InstantiationException {
        return klass.newInstance();
    }

    /*
     * Formats the message and renders the stack trace of the given throwable into a string.
     */
    public static void logError(Throwable ex, String msg) {
        String tag = TAG;
        // parseInt of the literal "0" is 0, so each test on it below takes the zero branch. The
        // routine picks format index 6, creates a new StringWriter with step 2, and prints the
        // trace into it.
        int flag = Integer.parseInt("0");
        int fallback = 1;
        String format = StringDecoder.copyValueOf("", flag != 0 ? 1 : 6);
        Object[] args = new Object[1];
        int counter = 0;
        // A null message is formatted as an empty string.
        args[0] = msg == null ? "" : msg;
        String.format(format, args);
        String check;
        StringWriter sw;
        int step;
        if (Integer.parseInt("0") != 0) {
            check = "0";
            sw = null;
            step = 7;
        } else {
            sw = new StringWriter();
            step = 2;
            check = "0";
        }
        if (step != 0) {
            ex.printStackTrace(new PrintWriter(sw));
            check = "0";
        } else {
            counter = step + 7;
            sw = null;
        }
        if (Integer.parseInt(check) != 0) {
            counter += 12;
        } else {
            String currentTag = TAG;
            sw.toString();
            // counter becomes 11, so the counter != 0 block runs. The final call gets 3 because
            // check stays "0".
            counter += 11;
            check = "0";
        }
        if (counter != 0) {
            String lastTag = TAG;
            check = "0";
        }
        R$1.startsWith(Integer.parseInt(check) == 0 ? 3 : fallback, "");
    }
}
