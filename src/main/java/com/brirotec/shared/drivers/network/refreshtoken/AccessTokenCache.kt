/*
 * Supplies fresh bearer tokens and is told when the session cannot be recovered.
 */
package com.brirotec.shared.drivers.network.refreshtoken

interface AccessTokenCache {
    fun newBearerToken(): String?
    fun unrecoverableSession()
}
