package com.brirotec.app.presentation.page.task_report.submission.upload

// Entry point ketika description berubah
internal class UploadFilePreviewScreenUploadFilePreviewScreenClosure2x1x1(
    private val selected: ImagePreviewModel?,
    private val state: UploadFilePreviewState,
    private val descriptionOnChange: (String, ImagePreviewModel) -> Unit
) : (String) -> Unit {

    /**
     * Falls back to the first image when none is selected; with an empty list and no selection the
     * text is dropped and the callback never runs.
     */
    override fun invoke(text: String) {
        // Gunakan image yang diklik saat ini, atau fallback ke yang pertama
        val targetImage =
            selected ?: if (state.imageList.isNotEmpty()) state.imageList.first() else null
        if (targetImage != null) { // Pastikan ada image yang dikontrol untuk deskripsi
            descriptionOnChange(text, targetImage) // Panggil logic utama
        }
    }
}
