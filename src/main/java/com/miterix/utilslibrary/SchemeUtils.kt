/*
 * Assembles a link string from a scheme, host and query parameters with Android's Uri.Builder.
 */
package com.miterix.utilslibrary

import android.net.Uri

object SchemeUtils {

    /**
     * A link into the app such as "scheme://host/?key=value", with the parameters encoded.
     */
    fun buildScheme(scheme: String, host: String, params: Map<String, String>?): String {
        val builder = Uri.Builder().scheme(scheme).authority(host).path("/")
        params?.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }
}
