/*
 * Binds one form component model to a multi-file widget and keeps the model's newValue in step
 * with the files the widget shows. bind copies the component's settings onto the widget, seeds it
 * from any stored value, and wires the pick and click callbacks. A pick goes either through the
 * listener (selfie) or through ChooseFilePhotoDialog, which compresses the chosen URI and resolves
 * it to a path before adding it. Previewing a file can remove it when the result code is
 * RESULT_DELETE. After each change, newValue holds one entry when the limit is one, and the whole
 * list otherwise.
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
import com.brirotec.dynamicforms.dialog.ChooseType
import com.brirotec.dynamicforms.widget.BrirotecMultiFile
import com.brirotec.shared.commons.base.activityresulthandler.ActivityResultHandler
import com.brirotec.shared.commons.extensions.anyToListString
import com.brirotec.shared.commons.extensions.showToast
import com.brirotec.shared.commons.util.FileUtil
import com.brirotec.shared.components.R
import java.util.Locale

@Deprecated("@since v2.7.0, FileViewHolderV2.kt introduce Audio/Video supports")
class FileViewHolder(
  val binding: MoleculeFormFilePhoto2V2Binding,
  val listener: DynamicViewHolderListener,
  val activity: Activity,
  val activityResultHandler: ActivityResultHandler
) : AbstractViewHolder<BaseViewHolderModel>(binding.root) {

  override fun bind(model: BaseViewHolderModel) {
    binding.fileSaving.version = with(BrirotecMultiFile) { model.version.toViewVersion() }
    binding.fileSaving.title = model.component.title
    binding.fileSaving.isRequired = model.component.isRequired
    binding.fileSaving.desc = model.component.description
    binding.fileSaving.help = model.component.help
    binding.fileSaving.isEnabled = model.component.isEnable
    // The limit also sets the shape of newValue: with 1 it is a single entry, otherwise a list.
    val maxFile = getMaxFile(model)
    binding.fileSaving.maxItems.value = maxFile

    binding.fileSaving.buttonTitle = 
      if (model.component.widget == "camera" || model.component.widget == "camera-selfie") {
        activity.getString(R.string.text_take_photo)
      } else {
        activity.getString(R.string.text_upload_file)
      }
    

    model.newValue?.let {
      // With a one-file limit the stored value is wrapped with toString into a one-item list;
      // otherwise it is converted with anyToListString.
      if (maxFile == 1) {
        binding.fileSaving.setFiles(listOf(it.toString()))
      } else {
        binding.fileSaving.setFiles(it.anyToListString())
      }
    } ?: run {
      binding.fileSaving.setFiles(emptyList())
    }

    binding.fileSaving.onPickFile = {
      if (model.component.widget == "camera-selfie") {
        listener.onPickFile(model.component.widget, model.key) {
          it?.let { file ->
            binding.fileSaving.addFile(file)
            val newValue = if (maxFile == 1) {
              binding.fileSaving.getFiles()?.firstOrNull()
            } else {
              binding.fileSaving.getFiles()
            }
            model.newValue = newValue
          }
        }
      } else {
        val mimeType = model.component.uiAccept ?: mimeTypeDefault()
        val dialog = ChooseFilePhotoDialog(activity, activityResultHandler, 2) { _, _, _, uri, _ ->
          uri?.let {
            val ctx = binding.root.context
            // The picked URI is compressed first and then resolved to a real path; if no path is
            // found, nothing is added and newValue is kept.
            val compressedUri = FileUtil.compressFile(ctx, it)
            val file = FileUtil.getRealPath(ctx, compressedUri)
            file?.let { newFile ->
              binding.fileSaving.addFile(newFile)
              val newValue = if (maxFile == 1) {
                binding.fileSaving.getFiles()?.firstOrNull()
              } else {
                binding.fileSaving.getFiles()
              }
              model.newValue = newValue
            }
          }
        }
        dialog.showV2(
          try {
            // The upper-cased widget name selects a ChooseType; any name with no matching constant
            // falls back to FILE.
            ChooseType.valueOf(model.component.widget.uppercase())
          } catch (e: IllegalArgumentException) {
            ChooseType.FILE
          },
          model.key,
          acceptType = mimeType
        )
        dialog.setOnFileSelectedReachMaxFile {
          dialog.activity.showToast(
            dialog.activity.getString(R.string.base_max_file_size)
                + mimeType.split(",").getExtensionString()
          )
        }
      }
    }
    binding.fileSaving.setError(model.provideError())
    binding.fileSaving.onFileClicked = {
      previewFile(it, model.component.isEnable, model)
    }
  }

  /**
   * An explicit maxItems wins; otherwise a "string" component (any case) allows 1 file and any
   * other type allows 5.
   */
  private fun getMaxFile(model: BaseViewHolderModel): Int = model.component.maxItems ?: run {
    if (model.component.type.lowercase(Locale.getDefault()) == "string") {
      1
    } else {
      5
    }
  }

  // Turns mime types into a readable list of extensions, e.g. "image/*" becomes "jpg/png".
  private fun List<String>.getExtensionString(): String = map {
    var type = it.split("/").run {
      if (last() == "*") first() else last()
    }
    if (type == "image") type = "jpg/png"
    type
  }.run {
    if (contains("*")) "" else activity.getString(R.string.base_format_file) + joinToString("/")
  }

  private fun previewFile(
    fileUrl: String,
    isEnabled: Boolean,
    model: BaseViewHolderModel
  ) {
    listener.onPreviewFile(fileUrl, isEnabled) {
      // Only the delete result changes anything; any other result code leaves the file list and
      // model as they are.
      if (it.resultCode == RESULT_DELETE) {
        binding.fileSaving.removeFile(fileUrl)
        updateNewValue(model)
      }
    }
  }

  private fun updateNewValue(model: BaseViewHolderModel) {
    val maxPhoto = binding.fileSaving.maxItems.value
    // The value after a delete is read from getFilesV2Model, whereas a pick reads getFiles.
    val fileList = binding.fileSaving.getFilesV2Model()
    model.newValue = if (maxPhoto == 1) {
      fileList?.firstOrNull()
    } else {
      fileList
    }
  }

  private fun mimeTypeDefault(): String {
    return "image/*,application/pdf"
  }

  companion object {
    private const val RESULT_DELETE = 999
    fun create(
      viewGroup: ViewGroup,
      listener: DynamicViewHolderListener,
      activity: Activity,
      activityResultHandler: ActivityResultHandler
    ): FileViewHolder {
      // The binding is inflated with attachToParent false, so the parent is used only for layout
      // parameters.
      return FileViewHolder(
        MoleculeFormFilePhoto2V2Binding.inflate(
          LayoutInflater.from(viewGroup.context), viewGroup, false
        ),
        listener, activity, activityResultHandler
      )
    }
  }
}
