/*
 * Stand-in for the class under this name that the code hides its own strings in. Its text is
 * blank here, so it hands the text back unchanged and decodes nothing.
 */
package androidx.constraintlayout.widget;

public class R$1 {

    public static String startsWith(int key, String text) {
        return text;
    }
}
