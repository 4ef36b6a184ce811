@file:JvmName("FileViewHolderV2Kt")

package com.brirotec.app.core.common.dynamic_view.view_holder.form

fun FileViewHolderV2Model.toFileViewHolderV2ModelV2(): com.brirotec.dynamicforms.viewholder.form.FileViewHolderV2Model {
    // The arguments are passed by position, and all three are Strings. Reordering either
    // constructor would swap values without any compile error.
    return com.brirotec.dynamicforms.viewholder.form.FileViewHolderV2Model(
        path,
        note,
        thumbnail,
    )
}
