/*
 * Every call passes straight to FileRepository. The only decision made here is between the plain
 * upload and the thumbnail upload, based on whether thumbnailPath is null or empty.
 */
package com.brirotec.app.core.shared.upload.multipart

import com.brirotec.app.data.remote.model.FileResponse
import com.brirotec.app.data.remote.model.SessionId
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.data.repository.FileRepository
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response

/**
 * File uploads of the forms: an upload session is generated first (its id goes with the form's
 * own request as session_id), then each file is posted into that session, with an optional
 * thumbnail. Without a session, a file goes to the plain upload endpoint.
 */
class UploadFileUseCase(private val repositoryUpload: FileRepository) {

    /**
     * Suspend form for coroutine callers; a non-2xx reply does not throw, so the caller checks the
     * Response for success itself.
     */
    suspend fun getSessionId(): Response<SessionId> = repositoryUpload.getFileSession()

    /**
     * The same request as a Call, which the caller runs with execute or enqueue, for code that
     * does not use coroutines.
     */
    fun getCallSessionId(): Call<SessionId> = repositoryUpload.getCallFileSession()

    /**
     * Takes a part the caller has already built, unlike the path-based overload below.
     */
    suspend fun uploadFileFlow(sessionId: String, file: MultipartBody.Part): Flow<FileResponse> =
        repositoryUpload.uploadFilesFlow(sessionId, file)

    /** Uploads the file at [filePath] into the session, with its thumbnail when one is given. */
    suspend fun uploadFileFlow(
        sessionId: String,
        filePath: String,
        thumbnailPath: String? = null
    ): Flow<FileResponse> =
        if (thumbnailPath.isNullOrEmpty()) repositoryUpload.uploadFileFlow(sessionId, filePath)
        else repositoryUpload.uploadFileFlowWithThumbnail(sessionId, filePath, thumbnailPath)

    /** A call posting [file] into the session [sessionId]. */
    fun uploadFile(sessionId: String, file: MultipartBody.Part): Call<FileResponse> =
        repositoryUpload.uploadMultipleFile(sessionId, file)

    /** A call posting [file] to the upload endpoint that needs no session. */
    fun uploadFile(file: MultipartBody.Part): Call<UploadImageResponseV1> =
        repositoryUpload.uploadMultiplePhoto(file)
}
