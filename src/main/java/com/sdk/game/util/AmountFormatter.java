/*
 * Input checks of the login and pay screens (phone number, e-mail, password) and the yuan amount
 * shown with two decimals.
 */
package com.sdk.game.util;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class AmountFormatter {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern VALID_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,20}$");

    /** An 11-digit number starting with 1. */
    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    /** A mainland mobile number: 1, then 3-9, then 9 digits. */
    public static boolean isValidPhone(String text) {
        return text != null && VALID_PHONE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /** 6 to 20 characters without spaces. */
    public static boolean isValidPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }

    /** The amount with two decimals, e.g. 6.0 → "6.00". */
    public static String format(double amount) {
        return new DecimalFormat("0.00").format(amount);
    }
}
