/*
 * Small string checks: emptiness, masking a phone number, numeric comparison, and password and
 * letter format tests.
 */
package com.miterix.utilslibrary;

import java.math.BigDecimal;

public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Hides the middle four digits of an 11-digit mobile number: 13812345678 gives 138****5678.
     * Shorter numbers keep their first three and last four characters where they exist.
     */
    public static String showMobile(String mobile) {
        if (isEmpty(mobile) || mobile.length() < 7) {
            // Null gives "", and texts of 1 to 6 characters come back unchanged.
            return mobile == null ? "" : mobile;
        }
        // At exactly seven characters nothing is hidden: "1234567" gives "123****4567".
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /**
     * Whether the number in {@code num} is greater than the number in {@code other}.
     */
    public static boolean compareNumTo(String num, String other) {
        // BigDecimal compares by value, so "1.0" and "1" are equal and give false; null or
        // non-numeric text throws.
        return new BigDecimal(num.trim()).compareTo(new BigDecimal(other.trim())) > 0;
    }

    /**
     * A password is 6 to 16 characters long.
     */
    public static boolean isPasswordFormat(String password) {
        return password != null && password.length() >= 6 && password.length() <= 16;
    }

    /**
     * Whether the text is made of Latin letters only.
     */
    public static boolean isLetter(String text) {
        // matches needs the whole text to fit, so "" and "abc1" both give false.
        return text != null && text.matches("[a-zA-Z]+");
    }
}
