/*
 * Shows one file or photo form field, starts its upload when bind finds a pending local file, and
 * writes the upload's outcome back into that field's DynamicView. bind asks the repository whether
 * to use the TUS or the multipart uploader. A TUS upload ends with a file-info lookup by key, and
 * a multipart upload ends with its first response; both then reach setImage, while upload failures
 * are routed to handlingError. setImage, handlingError and setDefaultView each update the
 * DynamicView, drop its entry from the shared uploadsInFlight map and bind again so the screen
 * follows the new state. The map is shared by all holders, so a recycled holder neither restarts
 * an item's upload nor loses the uploader needed to cancel it.
 */
package com.brirotec.app.presentation.adapter.molecule

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.R
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.getValue
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.core.shared.upload.FileUploader
import com.brirotec.app.core.shared.upload.FileUploaderFactory
import com.brirotec.app.core.shared.upload.FileUploaderType
import com.brirotec.app.core.shared.upload.multipart.FileUploadMultipartData
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.core.shared.upload.tus.FileUploadTusData
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.data.remote.model.UploadFileInfo
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.data.repository.SubmissionRepository
import com.brirotec.app.databinding.MoleculeFormFilePhotoBinding
import io.tus.java.client.ProtocolException
import java.io.File
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.util.Collections
import java.util.IdentityHashMap
import javax.net.ssl.SSLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

@Deprecated("This class is only support for json schema V1, @since v2.7.0 This feature is no longer in maintenance")
class FormFilePhotoViewHolder(val binding: MoleculeFormFilePhotoBinding) :
    BaseMoleculeViewHolder(binding), KoinComponent {

    /**
     * Supplies both the choice between TUS and multipart uploads and the lookup of uploaded file
     * info by key.
     */
    val repository: SubmissionRepository by inject()
    /**
     * Holds the uploader this holder started most recently; cancelUpload uses it only when the
     * item has no entry in uploadsInFlight.
     */
    private lateinit var fileUploader: FileUploader
    private val fileUploadUseCase: UploadFileUseCase by inject()
    /**
     * The item this holder currently shows. Upload callbacks compare against it by reference,
     * because the holder may have been rebound to another item before the upload ends.
     */
    private var boundData: DynamicView? = null

    override fun bind(data: DynamicView) {
        // boundData is set before any step below that could start an upload whose callbacks
        // compare against it.
        super.bind(data)
        boundData = data

        // Both layouts start hidden; the preview block below shows one of them only when a file
        // name is known.
        binding.linearFileType.setVisible(false)
        binding.linearImageType.setVisible(false)

        binding.apply {
            textTitle.text = setTitle(data)
            textCaption.apply {
                text = data.jsonSchema.description
                setVisible(!data.jsonSchema.description.isNullOrEmpty())
            }
        }

        data.apply {
            when {
                value != null && fileName == null -> {
                    if (value is String) {
                        fileName = value.toString().split("/").last()
                    }
                }
                // For a file that is picked but not uploaded yet, the name is the last segment of
                // the local Uri.
                value == null && fileUri != null -> {
                    fileName = fileUri.toString().split("/").last()
                }
                else -> {
                    // Do nothing...
                }
            }
        }

        binding.buttonCancelImage.setOnClickListener {
            cancelUpload(data)
        }
        binding.buttonCancelFile.setOnClickListener {
            cancelUpload(data)
        }

        // An upload starts only when a local Uri is set, the item is marked loading and no
        // uploader for this exact object is in the shared map. Rebinding the same item, including
        // the rebinds done by the result handlers, therefore never starts a second upload.
        data.fileUri?.let { uri ->
            if (data.isOnLoading && !uploadsInFlight.containsKey(data)) {
                if (repository.usePrimaryFileUploader()) {
                    postFileTus(
                        dynamicView = data,
                        context = itemView.context,
                        fileUri = uri
                    )
                } else {
                    uploadMultipart(data, uri)
                }
            }
        }

        // Handle preview
        data.fileName?.let { filePath ->
            val isImage = FileUtil.isImage(filePath)
            // Only one layout is shown, chosen by whether FileUtil treats the name as an image.
            binding.linearFileType.setVisible(!isImage)
            binding.linearImageType.setVisible(isImage)

            if (isImage) {
                binding.cardProgressBar.setVisible(data.isOnLoading)
                binding.textView3.text = itemView.context.getString(R.string.text_uploading_tus)
                binding.buttonReUploadImage.apply {
                    // The retry button appears only for a failed item that still has no uploaded
                    // value.
                    setVisible(data.value == null && data.isError)
                    setOnClickListener {
                        formItemClickListener?.resendFile(data)
                    }
                }

                // The local Uri is preferred, so the picked image stays visible during upload;
                // once setImage clears fileUri, the uploaded URL in preview is used.
                val preview = data.fileUri ?: data.preview
                preview?.also {
                    mRequestManager?.asBitmap()?.load(it)
                        ?.listener(requestListener)
                        ?.error(R.drawable.ic_image_fail_preview)
                        ?.into(binding.imagePreview)
                }

                if (data.isError && data.value == null) {
                    binding.cardImage.setCardBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.geranium30)
                    )
                }

                // This runs after the error color, so a field that is both failed and loading gets
                // the loading background.
                if (data.isOnLoading) {
                    binding.cardImage.setCardBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.very_light_grey)
                    )
                }

                binding.textImageName.text = filePath
            } else {
                binding.viewProgressFile.setVisible(data.isOnLoading)

                // TODO - refactor this
                //Loading bar animation
                try {
                    // Counts from 1 to 100 with a 100 ms pause per step, so about ten seconds, and
                    // posts each percentage to the view's handler while the view is attached; it
                    // is timed and does not follow the real upload progress.
                    Thread {
                        var progressStatus = 0
                        while (progressStatus < 100) {
                            progressStatus++
                            // Update the progress status
                            // Sleep the thread for 100 milliseconds
                            Thread.sleep(100)

                            // Update the progress text
                            if (binding.root.handler != null) {
                                binding.root.handler.post(Runnable {
                                    binding.textProgressPercentage.text =
                                        itemView.context.getString(
                                            R.string.text_value_percent,
                                            progressStatus.toString()
                                        )
                                })
                            }
                        }
                    }.start()
                } catch (e: InterruptedException) {
                    e.localizedMessage
                }

                // Same retry rule as the image layout: shown only when the upload failed and no
                // value exists.
                binding.buttonReUploadFile.apply {
                    setVisible(data.value == null && data.isError)
                    setOnClickListener {
                        formItemClickListener?.resendFile(data)
                    }
                }

                binding.textFileName.text = filePath
            }

        }

        // The button, help action and error text are refreshed on every bind, whichever layout was
        // chosen.
        setButton(data)
        setCriteriaAction(binding.buttonHelp, data)

        setError(data)
    }

    private fun uploadMultipart(
        dynamicView: DynamicView,
        fileUri: Uri
    ) {
        // Prefers the stored file path; otherwise it resolves a filesystem path from the Uri, and
        // a null result becomes File("").
        val file = if (!dynamicView.filePath.isNullOrEmpty()) {
            File(dynamicView.filePath ?: "")
        } else {
            val realPath = fileUri.let {
                FileUtil.getRealPath(itemView.context, it)
            }
            File(realPath ?: "")
        }

        // Set once the upload reports 99 percent, so that later progress calls return early and
        // the text animation thread starts only once per upload.
        var shouldLoading = false

        postFileMultipart(
            dynamicView = dynamicView,
            files = arrayOf(file),
            multipartUploadFileCallback = object : MultipartUploadFile.FileUploaderCallback {
                override fun onError(throwable: Throwable, key: Pair<String, String>?) {
                    binding.cardProgressBar.setVisible(false)
                    handlingError(dynamicView, throwable)
                }

                override fun onFinish(responses: Array<UploadImageResponseV1?>, key: Pair<String, String>?) {
                    binding.cardProgressBar.setVisible(false)
                    // Null entries are dropped before handleResponseNew, which reads only the
                    // first response.
                    handleResponseNew(dynamicView, responses.filterNotNull().toTypedArray())
                }

                @SuppressLint("SetTextI18n")
                override fun onProgressUpdate(currentPercent: Int, totalPercent: Int, fileNumber: Int) {
                    binding.cardProgressBar.setVisible(true)

                    if (shouldLoading) return

                    // At 99 percent the text switches to a timed animation that counts to 100 over
                    // about ten seconds, instead of waiting for further progress calls.
                    if (currentPercent == 99) {
                        shouldLoading = true

                        // Loading bar animation
                        try {
                            Thread {
                                var progressStatus = 0
                                while (progressStatus < 100) {
                                    progressStatus++
                                    // Update the progress status
                                    // Sleep the thread for 100 milliseconds
                                    Thread.sleep(100)

                                    // Update the progress text
                                    if (binding.root.handler != null) {
                                        binding.root.handler.post(Runnable {
                                            binding.textView3.text =
                                                itemView.context.getString(
                                                    R.string.text_uploading,
                                                    progressStatus.toString()
                                                )
                                        })
                                    }
                                }
                            }.start()
                        } catch (e: InterruptedException) {
                            e.localizedMessage
                        }
                    }
                }
            }
        )
    }

    private fun cancelUpload(data: DynamicView) {
        // The upload may have been started by another holder this item was bound to before; its
        // uploader is kept in uploadsInFlight.
        (uploadsInFlight[data] ?: fileUploader).cancel()
        // Clears the picked file and rebinds, which also removes any map entry for the item.
        setDefaultView(data)
    }

    private fun setButton(data: DynamicView) {
        // The label depends on whether the widget is "file" or something else, and on whether a
        // value or picked Uri exists: select when neither exists, change otherwise.
        val textButton = if (data.uiSchemaRule.uiWidget == "file") {
            if (data.value == null && data.fileUri == null) {
                R.string.text_select_file
            } else {
                R.string.text_change_file
            }
        } else {
            if (data.value == null && data.fileUri == null) {
                R.string.text_select_photo
            } else {
                R.string.text_change_photo
            }
        }

        binding.buttonAction.apply {
            text = binding.root.context.getString(textButton)

            setOnClickListener {
                formItemClickListener?.showFileDialog(
                    data.uiSchemaRule.uiWidget!!,
                    data.componentName
                )
            }

            // Picking another file is blocked while an upload runs or when the field is disabled.
            isEnabled = !data.isOnLoading && data.isEnable
        }
    }

    /**
     * The progress argument is ignored. A returned location leads to a file-info lookup, and an
     * exception leads to the error path.
     */
    private fun getImageUploadCallback(dynamicView: DynamicView): (Double, URL?, Exception?) -> Unit = { _, imageLocation, exception ->
        imageLocation?.let {
            val fileKey = it.toString().substring(it.toString().lastIndexOf("/") + 1, it.toString().length)
            getUploadFileInfo(dynamicView, fileKey)
        }

        exception?.let {
            handlingError(dynamicView, it)
        }
    }

    private fun postFileTus(
        dynamicView: DynamicView,
        context: Context,
        fileUri: Uri
    ) {
        try {
            FileUploadTusData(
                context = context,
                fileUri = fileUri,
                callback = getImageUploadCallback(dynamicView)
            ).also {
                fileUploader =
                    FileUploaderFactory.setFileUploaderType(FileUploaderType.TUS_IO)
                        .set(it)
                // The entry is added before start, so a completion or failure handler that removes
                // it cannot run before the add.
                uploadsInFlight[dynamicView] = fileUploader
                fileUploader.start()
            }

        } catch (exception: Exception) {
            // Errors thrown while building or starting the TUS upload are shown on the field like
            // any upload failure.
            handlingError(dynamicView, exception)
        }
    }

    private fun postFileMultipart(
        dynamicView: DynamicView,
        files: Array<File>,
        multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback
    ) {
        try {
            FileUploadMultipartData(
                fileUploadUseCase,
                files,
                multipartUploadFileCallback,
                null
            ).also {
                fileUploader =
                    FileUploaderFactory.setFileUploaderType(FileUploaderType.MULTIPART)
                        .set(it)
                // As with TUS, the item is registered in the shared map before the upload starts.
                uploadsInFlight[dynamicView] = fileUploader

                fileUploader.start()
            }

        } catch (exception: Exception) {
            handlingError(dynamicView, exception)
        }
    }

    private fun getUploadFileInfo(dynamicView: DynamicView, fileKey: String) {
        // The lookup runs on GlobalScope rather than a scope tied to this holder; both result
        // paths switch to the main thread before touching views.
        GlobalScope.launch {
            try {
                val response: Response<UploadFileInfo> = repository.getUploadFileInfo(fileKey)
                handleResponse(dynamicView, response)
            } catch (throwable: Throwable) {
                handleException(dynamicView, throwable)
            }
        }
    }

    private suspend fun handleResponse(data: DynamicView, response: Response<UploadFileInfo>) {
        // A successful response with no body changes nothing on the item.
        if (response.isSuccessful) {
            withContext(Dispatchers.Main) {
                response.body()?.let {
                    setImage(data, it.fileName, it.url, it.id)
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                // No exception is passed, so the message comes from the status code alone, or from
                // the error body for a 400.
                handlingError(data, null, response.code(), response.errorBody())
            }
        }
    }

    private fun handleResponseNew(data: DynamicView, responses: Array<UploadImageResponseV1>) {
        try {
            if (responses.isNotEmpty()) {
                // Only the first response is used, and its fields are read with safe calls.
                val imageResponse = responses[0]
                setImage(
                    data,
                    imageResponse?.fileName,
                    imageResponse?.url,
                    imageResponse?.id
                )
            }
        } catch (exception: Throwable) {
            handlingError(data, exception)
        }
    }

    private suspend fun handleException(data: DynamicView, throwable: Throwable) {
        withContext(Dispatchers.Main) {
            handlingError(data, throwable)
        }
    }

    /**
     * Fills fileName only when it is empty, so a name derived earlier is kept. value and preview
     * both become the uploaded URL, and clearing fileUri stops the next bind from starting a new
     * upload.
     */
    fun setImage(data: DynamicView, fileName: String?, fileUrl: String?, fileId: Int?) {
        data.apply {
            if (this.fileName.isNullOrEmpty()) {
                this.fileName = fileName
            }
            value = fileUrl
            preview = fileUrl
            isOnLoading = false
            this.fileId = fileId
            fileUri = null
        }

        uploadsInFlight.remove(data)
        // Rebinds only if this holder still shows the item; otherwise the updated DynamicView is
        // shown when it is bound again.
        if (boundData === data) {
            bind(data)
        }
    }

    /**
     * Maps the failure to a message, stores it on the item, ends loading and rebinds if the item
     * is still shown.
     */
    private fun handlingError(view: DynamicView, exception: Throwable?, errorCode: Int = 0, data: ResponseBody? = null) {
        exception?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
        // For example, a TUS ProtocolException whose connection answered 415 gives the
        // unsupported-media-type text, and a null exception with errorCode 460 gives the timeout
        // text.
        var errorValue = when (exception) {
            is UnknownHostException -> {
                itemView.context.getString(R.string.text_error_network)
            }
            is ProtocolException -> { // Tus.io
                // 408 is HTTP Request Timeout and 415 is Unsupported Media Type; 460 is treated
                // like 408, and any other code falls back to the exception message.
                when (exception.causingConnection?.responseCode) {
                    408 -> itemView.context.getString(R.string.text_timeout_uploaded_file)
                    415 -> itemView.context.getString(R.string.text_unsupported_media_type)
                    460 -> itemView.context.getString(R.string.text_timeout_uploaded_file)
                    else -> exception.message ?: itemView.context.getString(R.string.text_document_cannot_be_processed)
                }
            }
            is SocketTimeoutException -> {
                itemView.context.getString(R.string.text_timeout_uploaded_file)
            }
            is SSLException -> {
                // Callers here pass no code along with an SSLException, so errorCode stays 0 and
                // the network text is shown.
                if (errorCode == 408 || errorCode == 460) {
                    itemView.context.getString(R.string.text_timeout_uploaded_file)
                } else {
                    itemView.context.getString(R.string.text_error_network)
                }
            }
            else -> {
                if (errorCode == 408 || errorCode == 460) {
                    itemView.context.getString(R.string.text_timeout_uploaded_file)
                } else {
                    itemView.context.getString(R.string.text_document_cannot_be_processed)
                }
            }
        }

        // A 400 whose error body has a "detail" of "FILE_TYPE_UNDETERMINED", as read by getValue,
        // overrides the message with the unsupported-media-type text.
        if (errorCode == 400 && data != null) {
            if (data.getValue("detail") == "FILE_TYPE_UNDETERMINED") {
                errorValue = itemView.context.getString(R.string.text_unsupported_media_type)
            }
        }

        view.apply {
            // isError stays set until the item's data is changed elsewhere; clearing isOnLoading
            // keeps bind from starting the upload again.
            isError = true
            isOnLoading = false
            this.errorValue = errorValue
        }

        uploadsInFlight.remove(view)
        if (boundData === view) {
            bind(view)
        }
    }

    /**
     * Clears only the picked file and the loading flag; an already uploaded value is left in
     * place.
     */
    private fun setDefaultView(data: DynamicView) {
        data.apply {
            fileUri = null
            fileName = null
            isOnLoading = false
        }

        uploadsInFlight.remove(data)
        // Unlike the callbacks, this rebinds without checking boundData, because it is called from
        // this holder's own cancel buttons.
        bind(data)
    }

    /**
     * The checks go from the most specific case to the least, so an item that failed, has no value
     * and is still loading gets the still-uploading text.
     */
    private fun setError(data: DynamicView) {
        when {
            data.isError && data.value == null && data.isOnLoading -> {
                binding.textError.apply {
                    text = binding.root.context.getString(R.string.text_is_uploading_data, data.jsonSchema.title)
                    setVisible(data.isError)
                }
            }
            // Prefers a stored error message; otherwise it says not uploaded when a local file
            // exists, or that the field cannot be empty.
            data.isError && data.value == null -> {
                binding.textError.apply {
                    text = if (!data.errorValue.isNullOrEmpty()) {
                        data.errorValue
                    } else {
                        if (data.fileUri != null) {
                            binding.root.context.getString(R.string.text_not_uploaded)
                        } else {
                            binding.root.context.getString(R.string.text_can_not_empty, data.jsonSchema.title)
                        }
                    }
                    setVisible(data.isError)
                }
            }
            // A field that already has a value shows an error only when a message was stored.
            data.isError && data.value != null -> {
                binding.textError.apply {
                    text = data.errorValue
                    setVisible(data.errorValue != null)
                }
            }
            else -> {
                binding.textError.setVisible(false)
            }
        }
    }

    /**
     * On a failed preview load it shows the failed label; returning false lets Glide still apply
     * the error drawable set in bind.
     */
    private val requestListener = object : RequestListener<Bitmap> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>?,
            isFirstResource: Boolean
        ): Boolean {
            binding.textUploadFailed.setVisible(true)
            return false
        }

        @SuppressLint("RestrictedApi")
        override fun onResourceReady(
            resource: Bitmap?,
            model: Any?,
            target: Target<Bitmap>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide put the bitmap into the target as usual.
            return false
        }
    }

    private companion object {
        /**
         * Shared by every holder and keyed by identity, so two DynamicView objects that are equal
         * but distinct are tracked separately. synchronizedMap makes each get, put and remove
         * atomic.
         */
        val uploadsInFlight: MutableMap<DynamicView, FileUploader> =
            Collections.synchronizedMap(IdentityHashMap<DynamicView, FileUploader>())
    }
}
