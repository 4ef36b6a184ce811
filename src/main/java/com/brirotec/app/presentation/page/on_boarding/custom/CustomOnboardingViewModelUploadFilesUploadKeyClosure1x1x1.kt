/*
 * Produces a copy of an upload model where every URL points to the server. URLs the server already
 * holds are kept as they are. Each local file path is sent as a multipart "file" part and replaced
 * by the returned file URL. Uploads run one at a time in list order, so each output URL sits at
 * the same index as its input.
 */
package com.brirotec.app.presentation.page.on_boarding.custom

import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.data.uimodel.UploadFilesUIModel
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class CustomOnboardingViewModelUploadFilesUploadKeyClosure1x1x1(
    private val uploadModel: UploadFilesUIModel,
    private val viewModel: CustomOnboardingViewModel,
) : suspend (CoroutineScope) -> UploadFilesUIModel {
    override suspend fun invoke(scope: CoroutineScope): UploadFilesUIModel {
        val newListUrls = mutableListOf<String>()
        uploadModel.urls.forEach { url ->
            val deferredUrl = scope.async {
                // Files already stored on the server keep their URL
                if (FileUtil.isFileExistsFromServer(url)) {
                    url
                } else {
                    val file = File(url)
                    val filename = file.name
                    val mimeType = FileUtil.mimeType(file.extension)
                    val reqFile = file.asRequestBody(mimeType?.toMediaTypeOrNull())
                    val body = MultipartBody.Part
                        .createFormData("file", filename, reqFile)

                    // A missing session ID is sent as an empty string.
                    val sessionId = viewModel.sessionId.orEmpty()
                    // Any upload error is rethrown as a CancellationException that keeps the
                    // original error as its cause. Only the first emitted result is read.
                    viewModel.uploadFileUseCase.uploadFileFlow(sessionId, body).catch {
                        throw CancellationException("Gagal unggah berkas", it)
                    }.first().data.fileUrl
                }
            }

            // Awaiting right after each async call keeps only one upload in flight at a time.
            newListUrls.add(deferredUrl.await())
        }

        return uploadModel.copy(urls = newListUrls)
    }
}
