/*
 * Checks a mainland resident id card number: 15 digits (old form), or 17 digits and a check
 * character (digit or x) that matches the ISO 7064 MOD 11-2 checksum.
 */
package com.sdk.game.util;

public class IdCardUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10x98765432";

    public static boolean isValidIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (idCard.matches("^\\d{15}$")) {
            return true;
        }
        if (!idCard.matches("^\\d{17}[\\dxX]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toLowerCase(idCard.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }
}
