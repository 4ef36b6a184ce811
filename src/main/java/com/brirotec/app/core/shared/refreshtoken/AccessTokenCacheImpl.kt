/*
 * Keeps the auth session in SharedPreferences and renews it through AuthService. Both refresh
 * methods send the stored refresh token. On success they store the new expiry, bearer token and
 * refresh token. On failure they call unrecoverableSession, which logs out. newBearerTokenV2 lets
 * concurrent callers share one in-flight Deferred, guarded by synchronized(this), and the caller
 * that started it clears that shared state afterwards.
 */
package com.brirotec.app.core.shared.refreshtoken

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.work.WorkManager
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.domain.AuthService
import com.brirotec.app.data.remote.model.RefreshAuth
import com.brirotec.app.data.remote.model.VerifyCodeResponse
import com.brirotec.shared.navigator.AuthNavigator
import com.brirotec.shared.navigator.provideLoginIntent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AccessTokenCacheImpl (
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val authApiService: AuthService
) : AccessTokenCache, KoinComponent {

    /**
     * Set only inside synchronized(this) in newBearerTokenV2; true while a shared refresh is
     * running.
     */
    @Volatile
    private var isRefreshing = false
    /**
     * Lets later callers await the same refresh result; the starting caller resets it to null.
     */
    private var refreshJob: Deferred<VerifyCodeResponse?>? = null
    /**
     * Koin's inject is lazy, so the navigator is resolved on first use in logout.
     */
    private val authNavigator: AuthNavigator by inject()

    override fun bearerToken(): String? {
        return sharedPreferences.getAuthToken()
    }

    override fun refreshToken(): String? {
        return sharedPreferences.getRefreshToken()
    }

    /**
     * Cancels scheduled work, then clears the session flag, tokens and expiry. Navigation to login
     * happens only when the given context is a ComponentActivity; otherwise only the stored state
     * is cleared.
     */
    fun logout(context: Context) {
        disableWorkManager(context)
        sharedPreferences.setSession(false)
        sharedPreferences.setAuthToken("")
        sharedPreferences.setSessionExpired(0L)
        sharedPreferences.setRefreshToken("")
        sharedPreferences.requestedLocationAtFirst(false)

        val activity = context as? ComponentActivity
        if (activity != null) {
            authNavigator.provideLoginIntent(activity)?.let { activity.startActivity(it) }
            activity.finish()
        }
    }

    fun disableWorkManager(context: Context) {
        // cancel all scheduled work
        val workManager = WorkManager.getInstance(context)
        workManager.cancelAllWork()
    }

    override fun newBearerToken(): String? {
        // runBlocking blocks the calling thread until the call returns; runCatching turns a thrown
        // network error into a null response.
        val refreshResponse =
            kotlin.runCatching { runBlocking { authApiService.refreshAuth(RefreshAuth(refreshToken().orEmpty())) } }.getOrNull()
        // A null response from an exception fails this check too, so both HTTP errors and
        // exceptions end the session.
        if (refreshResponse?.isSuccessful == true) {
            val calendar = DateHelper.convertResponseTimeToDate(
                refreshResponse.body()?.expired_at ?: "",
                pattern = ResponsePattern.WITHOUT_TIME_ZONE
            )
            sharedPreferences.setSessionExpired(calendar.time)
            // Missing fields are stored as empty strings.
            sharedPreferences.setAuthToken(refreshResponse.body()?.token ?: "")
            sharedPreferences.setRefreshToken(refreshResponse.body()?.refresh_token ?: "")
        } else {
            unrecoverableSession()
        }
        // Null on failure, and also when a successful body carries no token, even though "" was
        // stored.
        return refreshResponse?.body()?.token
    }

    // v2: shot refresh token once per bearer is expired
    override suspend fun newBearerTokenV2(): String? {
        // Only the caller that creates the job resets the shared state, so waiters never clear a
        // refresh they did not start.
        var startedHere = false
        val job = synchronized(this) {
            if (!isRefreshing) {
            isRefreshing = true
            startedHere = true
            // The standalone IO scope means a cancelled waiter does not cancel the refresh.
            // Exceptions from refreshAuth are not caught, so await rethrows them to every waiting
            // caller.
            refreshJob = CoroutineScope(Dispatchers.IO).async {
                val refreshResponse = authApiService.refreshAuth(RefreshAuth(refreshToken().orEmpty()))
                if (refreshResponse.isSuccessful) {
                    val calendar = DateHelper.convertResponseTimeToDate(
                        refreshResponse.body()?.expired_at ?: "",
                        pattern = ResponsePattern.WITHOUT_TIME_ZONE
                    )
                    sharedPreferences.setSessionExpired(calendar.time)
                    sharedPreferences.setAuthToken(refreshResponse.body()?.token ?: "")
                    sharedPreferences.setRefreshToken(refreshResponse.body()?.refresh_token ?: "")
                    return@async refreshResponse.body()
                } else {
                    unrecoverableSession()
                    return@async null
                }
            }
            }
            refreshJob
        }
        // Example: three callers arrive together; the first starts the job, the other two receive
        // the same Deferred, and all three get the same token.
        if (startedHere) {
            return try {
                job?.await()?.token
            } finally {
                synchronized(this) {
                    isRefreshing = false
                    refreshJob = null
                }
            }
        } else {
            // Awaits the job started by the first caller.
            return job?.await()?.token
        }
    }

    /**
     * Uses the constructor context, so navigation depends on that context being an activity.
     */
    override fun unrecoverableSession() {
        logout(context)
    }
}
