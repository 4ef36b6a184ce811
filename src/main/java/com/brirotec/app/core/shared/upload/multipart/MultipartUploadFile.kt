/*
 * Runs a list of file uploads one by one on a single worker thread and reports back on the main
 * thread. start casts the shared data, records startTime and hands upload to a new executor.
 * cancel sets the volatile flag before interrupting that thread, so however the worker then ends,
 * it posts nothing. Each part's body is given the bytes already sent, so progress counts across
 * all files.
 */
package com.brirotec.app.core.shared.upload.multipart

import android.os.Handler
import android.os.Looper
import com.brirotec.app.core.shared.upload.FileUploadBaseDataImpl
import com.brirotec.app.core.shared.upload.FileUploader
import com.brirotec.app.core.shared.upload.FileUploaderData
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.MultipartBody
import retrofit2.HttpException

/**
 * Uploads the files of a [FileUploadMultipartData] one after another on a background thread, as
 * multipart "file" parts that report their progress. With a session id each file goes into that
 * upload session; without one it goes to the plain upload endpoint. The callback hears, on the
 * main thread, the progress, then either the responses (in the files' order) or the first error.
 */
class MultipartUploadFile(private val fileUploadBaseData: FileUploadBaseDataImpl) : FileUploader {

    interface FileUploaderCallback {
        fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int)
        fun onError(throwable: Throwable, key: Pair<String, String>?)
        fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var executor: ExecutorService? = null
    @Volatile private var cancelled = false
    private var startTime = 0L
    private var endTime = 0L

    override fun start() {
        // Any other FileUploadBaseDataImpl subtype fails here with a ClassCastException on the
        // caller's thread.
        val data = fileUploadBaseData as FileUploadMultipartData
        startTime = System.currentTimeMillis()
        // Each call makes a new executor and replaces the field, so cancel reaches only the most
        // recent one.
        executor = Executors.newSingleThreadExecutor().also { it.execute { upload(data) } }
    }

    override fun cancel() {
        cancelled = true
        executor?.shutdownNow()
    }

    /**
     * endTime is written only when upload ends, so read this after onFinish or onError.
     */
    override fun getTrackingData(): FileUploaderData =
        FileUploaderData(executionTime = endTime - startTime, totalFile = (fileUploadBaseData as FileUploadMultipartData).files.size)

    private fun upload(data: FileUploadMultipartData) {
        val totalLength = data.files.sumOf { it.length() }
        var uploadedLength = 0L
        val responses = arrayOfNulls<UploadImageResponseV1>(data.files.size)
        try {
            data.files.forEachIndexed { index, file ->
                if (cancelled) return
                // With files of 100 and 300 bytes, the second file's body starts at uploadedLength
                // 100 against a totalLength of 400.
                val body = MultiPartImageRequestBody(file, uploadedLength, totalLength, index, data.multipartUploadFileCallback)
                val part = MultipartBody.Part.createFormData("file", file.name, body)
                responses[index] = if (data.sessionId.isNullOrEmpty()) {
                    val response = data.uploadFileUseCase.uploadFile(part).execute()
                    // A non-2xx reply throws, which skips the remaining files and leads to
                    // onError.
                    if (!response.isSuccessful) throw HttpException(response)
                    response.body()
                } else {
                    val response = data.uploadFileUseCase.uploadFile(data.sessionId, part).execute()
                    if (!response.isSuccessful) throw HttpException(response)
                    // The session reply carries only a URL, from which a full response is built; a
                    // null body leaves this file's entry null.
                    response.body()?.let { it.data.fileUrl }?.let { url -> file.toUploadResponse(url, body) }
                }
                // This is added only after the file's call has succeeded, and it becomes the
                // offset for the next file.
                uploadedLength += file.length()
            }
            endTime = System.currentTimeMillis()
            if (!cancelled) mainHandler.post { data.multipartUploadFileCallback.onFinish(responses, data.key) }
        } catch (e: Exception) {
            endTime = System.currentTimeMillis()
            if (!cancelled) mainHandler.post { data.multipartUploadFileCallback.onError(e, data.key) }
        }
    }

    /** A session upload answers with the file's URL only; the rest describes the file sent. */
    private fun File.toUploadResponse(url: String, body: MultiPartImageRequestBody) = UploadImageResponseV1(
        id = 0,
        fileName = name,
        fileSize = length().toInt(),
        mimeType = body.contentType()?.toString().orEmpty(),
        url = url,
        agentSubmissionId = null
    )
}
