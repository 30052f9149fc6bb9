/*
 * Keeps one account's session token in memory only, so it is gone when the process ends. getToken
 * returns it only for the same uid and only when it is non-empty; otherwise it returns the
 * password passed in. The methods are synchronized so that the socket thread and the caller see
 * one uid and token pair.
 */
package com.quadalio.qfim.core

/**
 * The token the IM login frame carries. The first login of an account sends its IM password; the
 * server answers with a session token, which later logins of the same account send instead.
 * removeToken drops it, so the next login goes back to the password.
 */
object ImAccountVerifier {
    private var uid: String? = null
    private var token: String? = null

    @Synchronized
    fun getToken(uid: String, password: String?): String? {
        val saved = token
        return if (uid == this.uid && !saved.isNullOrEmpty()) saved else password
    }

    @Synchronized
    fun saveToken(uid: String, token: String?) {
        this.uid = uid
        this.token = token
    }

    @Synchronized
    fun removeToken() {
        uid = null
        token = null
    }
}
