/*
 * Checks whole strings against fixed patterns for e-mail, URL, integer and decimal, and null input
 * always gives false.
 */
package com.miterix.utilslibrary

class RegexUtils {
    companion object {
        private val EMAIL = Regex("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")
        private val URL = Regex("^(https?|ftp)://[^\\s/$.?#].[^\\s]*$", RegexOption.IGNORE_CASE)
        private val INTEGER = Regex("^[-+]?\\d+$")
        /**
         * A dot needs digits on at least one side, so "4." and ".5" match while "." and "1e5" do
         * not.
         */
        private val NUMBER = Regex("^[-+]?(\\d+(\\.\\d*)?|\\.\\d+)$")

        fun isEmail(text: CharSequence?): Boolean = text != null && EMAIL.matches(text)

        fun isUrl(text: CharSequence?): Boolean = text != null && URL.matches(text)

        fun isInteger(text: CharSequence?): Boolean = text != null && INTEGER.matches(text)

        /**
         * Whether the text is a decimal number, such as 12, -3 or 4.5.
         */
        fun isNumber(text: CharSequence?): Boolean = text != null && NUMBER.matches(text)
    }
}
