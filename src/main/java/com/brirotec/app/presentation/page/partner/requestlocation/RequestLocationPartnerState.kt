/*
 * Holds the form values, loading flags and partner id of the location request, and derives from
 * them whether the apply button is enabled.
 */
package com.brirotec.app.presentation.page.partner.requestlocation

import com.brirotec.app.data.remote.model.Location

data class RequestLocationPartnerState(
    val previousLocation: String? = null,
    val newLocation: Location? = null,
    val newAddress: String? = null,
    val newReason: String? = null,
    val isLoadingGeneral: Boolean = false,
    val isLoadingButtonSubmit: Boolean = false,
    val partnerId: Int? = null
) {
    /**
     * Computed on every read and true only when both newLocation and newReason are non-null, so a
     * blank reason still enables it and newAddress is never checked.
     */
    val isEnableButtonApply: Boolean
        get() = newLocation != null && newReason != null
}
