/*
 * Callback that takes the list of uploaded files for a single pick and adds only its first entry
 * to the holder's widget. Then it clears the model's error and writes the updated value back.
 */
package com.brirotec.dynamicforms.viewholder.form

import com.brirotec.dynamicforms.base.BaseViewHolderModel

internal class FileViewHolderV2BindClosure6x2x2x1(
    private val holder: FileViewHolderV2,
    private val model: BaseViewHolderModel
) : (List<FileViewHolderV2Model>) -> Unit {
    override fun invoke(uploadedFileUrl: List<FileViewHolderV2Model>) {
        // Ignores results that arrive after the holder has been rebound to another model.
        if (holder.boundModel !== model) return
        val path = uploadedFileUrl.firstOrNull()?.path
        val note = uploadedFileUrl.firstOrNull()?.note
        val thumbnail = uploadedFileUrl.firstOrNull()?.thumbnail

        if (path != null) {
            holder.binding.fileSaving.addFileWithNote(
                filePath = path,
                note = note,
                thumbnail = thumbnail
            )

            holder.resetError(model)
            holder.updateNewValue(model)
        }
    }
}
