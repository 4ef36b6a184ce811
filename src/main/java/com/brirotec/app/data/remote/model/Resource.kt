/*
 * Wraps a call outcome as a status plus optional data, a Retrofit error Response and an exception,
 * with one factory per status.
 */
package com.brirotec.app.data.remote.model

import retrofit2.Response

data class Resource<T>(
    val status: Status,
    val data: T?,
    val error: Response<*>?,
    val exception: Exception?,
) {
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null, null)
        }

        /**
         * Only this factory fills error and exception, and it can still carry data; success and
         * loading set both to null.
         */
        fun <T> error(
            error: Response<*>?,
            data: T?,
            exception: Exception?
        ): Resource<T> {
            return Resource(Status.ERROR, data, error, exception)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null, null)
        }
    }
}
