/*
 * Binds one form component model to a multi-file picker widget and keeps the model's newValue in
 * step with the files the widget shows. bind copies the component's title, flags, file limit and
 * current value into the widget, then wires the pick and click callbacks. A picked file comes
 * either from the listener (for the selfie camera widget) or from a chooser dialog, whose uri is
 * compressed and resolved to a path. In both cases the file is added to the widget and written
 * back into the model. Removing a file in the preview rewrites the model from the widget again.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.form

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.adapter.form.DynamicViewHolderListener
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.common.util.FileUtil
import com.brirotec.app.core.extension.data_type.anyToListString
import com.brirotec.app.core.extension.view.showToast
import com.brirotec.app.databinding.MoleculeFormFilePhoto2Binding
import com.brirotec.app.presentation.dialog.ChooseFilePhotoDialog
import com.brirotec.app.presentation.dialog.ChooseType
import com.brirotec.app.presentation.widget.BrirotecMultiFile
import java.util.Locale

@Deprecated("@since v2.7.0, FileViewHolderV2.kt introduce Audio/Video supports | duplicate with :dynamicforms)")
class FileViewHolder(
    val binding: MoleculeFormFilePhoto2Binding,
    val listener: DynamicViewHolderListener,
    val activity: Activity
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

    companion object {
        /**
         * Inflates with attachToRoot set to false, so the root is not added to viewGroup here and
         * the caller's container attaches it.
         */
        fun create(
            viewGroup: ViewGroup,
            listener: DynamicViewHolderListener,
            activity: Activity
        ): FileViewHolder {
            val binding = MoleculeFormFilePhoto2Binding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            return FileViewHolder(binding, listener, activity)
        }
    }

    override fun bind(model: BaseViewHolderModel) {
        with(binding) {
            // with(BrirotecMultiFile) brings the toViewVersion extension, defined in that scope,
            // into reach for model.version.
            fileSaving.version = with(BrirotecMultiFile) { model.version.toViewVersion() }
            fileSaving.setTitle(model.component.title)
            fileSaving.isRequired = model.component.isRequired
            fileSaving.desc = model.component.description
            fileSaving.help = model.component.help
            fileSaving.isEnabled = model.component.isEnable
            // When maxItems is null, the limit falls back to the component type: "String" in any
            // case gives 1, and any other type gives 5.
            val maxFile = getMaxFile(model)
            fileSaving.maxItems.value = maxFile
            fileSaving.setButtonTitle(
                if (model.component.widget == "camera" || model.component.widget == "camera-selfie") {
                    activity.getString(R.string.text_take_photo)
                } else {
                    activity.getString(R.string.text_upload_file)
                })
            // With a limit of 1, the stored value becomes a single entry via toString; otherwise
            // it is converted to a list. A null value resets the widget to an empty list, so a
            // reused holder does not keep files from an earlier bind.
            model.newValue?.let {
                if (maxFile == 1) {
                    fileSaving.setFiles(listOf(it.toString()))
                } else {
                    fileSaving.setFiles(it.anyToListString())
                }
            } ?: run {
                fileSaving.setFiles(emptyList())
            }
            fileSaving.onPickFile = {
                if (model.component.widget == "camera-selfie") {
                    listener.onPickFile(model.component.widget, model.key) {
                        if (it != null) {
                            fileSaving.addFile(it)
                            val value = fileSaving.getFiles()
                            // With a limit of 1, the model keeps only the first file from the
                            // widget rather than the list.
                            model.newValue = if (maxFile == 1) value?.firstOrNull() else value
                        }
                    }
                } else {
                    // uiAccept is read as a comma-separated MIME list, and that list is also
                    // reused to build the max-file toast text.
                    val mimeType = model.component.uiAccept ?: mimeTypeDefault()
                    // Only the uri argument is used; when compression or path resolution yields
                    // null, the pick is dropped and neither the widget nor the model changes.
                    val dialog = ChooseFilePhotoDialog(activity, 2) { _, _, _, uri, _ ->
                        if (uri == null) return@ChooseFilePhotoDialog
                        val compressUri = binding.root.context.let {
                            FileUtil.compressFile(
                                it,
                                uri
                            )
                        }
                        val file = binding.root.context.let { FileUtil.getRealPath(it, compressUri) }
                        if (file != null) {
                            fileSaving.addFile(file)
                            val value = fileSaving.getFiles()
                            model.newValue = if (maxFile == 1) value?.firstOrNull() else value
                        }
                    }
                    // Unknown widget names fall back to the plain file chooser
                    val chooseFileType = try {
                        // Locale.ROOT keeps the enum lookup independent of the device locale, for
                        // example a Turkish dotless i.
                        ChooseType.valueOf(model.component.widget.uppercase(Locale.ROOT))
                    } catch (e: IllegalArgumentException) {
                        ChooseType.FILE
                    }
                    dialog.showV2(
                        chooseFileType,
                        model.key,
                        mimeType = mimeType
                    )
                    // The toast joins the max-size text with the allowed formats, such as
                    // "jpg/png/pdf" for the default MIME list.
                    dialog.onFileSelectedReachMaxFile = { _ ->
                        dialog.activity.showToast("${dialog.activity.getString(R.string.base_max_file_size)}${
                            getExtensionString(
                                mimeType.split(",")
                            )
                        }")
                    }
                }
            }
            fileSaving.setError(model.provideError())
            fileSaving.onFileClicked = {
                previewFile(it, model.component.isEnable, model)
            }
        }
    }

    /**
     * The component's maxItems takes precedence over the type-based fallback.
     */
    private fun getMaxFile(model: BaseViewHolderModel) = model.component.maxItems ?: asMaximumFile(model)

    private fun asMaximumFile(model: BaseViewHolderModel) = if (model.component.type.lowercase(
            Locale.getDefault()) == "string") 1 else 5

    private fun mimeTypeDefault() = "image/*,application/pdf"

    @Suppress("SameParameterValue")
    private fun getExtensionString(types: List<String>): String {
        val list = types.map {
            val extensions = it.split("/")
            val extensionLast = if (extensions.last() == "*") extensions.first() else extensions.last()
            if (extensionLast == "image") {
                "jpg/png"
            } else {
                extensionLast
            }
        }
        return if (list.contains("*")) "" else "${activity.getString(R.string.base_format_file)}${list.joinToString("/")}"
    }

    private fun previewFile(fileUrl: String, isEnabled: Boolean, model: BaseViewHolderModel) {
        this.listener.onPreviewFile(fileUrl, isEnabled) {
            // 999 is returned when the file was removed in the preview screen
            if (it.resultCode == 999) {
                binding.fileSaving.removeFile(fileUrl)
                updateNewValue(model)
            }
        }
    }

    /**
     * Uses the limit held by the widget since bind, not model.component, so the choice between one
     * entry and a list matches what bind set.
     */
    private fun updateNewValue(model: BaseViewHolderModel) {
        val maxItems = binding.fileSaving.maxItems.value
        val value = binding.fileSaving.getFilesV2Model()
        model.newValue = if (maxItems == 1) value?.firstOrNull() else value
    }
}
