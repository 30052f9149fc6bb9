/*
 * Compares the server's search mode with the one stored in MMKV and deletes the whole search
 * history table when they differ, then stores the new mode.
 */
package com.calbeza.forum.powerfusearch

import com.calbeza.forum.util.StaticUtil
import com.miterix.dbhelper.DbUtil
import com.tencent.mmkv.MMKV

/**
 * The search mode of the init config (1 the plain search, 2 the powerful search): the search history
 * belongs to one mode, so it is cleared when the server switches the mode.
 */
object PowerfulSearchUtils {

    fun checkPowerfulSearchState(searchMode: Int) {
        val mmkv = MMKV.defaultMMKV()
        // The current mode is the default, so the first call, with nothing stored yet, counts as
        // unchanged and keeps the history.
        val lastMode = mmkv.decodeInt(StaticUtil.PowerfulSearch.LAST_SEARCH_MODE, searchMode)
        if (lastMode != searchMode) {
            DbUtil.getSearchHistoryItemEntityHelper().deleteAll()
        }
        mmkv.encode(StaticUtil.PowerfulSearch.LAST_SEARCH_MODE, searchMode)
    }
}
