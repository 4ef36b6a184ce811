/*
 * Callback that receives the list of files picked for a form.
 */
package com.brirotec.dynamicforms.contract.abstraction

import com.brirotec.dynamicforms.viewholder.form.FileViewHolderV2Model

interface DynamicFormFilePickerHandler {

    fun onSuccessPickFiles(files: List<FileViewHolderV2Model>)
}
