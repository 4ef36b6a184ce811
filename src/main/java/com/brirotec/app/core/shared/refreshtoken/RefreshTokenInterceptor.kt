/*
 * Refreshes the bearer token inside OkHttp calls. A missing or empty cached token lets the request
 * pass untouched. A token that expires within the margin is replaced by a fresh one, and the
 * request is resent with it. A still-valid token leaves the request as it was built upstream. If
 * no fresh token comes back, a local 401 response is returned and the network is not called.
 */
package com.brirotec.app.core.shared.refreshtoken

import com.auth0.android.jwt.JWT
import com.brirotec.app.core.shared.preference.SharedPreferences
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class RefreshTokenInterceptor constructor(
  private val cache: AccessTokenCache,
  private val shared: SharedPreferences
) : Interceptor {

  companion object {
    const val AUTHORIZATION = "Authorization"
    /**
     * 2 * 60 * 60 * 1000 = 7,200,000 ms, which is two hours, and it fits in an Int.
     */
    private const val JWT_EXPIRED_RUSH_IN_MILLIS = 2 * 60 * 60 * 1000
    private const val RETRY_LIMIT_REACHED_MESSAGE = "refresh token reached limit"
  }

  override fun intercept(chain: Interceptor.Chain): Response {

    val bearerTokenFirstSetupKeycloak = cache.bearerToken()
    if (bearerTokenFirstSetupKeycloak.isNullOrEmpty()) {
      return chain.proceed(request = chain.request())
    }

    val bearerToken: String = bearerTokenFirstSetupKeycloak

    return when (isTokenExpired(bearerToken)) {
      true -> {
          retryWithNewBearerToken(cache, chain, this::rewriteRequest)
      }
      false -> chain.proceed(request = chain.request())
    }
  }

  private fun retryWithNewBearerToken(
    cache: AccessTokenCache,
    chain: Interceptor.Chain,
    rewriteRequest : (chain: Interceptor.Chain, authToken: String) -> Response
  ): Response {
    // intercept is synchronous, so the suspend call blocks the OkHttp thread until the cache
    // returns a token or null.
    val newBearerToken = runBlocking { cache.newBearerTokenV2() }
    // A null token gives a synthetic 401 response that carries RETRY_LIMIT_REACHED_MESSAGE as both
    // its message and its body.
    return newBearerToken?.let {
      rewriteRequest(chain, it)
    } ?: Response.Builder()
      .request(chain.request())
      .protocol(Protocol.H2_PRIOR_KNOWLEDGE)
      .message(RETRY_LIMIT_REACHED_MESSAGE)
      .code(401)
      .body(
        RETRY_LIMIT_REACHED_MESSAGE.toResponseBody()
      )
      .build()
  }

  /**
   * header replaces any existing Authorization value, and noCache stops a cached response from
   * standing in for the resent call.
   */
  internal fun rewriteRequest(chain: Interceptor.Chain, authToken: String): Response  {
    return chain.proceed(
      request = chain.request()
        .newBuilder()
        .header(
          name = AUTHORIZATION,
          value = authToken.withBearer(),
        )
        .cacheControl(CacheControl.Builder()
          .noCache()
          .build())
        .build()
    )
  }

  // The token counts as expired once it is within JWT_EXPIRED_RUSH_IN_MILLIS of its expiry.
  private fun isTokenExpired(token: String): Boolean {
    val jwt = JWT(token)
    val date =
      Date(Date().time + JWT_EXPIRED_RUSH_IN_MILLIS)
    val expiresAt = jwt.expiresAt
    return date.after(expiresAt)
  }
}
