/*
 * Callback for the file picker dialog that shows the maximum-file-size toast on the dialog's
 * activity, with the message text resolved from the host activity.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.R
import com.brirotec.app.core.extension.view.showToast
import com.brirotec.app.presentation.dialog.ChooseFilePhotoDialog

internal class StockAddProductActivityShowFilePickerDialogClosure2x1(
    private val dialog: ChooseFilePhotoDialog,
    private val host: StockAddProductActivity
) : (Float) -> Unit {
    override fun invoke(sizeMb: Float) {
        dialog.activity.showToast(host.getString(R.string.base_max_file_size))
    }
}
