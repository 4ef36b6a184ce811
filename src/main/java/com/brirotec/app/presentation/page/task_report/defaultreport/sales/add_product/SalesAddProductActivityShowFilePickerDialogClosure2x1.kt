/*
 * Runs with a file size in megabytes but ignores that value. It shows the base_max_file_size text,
 * read from this activity, as a toast on the dialog's activity.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.core.extension.view.showToast
import com.brirotec.app.presentation.dialog.ChooseFilePhotoDialog

internal class SalesAddProductActivityShowFilePickerDialogClosure2x1(
    private val dialog: ChooseFilePhotoDialog,
    private val activity: SalesAddProductActivity
) : (Float) -> Unit {
    override fun invoke(sizeMb: Float) {
        dialog.activity.showToast(
            activity.getString(com.brirotec.app.R.string.base_max_file_size)
        )
    }
}
