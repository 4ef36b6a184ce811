/*
 * Retries a request that failed with 401 at most once, using a new bearer token. Only requests
 * whose Authorization header starts with Bearer are retried. The Retry-Count header carries the
 * number of earlier attempts. When the limit is passed or the cache returns no token, the cache is
 * told the session is unrecoverable, and returning null stops OkHttp from retrying.
 */
package com.brirotec.shared.drivers.network.refreshtoken

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class RefreshTokenAuthenticator(
    private val cache: AccessTokenCache
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? =
        when {
            response.hasBearer() -> {
                // For example, the first 401 has no Retry-Count, so 0 + 1 = 1 ≤ RETRY_LIMIT and
                // the request is resent with Retry-Count: 1; a second 401 reads 1, gets 2 and
                // gives up.
                val retryCount = response.retryCount() + 1
                response.request.retryWithNewBearerToken(retryCount, this::rewriteRequest)
            }
            else -> null
        }

    /**
     * Synchronized on the authenticator, so concurrent 401s ask the cache for tokens one at a
     * time.
     */
    @Synchronized
    private fun Request?.retryWithNewBearerToken(
        retryCount: Int,
        rewriteRequest: (Request?, Int, String) -> Request?
    ) =
        if (retryCount <= RETRY_LIMIT) {
            cache.newBearerToken()?.let { newBearerToken ->
                rewriteRequest(this, retryCount, newBearerToken)
            } ?: run {
                cache.unrecoverableSession()
                null
            }
        } else {
            cache.unrecoverableSession()
            null
        }

    private fun rewriteRequest(
        staleRequest: Request?,
        retryCount: Int,
        authToken: String
    ): Request? {
        return staleRequest
            ?.newBuilder()
            ?.header(AUTHORIZATION, authToken.withBearer())
            ?.header(RETRY_COUNT, "$retryCount")
            ?.build()
    }

    private fun Response?.retryCount() =
        this?.request
            ?.header(RETRY_COUNT)
            ?.toIntOrNull() ?: 0

    private fun Response?.hasBearer() =
        this
            ?.request
            ?.header(AUTHORIZATION)
            ?.hasBearer() ?: false

    companion object {
        const val AUTHORIZATION = "Authorization"
        const val BEARER_PREFIX = "Bearer "

        private const val RETRY_COUNT = "Retry-Count"
        private const val RETRY_LIMIT = 1
    }

}
