/*
 * Shows a file or photo form field read-only in a list. `create` inflates the binding, and `bind`
 * fills the file widget from the model's component: title, required flag and file list. It then
 * disables the widget and hides its title view. Tapping a file opens an image preview dialog for
 * that file's URL, using the context of the holder's root view at the moment of the tap.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.preview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.base.AbstractViewHolder
import com.brirotec.app.core.extension.data_type.anyToListString
import com.brirotec.app.databinding.MoleculeFormFilePhoto2Binding
import com.brirotec.app.presentation.dialog.PreviewImageDialog

@Deprecated("duplicate with :dynamicforms")
class FileReadOnlyViewHolder(
    val binding: MoleculeFormFilePhoto2Binding
) : AbstractViewHolder<FileReadOnlyViewHolderModel>(binding.root) {

    companion object {
        @LayoutRes
        val LAYOUT = R.layout.molecule_form_file_photo2_v2

        fun create(viewGroup: ViewGroup): FileReadOnlyViewHolder {
            // Passing false for attachToParent leaves attaching the view to the caller; the parent
            // only supplies layout parameters.
            val binding = MoleculeFormFilePhoto2Binding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            return FileReadOnlyViewHolder(binding)
        }
    }

    override fun bind(model: FileReadOnlyViewHolderModel) {
        binding.fileSaving.setTitle(model.componentModel.title)
        binding.fileSaving.isRequired = model.componentModel.isRequired
        // Clears any description a recycled holder still shows from an earlier item.
        binding.fileSaving.desc = null
        // A null value sets an empty file list, so a recycled holder does not keep files from an
        // earlier item.
        binding.fileSaving.setFiles((model.componentModel.value ?: emptyList<String>()).anyToListString())
        // Disabling keeps the field read-only; file taps still reach onFileClicked below.
        binding.fileSaving.setEnabled(false)
        binding.fileSaving.setTitleView(false)
        binding.fileSaving.onFileClicked = { imageUrl: String ->
            previewFile(imageUrl, binding.root.context)
        }
    }

    private fun previewFile(fileUrl: String, context: Context) {
        // When the view's context is not itself a FragmentActivity, the tap does nothing, since
        // the dialog needs its supportFragmentManager.
        if (context is FragmentActivity) {
            PreviewImageDialog.newInstance(fileUrl, {}, false)
                .show(context.supportFragmentManager, null)
        }
    }
}
