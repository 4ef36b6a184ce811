/*
 * Receives a drop-down dialog's search, bottom-of-list and dismiss events; only onSearch,
 * onBottomOfScroll() and onDismiss lack default bodies.
 */
package com.brirotec.app.presentation.dialog

import com.brirotec.app.data.remote.model.DropDownValue

interface DropDownDialogInterface {
    fun onSearch(query: String)
    fun onBottomOfScroll()
    fun onBottomOfScroll(requestCode: Int?) {

    }

    fun onDismiss()

    fun onSearchWithCode(query: String, requestCode: Int?) {}
    fun onApply(selectedValues: Collection<DropDownValue>){}
}
