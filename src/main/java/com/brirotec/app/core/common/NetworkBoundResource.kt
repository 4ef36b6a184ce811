/*
 * build runs the whole load and posts each stage to the LiveData the caller gets from asLiveData:
 * loading, then either the stored data or the outcome of a network call. Subclasses supply the
 * store read, the fetch test, the call, the conversion and the save, and may override offlineMode.
 * postValue lets build run off the main thread, but observers may see only the last of several
 * quick posts.
 */
package com.brirotec.app.core.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brirotec.app.data.remote.model.Resource
import retrofit2.Response

/**
 * Serves data from the local store and refreshes it from the network when [shouldFetch] says so:
 * the network answer is turned into the stored type by [processResponse], saved by
 * [saveCallResults] and read back with [loadFromDb]. In offline mode a failed call serves the
 * stored data as a success instead of an error.
 */
abstract class NetworkBoundResource<ResultType, RequestType> {

    private val result = MutableLiveData<Resource<ResultType>>()

    suspend fun build(): NetworkBoundResource<ResultType, RequestType> {
        result.postValue(Resource.loading(null))
        val dbResult = loadFromDb()
        // When the stored data is enough, no call is made.
        if (!shouldFetch(dbResult)) {
            result.postValue(Resource.success(dbResult))
            return this
        }
        result.postValue(Resource.loading(dbResult))
        try {
            val response = createCallAsync()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                val processed = processResponse(body)
                saveCallResults(processed)
                // Reads back from the store so the saved form is served; if that read gives null,
                // the processed answer is served instead.
                result.postValue(Resource.success(loadFromDb() ?: processed))
            } else {
                // An unsuccessful response or an empty body is reported together with the older
                // stored data.
                result.postValue(Resource.error(response, dbResult, null))
            }
        } catch (e: Exception) {
            // Example: with offlineMode true, a thrown timeout posts success with the stored data,
            // which may be null.
            if (offlineMode()) result.postValue(Resource.success(loadFromDb()))
            else result.postValue(Resource.error(null, loadFromDb(), e))
        }
        return this
    }

    fun asLiveData(): LiveData<Resource<ResultType>> = result

    protected abstract fun processResponse(response: RequestType): ResultType

    protected abstract suspend fun saveCallResults(items: ResultType)

    protected abstract fun shouldFetch(data: ResultType?): Boolean

    protected abstract suspend fun loadFromDb(): ResultType?

    protected abstract suspend fun createCallAsync(): Response<RequestType>

    protected open fun offlineMode(): Boolean = false
}
