/*
 * Converts boxed primitives, characters, booleans and strings to a long or a String without
 * throwing. Each method tests the runtime type in a fixed order and swallows any exception. toLong
 * falls back to 0 for null, unlisted types or unparsable text. toStr falls back to null for null,
 * unlisted types, false or a failure.
 */
package org.quaroro;

public class Converter {

    public static long toLong(Object value) {
        long ret = 0L;
        if (value != null) {
            try {
                if (value instanceof Byte) {
                    ret = ((Byte) value).byteValue();
                } else if (value instanceof Short) {
                    ret = ((Short) value).shortValue();
                } else if (value instanceof Character) {
                    // A char widens to its code value, so 'A' becomes 65.
                    ret = ((Character) value).charValue();
                } else if (value instanceof Integer) {
                    ret = ((Integer) value).intValue();
                } else if (value instanceof Long) {
                    ret = ((Long) value).longValue();
                } else if (value instanceof Float) {
                    // Float and Double values are truncated toward zero, so 3.9 gives 3 and -3.9
                    // gives -3.
                    ret = ((Float) value).longValue();
                } else if (value instanceof Double) {
                    ret = ((Double) value).longValue();
                } else if (value instanceof String) {
                    // Long.valueOf accepts only decimal integer text. "12" gives 12, while "1.5"
                    // or " 12" throws, and the ignored catch leaves the result at 0.
                    ret = Long.valueOf(value.toString()).longValue();
                } else if (value instanceof Boolean) {
                    // true maps to 1 and false to 0, so toLong(true) matches toStr's "true" only
                    // for the true case.
                    if (((Boolean) value).booleanValue()) {
                        ret = 1L;
                    } else {
                        ret = 0L;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return ret;
    }

    public static String toStr(Object value) {
        String ret = null;
        if (value == null) {
            ret = null;
        } else {
            try {
                if (value instanceof Byte) {
                    ret = String.valueOf(((Byte) value).byteValue());
                } else if (value instanceof Short) {
                    ret = String.valueOf(((Short) value).shortValue());
                } else if (value instanceof Character) {
                    ret = String.valueOf(((Character) value).charValue());
                } else if (value instanceof Integer) {
                    ret = String.valueOf(((Integer) value).intValue());
                } else if (value instanceof Long) {
                    ret = String.valueOf(((Long) value).longValue());
                } else if (value instanceof Float) {
                    // Floating values use Java's text form, so 1.0f gives "1.0", not "1".
                    ret = String.valueOf(((Float) value).floatValue());
                } else if (value instanceof Double) {
                    ret = String.valueOf(((Double) value).doubleValue());
                } else if (value instanceof String) {
                    ret = (String) value;
                } else if (value instanceof Boolean) {
                    // only true maps to a string; false stays null
                    if (((Boolean) value).booleanValue()) {
                        ret = "true";
                    }
                }
            } catch (Exception e) {
                // Any unexpected failure during conversion yields null rather than a partial
                // string.
                ret = null;
            }
        }
        return ret;
    }
}
