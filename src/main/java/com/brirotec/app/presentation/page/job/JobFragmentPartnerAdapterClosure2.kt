/*
 * Forwards a partner card's coordinates to openLocation, longitude first and then latitude, the
 * same order openLocation takes.
 */
package com.brirotec.app.presentation.page.job

/**
 * A partner card's location: the map app at the partner's point.
 */
internal class JobFragmentPartnerAdapterClosure2(
    private val fragment: JobFragment
) : (Double?, Double?) -> Unit {
    override fun invoke(longitude: Double?, latitude: Double?) {
        fragment.openLocation(longitude, latitude)
    }
}
