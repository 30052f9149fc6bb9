/*
 * Formats a count string for a badge.
 */
package com.miterix.utilslibrary

object IntegerUtils {

    /**
     * The text for a count badge: counts above 99 show as "99+"; text that is not a whole number
     * is shown as it is.
     */
    fun countJudge(count: String?): String {
        // Input is trimmed before parsing: null gives "", "abc" stays "abc", "120" gives "99+" and
        // " 7 " gives "7".
        val value = count?.trim()?.toLongOrNull() ?: return count.orEmpty()
        return if (value > 99) "99+" else value.toString()
    }
}
