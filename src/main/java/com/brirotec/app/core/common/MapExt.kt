/*
 * Map helpers: a check for the "with_leads" string and a Context extension that renders a vector
 * drawable resource into a bitmap for use as a Google Maps marker icon.
 */
package com.brirotec.app.core.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.VectorDrawable
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

fun String?.isWithLeads(): Boolean = this == "with_leads"

fun Context.getBitmapDescriptor(
    id: Int
): BitmapDescriptor {

    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
            // On API 21+ the resource is cast to VectorDrawable, so a non-vector resource throws
            // ClassCastException; its intrinsic size sets the bitmap size before drawing.
            val vectorDrawable =  ContextCompat.getDrawable(this, id) as VectorDrawable
            val h = vectorDrawable.intrinsicHeight
            val w = vectorDrawable.intrinsicWidth
            vectorDrawable.setBounds(0, 0, w, h)
            val bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888 )
            val canvas =  Canvas(bm)
            vectorDrawable.draw(canvas)
            BitmapDescriptorFactory.fromBitmap(bm)
        }
        else -> {
            BitmapDescriptorFactory.fromResource(id)
        }
    }
}
