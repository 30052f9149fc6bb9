/*
 * Formats a float for display with at most two decimals.
 */
package com.miterix.utilslibrary;

import java.math.BigDecimal;

public class FloatUtils {

    private FloatUtils() {
    }

    /**
     * The amount with at most two decimals and no trailing zeros: 5.0 gives "5", 0.50 gives "0.5".
     */
    public static String getDisplayGoldStr(float value) {
        // Float.toString gives the short decimal text, so 0.1f becomes 0.1 before rounding; then
        // 2.345f rounds half up to "2.35".
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
