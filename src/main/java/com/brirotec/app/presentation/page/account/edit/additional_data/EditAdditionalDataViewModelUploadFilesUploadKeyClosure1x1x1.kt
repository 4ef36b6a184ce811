/*
 * Replaces each local file path in an upload model's url list with the url the server returns
 * after uploading that file, and keeps server paths unchanged. Called with a coroutine scope, it
 * walks the urls in order and returns a copy of the model with the new list.
 */
package com.brirotec.app.presentation.page.account.edit.additional_data

import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.data.uimodel.UploadFilesUIModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

internal class EditAdditionalDataViewModelUploadFilesUploadKeyClosure1x1x1(
    private val uploadModel: UploadFilesUIModel,
    private val viewModel: EditAdditionalDataViewModel
) : suspend (CoroutineScope) -> UploadFilesUIModel {

    override suspend fun invoke(scope: CoroutineScope): UploadFilesUIModel {
        val data = mutableListOf<String>()
        // Each async is awaited before the next url starts, so uploads run one at a time and data
        // keeps the order of urls.
        uploadModel.urls.forEach { url ->
            data.add(
                scope.async {
                    // Paths that already point to the server are kept as they are
                    if (FileUtil.isFileExistsFromServer(url)) return@async url
                    val file = File(url)
                    val multiPart = file.asRequestBody("multipart/form-data".toMediaTypeOrNull()).let {
                        MultipartBody.Part.createFormData("file", file.name, it)
                    }

                    // Only the first emitted result is read, and a null session id is sent as an
                    // empty string. A flow error is rethrown as a CancellationException that keeps
                    // the original cause.
                    viewModel.uploadFileUseCase.uploadFileFlow((viewModel.sessionId ?: ""), multiPart).catch {
                        throw CancellationException("Gagal unggah berkas", it)
                    }.first().data.fileUrl
                }.await()
            )
        }
        return uploadModel.copy(urls = data)
    }
}
