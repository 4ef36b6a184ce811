/*
 * Callback forwarding a latitude and longitude pair, in that order, to the activity's
 * openLocation.
 */
package com.brirotec.app.presentation.page.partner.tasklist

internal class PartnerTaskListActivityOnCreateClosure2x5(
    private val activity: PartnerTaskListActivity,
) : (Double, Double) -> Unit {

    override fun invoke(latitude: Double, longitude: Double) = activity.openLocation(latitude, longitude)
}
