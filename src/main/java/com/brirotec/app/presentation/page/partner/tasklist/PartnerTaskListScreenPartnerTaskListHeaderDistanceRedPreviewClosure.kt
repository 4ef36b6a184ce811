/*
 * Accepts a latitude and longitude pair, discards both, and does nothing.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal object PartnerTaskListScreenPartnerTaskListHeaderDistanceRedPreviewClosure : (Double, Double) -> Unit {
    override fun invoke(latitude: Double, longitude: Double) {}
}
