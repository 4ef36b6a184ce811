/*
 * Binds one file or photo form field to a reusable file widget: bind resets the widget, rebuilds
 * its list from the model's stored value, and installs the handlers for picking, previewing and
 * deleting files. Picks go through the listener, or through a chooser dialog that uploads the
 * files, and the results come back in callbacks that add them to the widget and write the list
 * back into model.newValue. The boundModel field records which model the holder shows now, so that
 * late upload callbacks can tell whether they still belong to it.
 */
package com.brirotec.dynamicforms.viewholder.form

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brirotec.dynamicforms.adapter.form.DynamicViewHolderListener
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.base.BaseViewHolderModel
import com.brirotec.dynamicforms.databinding.MoleculeFormFilePhoto2V2Binding
import com.brirotec.dynamicforms.dialog.ChooseFilePhotoDialog
import com.brirotec.dynamicforms.widget.BrirotecMultiFile
import com.brirotec.shared.commons.base.activityresulthandler.ActivityResultHandler
import com.brirotec.shared.commons.extensions.anyToListString
import com.brirotec.shared.components.R
import java.util.Locale

class FileViewHolderV2(
    val binding: MoleculeFormFilePhoto2V2Binding,
    val listener: DynamicViewHolderListener,
    val activity: Activity,
    val activityResultHandler: ActivityResultHandler,
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    /**
     * Identity of the model last passed to bind; upload callbacks compare against it with !== and
     * do nothing once the holder has been rebound to another model.
     */
    internal var boundModel: BaseViewHolderModel? = null

    override fun bind(model: BaseViewHolderModel) {
        boundModel = model
        binding.fileSaving.version = with(BrirotecMultiFile) { model.version.toViewVersion() }
        binding.fileSaving.title = model.component.title
        binding.fileSaving.isRequired = model.component.isRequired
        binding.fileSaving.desc = model.component.description
        binding.fileSaving.help = model.component.help
        // Clears files left from a previously bound model before the stored value is added again
        // below.
        binding.fileSaving.setFiles(emptyList())
        binding.fileSaving.setEnabled(model.component.isEnable)

        // For a rejected approval the action icon opens a preview of the file; otherwise it shows
        // a close icon with no click handler.
        if (model.approvalNote?.approvalStatus == "reject") {
            binding.fileSaving.actionIcon = R.drawable.ic_search_rounded
            binding.fileSaving.onActionClicked = { fileUrl ->
                previewFile(fileUrl, model.component.isEnable, model)
            }
        } else {
            binding.fileSaving.actionIcon = R.drawable.ic_close_rounded
            binding.fileSaving.onActionClicked = null
        }

        val widget = model.component.widget

        // Capacity of the field, which decides below whether newValue holds a single file or a
        // list.
        val multiple = getMaxFile(model.component.maxItems, model.component.type)
        binding.fileSaving.maxItems.value = multiple
        binding.fileSaving.buttonTitle = 
            if (widget == "camera" || widget == "camera-selfie") {
                activity.getString(R.string.text_take_photo)
            } else {
                activity.getString(R.string.text_upload_file)
            }
        

        // A null newValue makes this when yield null, so the elvis block below clears the widget
        // again.
        when (val newValue = model.newValue) {
            null -> null
            else -> when (multiple) {
                // With a capacity of one the value is a single item: a model object keeps its note
                // and thumbnail, and anything else is added as its toString path.
                1 -> {
                    when (newValue) {
                        is FileViewHolderV2Model -> binding.fileSaving.addFileWithNote(
                            filePath = newValue.path,
                            note = newValue.note,
                            thumbnail = newValue.thumbnail
                        )

                        else -> binding.fileSaving.addFileWithNote(newValue.toString(), null)
                    }
                }

                else -> when (newValue) {
                    is Iterable<*> -> {
                        // Only the first element decides between model objects and plain strings;
                        // in the model branch, elements of any other type are skipped.
                        if (newValue.firstOrNull() is FileViewHolderV2Model) {
                            newValue.forEach {
                                if (it is FileViewHolderV2Model)
                                    binding.fileSaving.addFileWithNote(
                                        filePath = it.path,
                                        note = it.note,
                                        thumbnail = it.thumbnail
                                    )
                            }
                        } else {
                            newValue.anyToListString().forEach {
                                binding.fileSaving.addFileWithNote(it, null)
                            }
                        }
                    }

                    else -> when (newValue) {
                        is FileViewHolderV2Model -> binding.fileSaving.addFileWithNote(
                            filePath = newValue.path,
                            note = newValue.note,
                            thumbnail = newValue.thumbnail
                        )

                        else -> binding.fileSaving.addFileWithNote(newValue.toString(), null)
                    }
                }
            }
        } ?: run {
            binding.fileSaving.setFiles(emptyList())
        }

        binding.fileSaving.onFileClicked = { fileUrl ->
            previewFile(fileUrl, model.component.isEnable, model)
        }

        // Stores the remaining files after a delete, as the first one or as a list depending on
        // capacity.
        binding.fileSaving.onFileDeleted = {
            val files = binding.fileSaving.getFiles()
            model.newValue = if (multiple == 1) files?.firstOrNull() else files
        }

        binding.fileSaving.onPickFile = {
            setError(model)

            if (widget == "camera-selfie") {
                listener.onPickFile(
                    widget,
                    model.key,
                    callbackPath = { fileUrl ->
                        if (fileUrl != null) {
                            binding.fileSaving.addFileWithNote(fileUrl, null)
                            val files = binding.fileSaving.getFiles()
                            // Like onFileDeleted, this stores getFiles() rather than the V2 models
                            // that updateNewValue stores.
                            model.newValue = if (multiple == 1) files?.firstOrNull() else files

                            resetError(model)
                        }
                    }
                )
            } else {
                val mimeType = model.component.uiAccept ?: mimeTypeDefault()
                // Free slots left in the field, for example capacity 5 with 3 files gives 2, so at
                // most 2 of the chosen files are uploaded.
                val residueFile = multiple - binding.fileSaving.filesCount

                val dialog = ChooseFilePhotoDialog(
                    activity,
                    activityResultHandler,
                    maxSize = getMaxSize(widget),
                    listener = { files ->
                        val fileList = files.take(residueFile)
                        listener.onPickFiles(
                            widget,
                            model.key,
                            fileList,
                            callbackFiles = { fileUrls ->
                                if (boundModel !== model) return@onPickFiles
                                fileUrls.forEach {
                                    binding.fileSaving.addFileWithNote(
                                        filePath = it.path,
                                        note = it.note,
                                    )
                                }
                                resetError(model)
                                updateNewValue(model)
                            }
                        )
                    },
                    onCameraPickFile = FileViewHolderV2BindClosure6x2x2(this@FileViewHolderV2, widget, model)
                )

                val accepts = mimeType.split(",")
                dialog.show(widget, model.key, accepts = accepts)

                dialog.setOnFileSelectedReachMaxFile(
                    cb = FileViewHolderV2BindClosure6x2x3x1(dialog, this@FileViewHolderV2, widget, accepts)
                )
            }
        }

        // Shows whatever error the model already holds once binding is finished.
        setError(model)
    }

    /**
     * Clears the stored error, then redraws it, so the widget shows no error.
     */
    internal fun resetError(model: BaseViewHolderModel) {
        model.errorValue = null
        setError(model)
    }

    fun setError(model: BaseViewHolderModel) {
        binding.fileSaving.setError(model.provideError())
    }

    /**
     * Reads the capacity from the widget, not from the model, and stores the first file when it is
     * one, otherwise the whole list.
     */
    internal fun updateNewValue(model: BaseViewHolderModel) {
        val maxItems = binding.fileSaving.maxItems.value
        val files = binding.fileSaving.getFilesV2Model()
        model.newValue = if (maxItems == 1) files?.firstOrNull() else files
    }

    /**
     * When the preview reports RESULT_DELETE, the file is taken out of the widget and the model
     * value is rebuilt from what is left.
     */
    private fun previewFile(fileUrl: String, isEnabled: Boolean, model: BaseViewHolderModel) {
        listener.onPreviewFile(fileUrl, isEnabled, callbackPreview = {
            if (it.resultCode == RESULT_DELETE) {
                binding.fileSaving.removeFile(fileUrl)
                updateNewValue(model)
            }
        })
    }

    /**
     * An explicit maxItems wins; otherwise type "string" gives 1 and "array" gives 5 in any case,
     * so a null maxItems with type "Array" gives 5 and any other type gives 1.
     */
    private fun getMaxFile(maxItems: Int?, type: String): Int {
        return when {
            maxItems != null -> maxItems
            type.lowercase(Locale.getDefault()) == "string" -> 1
            type.lowercase() == "array" -> 5
            else -> 1
        }
    }

    internal fun List<String>.getExtensionString(): String {
        val mapType = map { data ->
            val split = data.split("/")
            val lastName = if (split.last() == "*") split.first() else split.last()
            when (lastName) {
                "image" -> "jpg/png"
                else -> lastName
            }
        }

        return if (mapType.contains("*")) {
            ""
        } else {
            activity.getString(R.string.base_format_file) + " ${mapType.joinToString("/")}"
        }
    }

    /**
     * Size limit passed to the chooser dialog: 30 for audio and video widgets, 2 for every other
     * widget.
     */
    private fun getMaxSize(widget: String): Int {
        return when (widget) {
            "audio-file",
            "video-file" -> 30

            else -> 2
        }
    }

    /**
     * Caption resource that goes with the limits of getMaxSize, using the same widget split.
     */
    internal fun getMaxSizeCaption(widget: String): Int = when (widget) {
        "audio-file",
        "video-file" -> R.string.base_max_media_size

        else -> R.string.base_max_file_size
    }

    private fun mimeTypeDefault(): String = "image/*,application/pdf"

    companion object {
        /**
         * Result code from the preview screen that means the user deleted the file.
         */
        private const val RESULT_DELETE = 999

        fun create(
            viewGroup: ViewGroup,
            listener: DynamicViewHolderListener,
            activity: Activity,
            activityResultHandler: ActivityResultHandler
        ): FileViewHolderV2 {
            // Inflated without attaching to the parent, since the RecyclerView attaches the item
            // view itself.
            val binding = MoleculeFormFilePhoto2V2Binding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            return FileViewHolderV2(binding, listener, activity, activityResultHandler)
        }
    }
}
