/*
 * Unit-tests shared helpers without Android: the string extensions for dashes, nulls, currency
 * grouping and JSON checks, and the token-refresh authenticator run against a MockWebServer. The
 * private Cache counts refreshes and records a logout. call() drives one request through an OkHttp
 * client that carries the authenticator, so each test reads the cache afterwards to see whether a
 * retry or a session end happened.
 */
package com.brirotec.shared

import com.brirotec.shared.commons.extensions.currencyFormat
import com.brirotec.shared.commons.extensions.isJSONValid
import com.brirotec.shared.commons.extensions.toDashIfEmpty
import com.brirotec.shared.commons.extensions.toNullIfEmpty
import com.brirotec.shared.drivers.network.refreshtoken.AccessTokenCache
import com.brirotec.shared.drivers.network.refreshtoken.RefreshTokenAuthenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale

class SharedRulesTest {

    @Test
    fun stringHelpers() {
        assertEquals("-", null.toDashIfEmpty)
        assertEquals("-", "".toDashIfEmpty)
        assertNull("".toNullIfEmpty)
        assertEquals("1,234,567.5", "1234567.5".currencyFormat())
        // Input that already has grouping and a trailing point comes back unchanged, while
        // non-numeric text gives an empty string.
        assertEquals("1,000.", "1,000.".currencyFormat())
        assertEquals("", "abc".currencyFormat())
        assertTrue("""{"detail":"x"}""".isJSONValid())
        assertTrue("[1]".isJSONValid())
        assertFalse("<html>".isJSONValid())
    }

    @Test
    fun currencyFormatKeepsTheDecimalPointOnACommaDecimalLocale() {
        val default = Locale.getDefault()
        // The in-ID locale writes decimals with a comma, so the expected output shows the grouping
        // and the point do not follow the default locale; finally puts the default back for later
        // tests.
        Locale.setDefault(Locale("in", "ID"))
        try {
            assertEquals("1,234,567.5", "1234567.5".currencyFormat())
        } finally {
            Locale.setDefault(default)
        }
    }

    private class Cache(private val token: String?) : AccessTokenCache {
        var refreshed = 0
        var loggedOut = false
        /**
         * Returns the configured token after counting the call, so a null token models a failed
         * refresh.
         */
        override fun newBearerToken(): String? = token.also { refreshed++ }
        override fun unrecoverableSession() { loggedOut = true }
    }

    private fun call(cache: Cache, vararg codes: Int, bearer: Boolean = true): Int = MockWebServer().use { server ->
        codes.forEach { server.enqueue(MockResponse().setResponseCode(it)) }
        val client = OkHttpClient.Builder().authenticator(RefreshTokenAuthenticator(cache)).build()
        val request = Request.Builder().url(server.url("/v1/account"))
            .apply { if (bearer) header("Authorization", "Bearer old") }.build()
        val code = client.newCall(request).execute().use { it.code }
        // A retried request exists only when a refresh happened and a second response was queued:
        // the first takeRequest drops the original call, and the second must carry the refreshed
        // bearer.
        if (cache.refreshed > 0 && codes.size > 1) {
            server.takeRequest()
            assertEquals("Bearer new", server.takeRequest().getHeader("Authorization"))
        }
        code
    }

    @Test
    fun unauthorizedRetriesOnceWithTheRefreshedToken() {
        val cache = Cache("new")
        assertEquals(200, call(cache, 401, 200))
        assertEquals(1, cache.refreshed)
        assertFalse(cache.loggedOut)
    }

    @Test
    fun secondUnauthorizedOrFailedRefreshEndsTheSession() {
        val twice = Cache("new")
        assertEquals(401, call(twice, 401, 401))
        assertTrue(twice.loggedOut)
        val failed = Cache(null)
        assertEquals(401, call(failed, 401))
        assertTrue(failed.loggedOut)
    }

    @Test
    fun requestWithoutBearerIsNotRetried() {
        val cache = Cache("new")
        assertEquals(401, call(cache, 401, bearer = false))
        assertEquals(0, cache.refreshed)
    }
}
