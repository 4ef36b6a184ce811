/*
 * Function object that hands a possibly null Location unchanged to the activity's
 * handleLastLocation; null is not filtered here.
 */
package com.brirotec.app.presentation.page.partner.map

import android.location.Location

/** Lokasi akhir: forward ke activity.handleLastLocation. */
class PartnerMapActivityFetchLastLocationClosure(private val activity: PartnerMapActivity) : (Location?) -> Unit {
  override fun invoke(location: Location?) = activity.handleLastLocation(location)
}
