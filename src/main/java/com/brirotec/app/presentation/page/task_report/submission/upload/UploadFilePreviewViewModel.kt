/*
 * Keeps an Orbit MVI container of image previews and uploads each local image with a session id
 * that is either set from outside or requested in the background. uploadFiles reads the local
 * items from state. Without a session id, it asks for one and marks each of those items as failed.
 * With a session id, it starts one coroutine per item, and upload replaces the item with the
 * returned file and thumbnail URLs. The session id should be present before uploadFiles or
 * retryUpload runs. Otherwise the items fail, or upload sends an empty id.
 */
package com.brirotec.app.presentation.page.task_report.submission.upload

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.extension.data_type.urlEncoded
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.FileResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class UploadFilePreviewViewModel(
    internal val uploadFileUseCase: UploadFileUseCase
) : ViewModel(), ContainerHost<UploadFilePreviewState, UploadFilePreviewEffect> {

    override val container: Container<UploadFilePreviewState, UploadFilePreviewEffect> =
        container<UploadFilePreviewState, UploadFilePreviewEffect>(UploadFilePreviewState())

    internal val _sumLoading: MutableStateFlow<Int> = MutableStateFlow(0)
    internal val _newList: MutableStateFlow<List<ImagePreviewModel>> = MutableStateFlow(emptyList())
    /**
     * Stays null until setSessionId or the background request fills it. upload sends an empty
     * string while it is null.
     */
    internal var sessionId: String? = null

    /**
     * Only null counts as missing here. An empty string skips the request, although uploadFiles
     * treats an empty id as missing.
     */
    fun checkSessionId() {
        if (sessionId == null) {
            getSessionId()
        }
    }

    private fun getSessionId() = intent {
        // The launch returns at once, so callers never wait for the id to arrive.
        viewModelScope.launch(block = UploadFilePreviewViewModelGetSessionIdClosure1x1(this@UploadFilePreviewViewModel))
    }

    fun uploadFiles(
        writeNotes: (
            url: String,
            description: String?,
            whenSuccess: suspend (url: String) -> Unit,
            whenFailed: suspend (message: String) -> Unit
        ) -> Unit,
    ) = intent {
        // The filters below read state after this reduce.
        reduce(UploadFilePreviewViewModelUploadFilesClosure1x1)

        when {
            sessionId.isNullOrEmpty() -> {
                // The request is not awaited, so in this pass every local item still fails and has
                // to be retried.
                getSessionId()
                state.imageList.filter {
                    it.state is ImagePreviewModel.UploadState.Local
                }.forEach { item ->
                    setErrorNoSessionId(item)
                }
            }

            else -> {
                state.imageList.filter {
                    it.state is ImagePreviewModel.UploadState.Local
                }.forEach { item ->
                    uploadFile(item, writeNotes)
                }
            }
        }
    }

    /**
     * This runs once per item, so three local items post three UploadError effects and three
     * failed updates.
     */
    private fun setErrorNoSessionId(item: ImagePreviewModel) {
        postEffect(UploadFilePreviewEffect.UploadError(Throwable(UnsupportedOperationException("no session id"))))
        updateFiles(
            item.copy(
                state = ImagePreviewModel.UploadState.Failed(
                    Throwable("Silahkan mencoba kembali.")
                )
            )
        )
    }

    private fun uploadFile(
        item: ImagePreviewModel,
        writeNotes: (
            url: String,
            description: String?,
            whenSuccess: suspend (url: String) -> Unit,
            whenFailed: suspend (message: String) -> Unit
        ) -> Unit,
    ) = intent {
        // The handler gets the item, so an exception escaping this upload coroutine can be handled
        // with that item in reach.
        val handler = UploadFilePreviewViewModelUploadFileInvokeSuspendInlinedCoroutineExceptionHandlerClosure1x1(
            CoroutineExceptionHandler.Key,
            this@UploadFilePreviewViewModel,
            item
        )
        // viewModelScope uses a SupervisorJob, so one failing upload does not cancel its siblings.
        viewModelScope.launch(
            handler,
            block = UploadFilePreviewViewModelUploadFileClosure1x1(this@UploadFilePreviewViewModel, item, writeNotes)
        )
    }

    /**
     * first() throws NoSuchElementException if the flow, including anything emitted by the catch
     * block, completes without a value.
     */
    internal suspend fun upload(item: ImagePreviewModel, isFailureWriteNotes: Boolean) {
        val file: FileResponse = uploadFileUseCase.uploadFileFlow(sessionId ?: "", item.image, item.thumbnail)
            .catch(UploadFilePreviewViewModelUploadResultClosure(this, item))
            .first()

        val itemFileUrl = file.data.thumbnailUrl
        // If there is no description, the fragment is empty and the stored URL ends in a bare "#".
        updateFiles(
            item.copy(
                // When writing the notes failed, the description travels along in the URL fragment
                image = if (isFailureWriteNotes) file.data.fileUrl + "#" + (item.description ?: "").urlEncoded() else file.data.fileUrl,
                thumbnail = itemFileUrl,
                state = ImagePreviewModel.UploadState.Uploaded
            )
        )
    }

    internal fun postEffect(uploadFilePreviewEffect: UploadFilePreviewEffect) =
        intent(transformer = UploadFilePreviewViewModelPostEffectClosure(uploadFilePreviewEffect))

    /**
     * The item is merged into state on Dispatchers.IO, with the closure given this intent's syntax
     * scope.
     */
    internal fun updateFiles(item: ImagePreviewModel) = intent {
        withContext(
            Dispatchers.IO,
            UploadFilePreviewViewModelUpdateFilesClosure1x1(this@UploadFilePreviewViewModel, item, this)
        )
    }

    fun selectItem(item: ImagePreviewModel) =
        intent(transformer = UploadFilePreviewViewModelSelectItemClosure(item))

    fun setFiles(
        uris: ArrayList<String>?,
        getThumbnail: (path: String) -> Pair<String, String>,
    ) = intent(transformer = UploadFilePreviewViewModelSetFilesClosure(uris, this, getThumbnail))

    fun addDescription(
        newDescription: String,
        selected: ImagePreviewModel,
    ) = intent(transformer = UploadFilePreviewViewModelAddDescriptionClosure(selected, newDescription, this))

    fun retryUpload(
        failedImage: ImagePreviewModel,
        writeNotes: (
            url: String,
            description: String?,
            whenSuccess: suspend (url: String) -> Unit,
            whenFailed: suspend (message: String) -> Unit
        ) -> Unit,
    ) = intent {
        // After the reduce, only this one image is uploaded, whatever its current state. The
        // session id is not checked first.
        reduce(UploadFilePreviewViewModelRetryUploadClosure1x1)

        uploadFile(failedImage, writeNotes)
    }

    /**
     * Only the field is set, not container state. Later uploads read it through the sessionId
     * property.
     */
    fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }


}
