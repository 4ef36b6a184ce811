/*
 * Wraps the FileServices upload and session endpoints, building OkHttp multipart parts from file
 * paths for the methods that accept paths. Methods returning Call hand back an unstarted Retrofit
 * call for the caller to execute or enqueue. The suspend methods instead run the request at once
 * and wrap the single result in a flow.
 */
package com.brirotec.app.data.repository

import com.brirotec.app.data.remote.domain.FileServices
import com.brirotec.app.data.remote.model.FileResponse
import com.brirotec.app.data.remote.model.SessionId
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Response
import java.io.File

class FileRepository(
    private val fileAPI: FileServices
) {

    fun uploadMultiplePhoto(
        files : MultipartBody.Part
    ) : Call<UploadImageResponseV1> {
        return fileAPI.uploadFile(files)
    }

    @Deprecated(message = "use filePath params instead", replaceWith = ReplaceWith("uploadFileFlow(id: String," +
            "filePath: String)"))
    /**
     * The endpoint is called before the flow is returned, so collecting the flow only replays that
     * one response.
     */
    suspend fun uploadFilesFlow(id : String, files : MultipartBody.Part) : Flow<FileResponse> = flowOf(fileAPI.uploadFileFlow(id, files))

    suspend fun uploadFileFlow(id : String, filePath : String) : Flow<FileResponse> {
        // The path is not checked here; OkHttp opens the file only when the body is written, so a
        // missing file fails during the upload request.
        val file = File(filePath)

        val fileRequest = file.asRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        // The server receives the part under the form field "file", with the file's own name as
        // its filename.
        val files = MultipartBody.Part.createFormData(
            "file",
            file.name,
            fileRequest
        )

        // The request has already completed when the flow is built; collecting it emits exactly
        // one FileResponse, and any exception from the call surfaces here rather than during
        // collection.
        return flowOf(fileAPI.uploadFileFlow(id, files))
    }

    suspend fun uploadFileFlowWithThumbnail(id : String, filePath : String, thumbnailPath : String) : Flow<FileResponse> {
        val file = File(filePath)
        val fileThumbnail = File(thumbnailPath)

        val fileRequest = file.asRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )

        val fileRequestThumb = fileThumbnail.asRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )

        val files = MultipartBody.Part.createFormData(
            "file",
            file.name,
            fileRequest
        )

        // Sent as a second part named "thumbnail" alongside "file" in the same request.
        val thumb = MultipartBody.Part.createFormData(
            "thumbnail",
            fileThumbnail.name,
            fileRequestThumb
        )

        return flowOf(fileAPI.uploadFileFlowWithThumbnail(id, files, thumb))
    }

    fun uploadMultipleFile(id : String, files : MultipartBody.Part) : Call<FileResponse> {
        return fileAPI.uploadFile(
            id,
            files
        )
    }

    /**
     * Unlike getCallFileSession, this suspends until the response arrives and returns it together
     * with its HTTP status.
     */
    suspend fun getFileSession() : Response<SessionId> {
        return fileAPI.getSessionId()
    }

    fun getCallFileSession() : Call<SessionId> {
        return fileAPI.getCallSessionId()
    }
}
