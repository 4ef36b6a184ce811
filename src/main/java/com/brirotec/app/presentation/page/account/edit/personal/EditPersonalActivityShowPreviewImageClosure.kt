package com.brirotec.app.presentation.page.account.edit.personal

// No-op callback for the preview image path
internal object EditPersonalActivityShowPreviewImageClosure : (String) -> Unit {
    /**
     * Ignores the path it receives, so a caller that passes this callback never gets a preview.
     */
    override fun invoke(it: String) {}
}
