/*
 * Defines the two outcomes the location request can report: an error with its cause, or a success
 * with the new location and id.
 */
package com.brirotec.app.presentation.page.partner.requestlocation

import com.brirotec.app.data.remote.model.Location

/**
 * Because it is sealed, a when over it can be exhaustive without an else branch.
 */
sealed interface RequestLocationPartnerEffect {
    data class ShowError(
        val throwable: Throwable
    ) : RequestLocationPartnerEffect

    data class ShowSuccessDialog(
        val newLocation: Location?,
        val id: Int?
    ) : RequestLocationPartnerEffect
}
