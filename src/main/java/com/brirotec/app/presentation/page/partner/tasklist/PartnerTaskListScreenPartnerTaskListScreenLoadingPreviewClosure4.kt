package com.brirotec.app.presentation.page.partner.tasklist

// No-op location click callback for the loading preview.
internal object PartnerTaskListScreenPartnerTaskListScreenLoadingPreviewClosure4 : (Double, Double) -> Unit {
    /**
     * Ignores coordinates; the loading preview opens no map or location.
     */
    override fun invoke(latitude: Double, longitude: Double) {}
}
