/*
 * Text checks for the module's plain-Java parts: isEmpty is true for null or "".
 */
package org.quaroro;

public class StringUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
