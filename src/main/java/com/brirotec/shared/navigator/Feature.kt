/*
 * A feature module turns a Destination into an Intent; the destination defaults to Unknown.
 */
package com.brirotec.shared.navigator

import android.content.Context
import android.content.Intent

interface Feature {
    interface Destination {
        object Unknown : Destination
    }

    fun getIntent(context: Context, destination: Destination = Destination.Unknown): Intent
}
