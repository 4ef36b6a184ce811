/*
 * Receives two coordinate doubles and returns without using either of them.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal object PartnerTaskListScreenPartnerTaskListHeaderDistanceUnavailablePreviewClosure : (Double, Double) -> Unit {
    override fun invoke(latitude: Double, longitude: Double) {}
}
