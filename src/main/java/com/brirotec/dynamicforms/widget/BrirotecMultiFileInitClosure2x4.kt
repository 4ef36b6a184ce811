package com.brirotec.dynamicforms.widget

// Forwards a removal to onActionClicked when set, otherwise removes the file directly.
internal class BrirotecMultiFileInitClosure2x4(private val multiFile: BrirotecMultiFile) :
    (String) -> Unit {

    override fun invoke(file: String) {
        // The removal falls back to removeFile only when onActionClicked is null, since invoke
        // returns Unit and never null.
        multiFile.onActionClicked?.invoke(file) ?: multiFile.removeFile(file)
    }
}
