/*
 * Binds a form field holding one or more attached files to a BrirotecMultiFile widget, turning the
 * model's saved value into listed files and writing the widget's list back into model.newValue.
 * bind records the model in boundModel first, then configures the widget, restores files and wires
 * the click and pick handlers. Pick callbacks that finish later compare boundModel with the model
 * they captured, so results for a holder that has since been rebound are dropped. Selfie capture
 * goes through listener.onPickFile; other widgets open ChooseFilePhotoDialog and upload through
 * listener.onPickFiles. updateNewValue and previewFile keep model.newValue matching the displayed
 * files after adds and removals.
 */
@file:JvmName("FileViewHolderV2Kt")

package com.brirotec.app.core.common.dynamic_view.view_holder.form

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderListener
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.extension.data_type.anyToListString
import com.brirotec.app.databinding.MoleculeFormFilePhoto2Binding
import com.brirotec.app.presentation.dialog.ChooseFilePhotoDialog
import com.brirotec.app.presentation.widget.BrirotecMultiFile
import java.util.Locale

@Deprecated(message = "duplicate with :dynamicforms")
class FileViewHolderV2(
    val binding: MoleculeFormFilePhoto2Binding,
    val listener: DynamicViewHolderListener,
    val activity: Activity,
) :
    AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    /**
     * Model most recently passed to bind; later callbacks compare it by identity with their
     * captured model and do nothing if the holder has been rebound.
     */
    internal var boundModel: BaseViewHolderModel? = null

    companion object {

        fun create(
            viewGroup: ViewGroup,
            listener: DynamicViewHolderListener,
            activity: Activity,
        ): FileViewHolderV2 {
            val binding = MoleculeFormFilePhoto2Binding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            return FileViewHolderV2(binding, listener, activity)
        }
    }

    override fun bind(model: BaseViewHolderModel) {
        // Set before any handler is wired so that identity checks in upload callbacks see the
        // current model.
        boundModel = model
        binding.fileSaving.version =
            with(BrirotecMultiFile) { model.version.toViewVersion() }
        binding.fileSaving.setTitle(model.component.title)
        binding.fileSaving.isRequired = model.component.isRequired
        binding.fileSaving.desc = model.component.description
        binding.fileSaving.help = model.component.help
        // Clears files left from a previously bound model before this model's value is restored
        // below.
        binding.fileSaving.setFiles(listOf())
        binding.fileSaving.setEnabled(model.component.isEnable)

        // Only a rejected approval note gets a search icon whose action previews the file;
        // otherwise the close icon is shown with no action handler set here.
        if (model.approvalNote?.approvalStatus == "reject") {
            binding.fileSaving.actionIcon = R.drawable.ic_search_rounded
            binding.fileSaving.onActionClicked = {
                previewFile(it, model.component.isEnable, model)
            }
        } else {
            binding.fileSaving.actionIcon = R.drawable.ic_close_rounded
            binding.fileSaving.onActionClicked = null
        }

        val widget = model.component.widget
        val maxFile = getMaxFile(model.component.maxItems, model.component.type)
        binding.fileSaving.maxItems.value = maxFile

        binding.fileSaving.setButtonTitle(
            when (widget) {
                "camera",
                "camera-selfie",
                -> activity.getString(R.string.text_take_photo)

                else -> activity.getString(R.string.text_upload_file)
            },
        )

        // Restores the saved value. With a limit of 1 it expects one FileViewHolderV2Model or
        // falls back to the value's string form. With a larger limit, an Iterable whose first
        // element is a FileViewHolderV2Model is read as models and other elements are skipped, any
        // other Iterable goes through anyToListString, and a non-iterable value is added on its
        // own.
        when (val oldData = model.newValue) {
            null -> binding.fileSaving.setFiles(listOf())

            else -> {
                when (maxFile) {
                    1 -> (oldData as? FileViewHolderV2Model)?.let {
                        binding.fileSaving.addFileWithNote(
                            it.path,
                            it.note,
                            it.thumbnail,
                        )
                    } ?: binding.fileSaving.addFileWithNote(oldData.toString(), null)
                    else -> {
                        if (oldData is Iterable<*>) {
                            // Only the first element decides how the whole list is read; an empty
                            // list takes the string branch.
                            val firstValue = oldData.firstOrNull()
                            if (firstValue is FileViewHolderV2Model) {
                                oldData.forEach { output ->
                                    val data = output as? FileViewHolderV2Model
                                    data?.let {
                                        binding.fileSaving.addFileWithNote(
                                            it.path,
                                            it.note,
                                            it.thumbnail,
                                        )
                                    }
                                }
                            } else {
                                oldData.anyToListString().forEach {
                                    binding.fileSaving.addFileWithNote(it, null)
                                }
                            }
                        } else {
                            (oldData as? FileViewHolderV2Model)?.let {
                                binding.fileSaving.addFileWithNote(
                                    it.path,
                                    it.note,
                                    it.thumbnail,
                                )
                            } ?: binding.fileSaving.addFileWithNote(oldData.toString(), null)
                        }
                    }
                }
            }
        }

        binding.fileSaving.onFileClicked = {
            previewFile(it, model.component.isEnable, model)
        }

        // The error is refreshed from the model each time picking starts.
        binding.fileSaving.onPickFile = {
            setError(model)

            if (widget == "camera-selfie") {
                listener.onPickFile(
                    widget = widget,
                    key = model.key,
                    callbackPath = {
                        it?.also {
                            binding.fileSaving.addFileWithNote(it, null)
                            // With maxFile 1 the stored value is the first entry from getFiles,
                            // otherwise the whole list; unlike updateNewValue, this path uses
                            // getFiles rather than getFilesV2Model.
                            val files = binding.fileSaving.getFiles()
                            var result: Any? = files
                            if(maxFile == 1)
                                result = if (files != null) {
                                    files.firstOrNull()
                                } else {
                                    null
                                }

                            model.newValue = result
                        }
                    },
                )
            } else {
                val mimeType: List<String> =
                    (model.component.uiAccept ?: mimeTypeDefault()).split(",")
                // Number of files still allowed, taken when the dialog is opened
                val remainingFilesAllowed = maxFile - binding.fileSaving.filesCount

                // Selected URIs are cut to the slots counted when the dialog opened; for example,
                // maxFile 5 with 3 files shown keeps only the first 2 URIs.
                val chooseFilePhotoDialog =
                    ChooseFilePhotoDialog(
                        activity = activity,
                        maxFileSize = getMaxSize(widget),
                        onFileSelected = { uriList ->
                            val uri = uriList.take(remainingFilesAllowed)
                            listener.onPickFiles(
                                widget = widget,
                                key = model.key,
                                selectedUris = uri,
                                callbackFiles = { uploadedFileUrls ->
                                    if (boundModel !== model) return@onPickFiles
                                    uploadedFileUrls.forEach {
                                        binding.fileSaving.addFileWithNote(it.path, it.note)
                                    }
                                    updateNewValue(model)
                                },
                            )
                        },
                        onSelectedFile = FileViewHolderV2BindClosure5x2x2(this, widget, model),
                    )

                chooseFilePhotoDialog.show(
                    widget = widget,
                    key = model.key,
                    mimeTypes = mimeType,
                )

                // The handler for reaching the file limit is registered after show has been
                // called.
                chooseFilePhotoDialog.setOnFileSelectedReachMaxFile(
                    FileViewHolderV2BindClosure5x2x3x1(chooseFilePhotoDialog, this, widget, mimeType),
                )
            }
        }

        // Shows the model's current error as soon as the holder is bound.
        setError(model)
    }

    fun setError(model: BaseViewHolderModel) {
        val errorMessage = model.provideError()

        binding.fileSaving.setError(errorMessage)
    }

    /**
     * Rebuilds model.newValue from the widget's V2 models. A limit of 1 stores the first model, or
     * null when there are none, and any other limit stores the whole list. Called after each
     * upload and removal so the model mirrors what is displayed.
     */
    internal fun updateNewValue(model: BaseViewHolderModel) {
        val maxItem = binding.fileSaving.maxItems.value
        val files = binding.fileSaving.getFilesV2Model()
        var newValue: Any? = files

        if (maxItem == 1) {
            newValue = if (files != null) {
                files.firstOrNull()
            } else {
                null
            }
        }

        model.newValue = newValue
    }

    private fun previewFile(
        fileUrl: String,
        isEnabled: Boolean,
        model: BaseViewHolderModel,
    ) {
        // Any other result code leaves both the widget list and the model unchanged.
        listener.onPreviewFile(fileUrl, isEnabled) {
            // Result code 999: the file was removed from the preview screen
            if (it.resultCode == 999) {
                binding.fileSaving.removeFile(fileUrl)
                updateNewValue(model)
            }
        }
    }

    /**
     * An explicit maxItems wins. Otherwise type "array" allows 5 files and "string" or any other
     * type allows 1; for example, maxItems null with type "Array" gives 5.
     */
    private fun getMaxFile(
        maxItems: Int?,
        type: String,
    ): Int {
        return maxItems ?: when {
            type.lowercase(Locale.getDefault()) == "string" -> 1
            type.lowercase() == "array" -> 5
            else -> 1
        }
    }

    internal fun List<String>.getExtensionString(): String {
        val extension = map {
            val parseType = it.split("/")
            val lastType = if (parseType.last() == "*") parseType.first() else parseType.last()
            if (lastType == "image") {
                "jpg/png"
            } else {
                lastType
            }
        }
        var output = ""

        if (!extension.contains("*")) {
            output = "${activity.getString(R.string.base_format_file)} ${extension.joinToString("/")}"
        }

        return output
    }

    /**
     * Size limit passed to the dialog: 30 for the audio and video widgets, and 2 for every other
     * widget or null.
     */
    private fun getMaxSize(widget: String?): Int {
        return when (widget) {
            "audio-file",
            "video-file",
            -> 30

            else -> 2
        }
    }

    /**
     * String resource following the same media versus other-file split as getMaxSize.
     */
    @StringRes
    internal fun getMaxSizeCaption(widget: String?): Int {
        return when (widget) {
            "audio-file",
            "video-file",
            -> R.string.base_max_media_size

            else -> R.string.base_max_file_size
        }
    }

    /**
     * Used when the component has no uiAccept; bind splits it on commas into two MIME types.
     */
    private fun mimeTypeDefault() = "image/*,application/pdf"
}

/**
 * Copies path, note and thumbnail into the same-named model class in the dynamicforms package.
 */
fun FileViewHolderV2Model.toFileViewHolderV2ModelV2(): com.brirotec.dynamicforms.viewholder.form.FileViewHolderV2Model {
    return com.brirotec.dynamicforms.viewholder.form.FileViewHolderV2Model(
        path,
        note,
        thumbnail,
    )
}
