/*
 * Singleton no-op callback taking latitude and longitude; both values are discarded.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal object PartnerTaskListScreenPartnerTaskListScreenPreviewClosure4 : Function2<Double, Double, Unit> {
    override fun invoke(latitude: Double, longitude: Double) {}
}
