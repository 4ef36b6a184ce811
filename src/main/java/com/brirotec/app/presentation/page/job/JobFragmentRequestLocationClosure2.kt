/*
 * Guards a location callback with a shared AtomicReference: the caller must store zero before
 * requesting, and the first callback then moves it to one and forwards to the fragment.
 */
package com.brirotec.app.presentation.page.job

import android.location.Location
import java.util.concurrent.atomic.AtomicReference

// Latches after the first callback and passes the location (or the error text) back to the fragment,
// as the partner list's location request does.
internal class JobFragmentRequestLocationClosure2(
    private val count: AtomicReference<Int?>,
    private val fragment: JobFragment
) : (Location?, String?) -> Unit {
    override fun invoke(location: Location?, errorMessage: String?) {
        // Only a count of exactly zero passes, so later callbacks are ignored.
        if (count.get() == 0) {
            // Set to one before forwarding, so a callback that arrives while the fragment handles
            // this one is dropped.
            count.set(1)
            fragment.onReceivedLocation(location, errorMessage)
        }
    }
}
