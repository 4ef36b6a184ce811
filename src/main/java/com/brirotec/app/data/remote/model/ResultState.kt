/*
 * Sealed result type with a generic Success that carries data, and an Error typed as
 * ResultState<Nothing>, so through covariance an Error fits any ResultState<T>.
 */
package com.brirotec.app.data.remote.model

@Deprecated("duplicate with :shared:commons")
sealed class ResultState<out T> {
    @Deprecated("duplicate with :shared:commons")
    data class Success<out T>(
        val data: T,
        val requestCode: Int = 0,
        val responseCode: Int? = null,
        val extra: Any? = null
    ) : ResultState<T>()

    /**
     * Error holds no typed payload: data and extra are Any?, and requestCode defaults to 0 as in
     * Success.
     */
    @Deprecated("duplicate with :shared:components")
    data class Error(
        val requestCode: Int = 0,
        val errorCode: Int? = null,
        val exception: Throwable? = null,
        val data: Any? = null,
        val extra: Any? = null
    ) : ResultState<Nothing>()
}
