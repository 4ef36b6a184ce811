/*
 * Handles an activity result that carries picked files. Results other than RESULT_OK are ignored.
 * On RESULT_OK it reads a parcelable list stored under "URL_EXTRA" and hands that list to the
 * callback.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model

internal class HistoryTaskReportCustomDetailActivityOnPickFilesClosure2(
    private val callbackFiles: (List<FileViewHolderV2Model>) -> Unit
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // From API 33 the typed overload is used. Older levels fall back to the deprecated
            // untyped overload, which is why the deprecation warning is suppressed.
            val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableArrayListExtra<FileViewHolderV2Model>(
                    "URL_EXTRA",
                    FileViewHolderV2Model::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                result.data?.getParcelableArrayListExtra<FileViewHolderV2Model>("URL_EXTRA")
            }
            // A missing intent or extra gives null, and then the callback is not called. toList
            // passes a new List copied from the ArrayList.
            list?.let { callbackFiles.invoke(it.toList()) }
        }
    }
}
