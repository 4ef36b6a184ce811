package com.brirotec.app.presentation.page.partner.tasklist

// No-op location click callback for the empty preview.
internal object PartnerTaskListScreenPartnerTaskListScreenEmptyPreviewClosure4 : (Double, Double) -> Unit {
    /**
     * Ignores coordinates; the empty preview opens no map or location.
     */
    override fun invoke(latitude: Double, longitude: Double) {}
}
