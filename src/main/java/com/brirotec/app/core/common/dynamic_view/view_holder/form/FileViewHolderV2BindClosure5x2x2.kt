/*
 * Adapts a five-argument callback into a file-pick request. When invoked, it asks the view
 * holder's listener to pick files for this widget and model key, and hands on a follow-up closure
 * built from the same view holder and model.
 */
package com.brirotec.app.core.common.dynamic_view.view_holder.form

import android.net.Uri
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel

internal class FileViewHolderV2BindClosure5x2x2(
    private val viewHolder: FileViewHolderV2,
    private val uiWidget: String,
    private val model: BaseViewHolderModel,
) : (Int, String, String, Uri?, Int) -> Unit {

    // Only the picked uri is forwarded; the other arguments are ignored.
    override fun invoke(
        index: Int,
        name: String,
        type: String,
        uri: Uri?,
        extra: Int,
    ) {
        // The list always has exactly one element, so a null uri is passed on as a null entry
        // rather than as an empty list.
        viewHolder.listener.onPickFiles(
            uiWidget,
            model.key,
            listOf(uri),
            FileViewHolderV2BindClosure5x2x2x1(viewHolder, model),
        )
    }
}
