/*
 * Declares reading the stored bearer and refresh tokens, fetching a new bearer token blocking or
 * suspending, and ending an unrecoverable session.
 */
package com.brirotec.app.core.shared.refreshtoken

@Deprecated("duplicate with :shared:driver")
interface AccessTokenCache {
    fun bearerToken(): String?
    @Deprecated("duplicate with :shared:driver")
    fun newBearerToken(): String?
    suspend fun newBearerTokenV2(): String?
    fun refreshToken(): String?

    @Deprecated("duplicate with :shared:driver")
    fun unrecoverableSession()
}
