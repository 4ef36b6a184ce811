/*
 * Drives an OkHttp client whose authenticator refreshes tokens through AccessTokenCacheImpl. The
 * client talks to a MockWebServer that answers in the order its responses were queued. setUp seeds
 * the preferences with a live session and a token pair, then points the auth Retrofit service at
 * the same server. The API call, the refresh call and the retried call therefore all land in one
 * request queue. Each test reads that queue back in order and then checks what the preferences
 * hold.
 */
package com.brirotec.app.core.shared.refreshtoken

import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.domain.AuthService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** A 401 is answered by refreshing the token and retrying; a failed refresh ends the session. */
@RunWith(RobolectricTestRunner::class)
class RefreshTokenAuthenticatorTest {

    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var prefs: SharedPreferences
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        // WorkManager.initialize throws if WorkManager is already set up, and the application
        // context lives across tests, so a second call is swallowed instead of failing setUp.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        server.start()
        // The authenticator reads these values: refresh-1 must appear in the refresh request body,
        // and the failure test expects all three to be cleared.
        prefs = SharedPreferences(context).apply {
            setSession(true)
            setAuthToken("old-token")
            setRefreshToken("refresh-1")
        }
        val authService = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
            .create(AuthService::class.java)
        val cache = AccessTokenCacheImpl(context, prefs, authService)
        client = OkHttpClient.Builder().authenticator(RefreshTokenAuthenticator(cache)).build()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun callApi() = client.newCall(
        Request.Builder().url(server.url("/v1/accounts")).header("Authorization", "Bearer old-token").build()
    ).execute()

    @Test
    fun unauthorizedCallIsRetriedWithTheRefreshedToken() {
        // The queue, in order: a 401 for the API call, the refresh answer carrying new-token and
        // refresh-2, then a plain 200 for the retried call.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody(
            """{"user":{},"token":"new-token","refresh_token":"refresh-2","expired_at":"2030-01-01T00:00:00.000000"}"""
        ))
        server.enqueue(MockResponse().setBody("{}"))

        val response = callApi()

        assertEquals(200, response.code)
        // The first recorded request is the original API call and is discarded, so the next two
        // are the refresh and the retry.
        server.takeRequest()
        val refresh = server.takeRequest()
        assertEquals("/v1/refresh", refresh.path)
        assertEquals("""{"refresh_token":"refresh-1"}""", refresh.body.readUtf8())
        assertEquals("Bearer new-token", server.takeRequest().getHeader("Authorization"))
        assertEquals("new-token", prefs.getAuthToken())
        assertEquals("refresh-2", prefs.getRefreshToken())
    }

    @Test
    fun failedRefreshLogsOut() {
        server.enqueue(MockResponse().setResponseCode(401))
        // This second 401 answers the refresh request itself, so nothing is retried; requestCount
        // 2 shows the API call was not sent a third time.
        server.enqueue(MockResponse().setResponseCode(401))

        val response = callApi()

        assertEquals(401, response.code)
        assertEquals(2, server.requestCount)
        assertFalse(prefs.isSession())
        // A failed refresh sets the session flag to false and leaves both tokens as empty strings.
        assertEquals("", prefs.getAuthToken())
        assertEquals("", prefs.getRefreshToken())
    }
}
