/*
 * Shows a form file field as a disabled, read-only file list and opens a preview dialog when a
 * file is tapped. The companion's create inflates the binding. bind copies the title, required
 * flag and files from the component model into the fileSaving widget and turns editing off. A tap
 * sends the file URL through previewFile.
 */
package com.brirotec.dynamicforms.viewholder.preview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.brirotec.dynamicforms.R
import com.brirotec.dynamicforms.base.AbstractViewHolder
import com.brirotec.dynamicforms.databinding.MoleculeFormFilePhoto2V2Binding
import com.brirotec.dynamicforms.dialog.PreviewImageDialog
import com.brirotec.shared.commons.extensions.anyToListString

class FileReadOnlyViewHolder(val binding: MoleculeFormFilePhoto2V2Binding) :
    AbstractViewHolder<FileReadOnlyViewHolderModel>(binding.root) {

    companion object {
        val LAYOUT = R.layout.molecule_form_file_photo2_v2

        /**
         * Passes false for attachToParent, so the caller attaches the returned view; with true it
         * would be added to viewGroup at once.
         */
        fun create(viewGroup: ViewGroup): FileReadOnlyViewHolder =
            FileReadOnlyViewHolder(MoleculeFormFilePhoto2V2Binding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            ))
    }

    override fun bind(model: FileReadOnlyViewHolderModel) {
        binding.run {
            fileSaving.title = model.componentModel.title
            fileSaving.isRequired = model.componentModel.isRequired
            // The description is cleared on every bind, so none is shown in this preview.
            fileSaving.desc = null
            // A null value sets an empty file list, so a recycled holder does not show the
            // previous row's files.
            fileSaving.setFiles((model.componentModel.value ?: emptyList<String>()).anyToListString())
            fileSaving.isEnabled = false
            fileSaving.setTitleView(false)
            // The click handler is set again on every bind, so it always uses this holder's
            // current context.
            fileSaving.onFileClicked = { imageUrl ->
                previewFile(imageUrl, binding.root.context)
            }
        }
    }

    private fun previewFile(fileUrl: String, context: Context) {
        // The safe cast yields null for a context that is not a FragmentActivity, and then a tap
        // shows no dialog.
        val activity = context as? FragmentActivity

        activity?.let {
            // Read-only preview: the dialog callback does nothing
            PreviewImageDialog.newInstance(fileUrl, { }, false)
                .show(it.supportFragmentManager, null)
        }
    }
}
