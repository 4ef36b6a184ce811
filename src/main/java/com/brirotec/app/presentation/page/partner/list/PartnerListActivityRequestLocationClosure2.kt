package com.brirotec.app.presentation.page.partner.list

import android.location.Location
import java.util.concurrent.atomic.AtomicReference

// Latches after the first callback and passes the location and address name back to the activity.
internal class PartnerListActivityRequestLocationClosure2(
    private val count: AtomicReference<Int?>,
    private val activity: PartnerListActivity
) : (Location?, String?) -> Unit {
    override fun invoke(location: Location?, addressName: String?) {
        // Only a count of exactly zero passes, so null or later callbacks are ignored.
        if (count.get() == 0) {
            val element = count.get()!!
            // Bumped before the activity call so a second callback during it is dropped.
            count.set(element + 1)
            activity.onReceivedLocation(location, addressName)
        }
    }
}
