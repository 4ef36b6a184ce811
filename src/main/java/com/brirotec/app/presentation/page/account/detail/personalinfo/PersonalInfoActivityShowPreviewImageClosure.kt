package com.brirotec.app.presentation.page.account.detail.personalinfo

/**
 * Shared no-op for image preview requests; the path is dropped.
 */
internal object PersonalInfoActivityShowPreviewImageClosure : (String) -> Unit {
    // Callback that ignores the given value.
    override fun invoke(it: String) { }
}
