/*
 * Reads the picked city's area code from shared preferences, and drops repeated modules from an
 * information flow page by comparing a key built from type and serialized data.
 */
package com.calbeza.forum.util

import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity
import com.miterix.utilslibrary.sharedpreferences.SpUtils

/**
 * Small value helpers of the information flows.
 */
object ValueUtils {

    /** The area code of the city the user picked (search city screen); "" when none is picked. */
    fun getAreaCode(): String = SpUtils.getInstance().getString("select_city_adcode", "") ?: ""

    /**
     * The items of the new page that are not already shown: a module counts as shown when one of
     * the same type with the same data is in the list.
     */
    fun removeRpItem(shown: List<ModuleItemEntity>?, newItems: List<ModuleItemEntity>?): ArrayList<ModuleItemEntity> {
        val result = ArrayList<ModuleItemEntity>()
        if (newItems == null) return result
        val keys = HashSet<String>()
        shown?.forEach { keys.add(keyOf(it)) }
        for (item in newItems) {
            // add returns false for a key already seen, so a module repeated within the new page
            // is also kept only once.
            if (keys.add(keyOf(item))) result.add(item)
        }
        return result
    }

    /**
     * Equality rests on fastjson's serialization of data: two items match only when their data
     * serializes to the same text.
     */
    private fun keyOf(item: ModuleItemEntity): String = item.type.toString() + ":" + com.alibaba.fastjson.JSON.toJSONString(item.data)

    /** The values joined by the separator, e.g. [1, 2] and ',' give "1,2". */
    fun listToString(values: List<*>?, separator: Char): String {
        // Null and empty lists both give "".
        if (values.isNullOrEmpty()) return ""
        return values.joinToString(separator.toString())
    }
}
