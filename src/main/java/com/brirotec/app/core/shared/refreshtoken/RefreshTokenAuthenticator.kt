package com.brirotec.app.core.shared.refreshtoken

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Deprecated("duplicate with :shared:driver")
class RefreshTokenAuthenticator(

    private val cache: AccessTokenCache

) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        return when {
            // Only requests that carried a bearer header are retried. Others return null so OkHttp
            // gives up.
            hasBearer(response) -> response.retryCount().inc().let { retryCount ->
                cache.retryWithNewBearerToken(response.request, retryCount, ::rewriteRequest)
            }
            else -> null
        }
    }

    // When the BearerToken goes stale, many requests tend to fail at once, and all of them may attempt to present the new BearerToken at once.
    // By synchronizing requests, just one attempt to get a new BearerToken at a time is made.
    @Synchronized
    private fun AccessTokenCache.retryWithNewBearerToken(
        staleRequest: Request,
        retryCount: Int,
        rewriteRequest: (Request, Int, String) -> Request?
    ): Request? {
        // With a limit of 1, a request is retried once (count 0 to 1); its second 401 (count 2)
        // ends the session.
        if (retryCount <= RETRY_LIMIT) {
            newBearerToken()?.let { newBearerToken ->
                // Replace the Authorization header, as it carries the stale BearerToken.
                return rewriteRequest(staleRequest, retryCount, newBearerToken)
            }
        }

        // Retry limit reached or no new BearerToken: the session cannot be recovered.
        unrecoverableSession()
        return null
    }

    /**
     * header() replaces rather than appends, so the stale token and old count are dropped.
     */
    internal fun rewriteRequest(staleRequest: Request?, retryCount: Int, authToken: String) =
        staleRequest
            ?.newBuilder()
            ?.header(AUTHORIZATION, authToken.withBearer())
            ?.header(RETRY_COUNT, retryCount.toString())
            ?.build()

    /**
     * A missing or non-numeric header counts as 0 retries.
     */
    private fun Response?.retryCount() =
        this?.request?.header(RETRY_COUNT)?.toIntOrNull() ?: 0

    private fun hasBearer(response: Response?): Boolean =
        response?.request?.header(AUTHORIZATION).hasBearer()

    companion object {
        private const val RETRY_LIMIT = 1
        // Custom header carrying the attempt count across OkHttp's re-authentication passes.
        private const val RETRY_COUNT = "Retry-Count"
        const val AUTHORIZATION = "Authorization"
        const val BEARER_PREFIX = "Bearer "
    }
}
