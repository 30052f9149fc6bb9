/*
 * A callback given one flag telling whether the operation succeeded.
 */
package com.calbeza.forum.qfim.sync

/**
 * <p>Class: SyncMessageListener</p>
 */
interface SyncMessageListener {

    fun onComplete(isSuccess: Boolean)
}
