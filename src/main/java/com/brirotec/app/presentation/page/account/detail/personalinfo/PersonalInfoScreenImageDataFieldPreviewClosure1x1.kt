package com.brirotec.app.presentation.page.account.detail.personalinfo

// Preview callback that ignores the entered value.
internal object PersonalInfoScreenImageDataFieldPreviewClosure1x1 : (String) -> Unit {
    /**
     * Any string is accepted, including empty, and dropped, so preview input never changes state.
     */
    override fun invoke(it: String) {}
}
