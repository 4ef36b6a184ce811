/*
 * Declares session generation and multipart uploads. Session ids come from the generate endpoint,
 * which is offered both as a Call and as a suspend Response, and the session upload methods post
 * their parts to a path that takes such an id. Paths that start with a slash resolve from the host
 * root and ignore any path in the base URL, while v1/upload and the file-info path resolve against
 * the base URL.
 */
package com.brirotec.app.data.remote.domain

import com.brirotec.app.data.remote.model.FileResponse
import com.brirotec.app.data.remote.model.SessionId
import com.brirotec.app.data.remote.model.UploadFileInfo
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface FileServices {

    /**
     * Returns an unexecuted Call. Nothing is sent until the caller runs execute or enqueue, so it
     * works outside coroutines.
     */
    @GET("/v1/sessions/generate")
    fun getCallSessionId(): Call<SessionId>

    // asynchronous
    @GET("/v1/sessions/generate")
    suspend fun getSessionId() : Response<SessionId>

    @GET("v1/submission_files/{file_name}")
    suspend fun getUploadFileInfo(
        @Path("file_name") fileName: String
    ) : Response<UploadFileInfo>

    @Multipart
    @POST("/v1/sessions/{id}/upload")
    fun uploadFile(
        @Path("id") id: String,
        @Part files: MultipartBody.Part
    ): Call<FileResponse>

    /**
     * Returns the body directly, so a non-2xx reply throws an HttpException.
     */
    @Multipart
    @POST("/v1/sessions/{id}/upload")
    suspend fun uploadFileFlow(
        @Path("id") id: String,
        @Part files: MultipartBody.Part
    ): FileResponse

    /**
     * Sends the file and its thumbnail as two parts of a single request.
     */
    @Multipart
    @POST("/v1/sessions/{id}/upload")
    suspend fun uploadFileFlowWithThumbnail(
        @Path("id") id: String,
        @Part file: MultipartBody.Part,
        @Part thumbnail: MultipartBody.Part
    ): FileResponse

    /**
     * An overload with no session, posted to the relative v1/upload path.
     */
    @Multipart
    @POST("v1/upload")
    fun uploadFile(
        @Part files: MultipartBody.Part
    ): Call<UploadImageResponseV1>
}
