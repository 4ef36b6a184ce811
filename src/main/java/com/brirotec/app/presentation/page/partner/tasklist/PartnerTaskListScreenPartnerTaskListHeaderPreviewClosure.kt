/*
 * Coordinate callback whose body is empty, so both values are ignored.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal object PartnerTaskListScreenPartnerTaskListHeaderPreviewClosure : (Double, Double) -> Unit {
    override fun invoke(latitude: Double, longitude: Double) {}
}
