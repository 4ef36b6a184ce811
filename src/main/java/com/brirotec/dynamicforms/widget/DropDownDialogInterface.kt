/*
 * Callbacks from DropDownDialog. The requestCode variants and onApply have empty default bodies,
 * so implementers override them only when needed.
 */
package com.brirotec.dynamicforms.widget

import com.brirotec.dynamicforms.model.DropDownValue

interface DropDownDialogInterface {
    fun onSearch(query: String)
    fun onBottomOfScroll()
    fun onBottomOfScroll(requestCode: Int?) {}
    fun onSearchWithCode(query: String, requestCode: Int?) {}
    fun onDismiss()

    fun onApply(selectedValues: Collection<DropDownValue?>?){

    }
}
