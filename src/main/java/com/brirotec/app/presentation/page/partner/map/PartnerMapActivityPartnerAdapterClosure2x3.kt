/*
 * Callback that forwards nullable latitude and longitude to openLocation in that order; null
 * values pass through unchecked.
 */
package com.brirotec.app.presentation.page.partner.map

/** Aksi lokasi: forward ke openLocation. */
class PartnerMapActivityPartnerAdapterClosure2x3(private val activity: PartnerMapActivity) :
  (Double?, Double?) -> Unit {
  override fun invoke(latitude: Double?, longitude: Double?) = activity.openLocation(latitude, longitude)
}
