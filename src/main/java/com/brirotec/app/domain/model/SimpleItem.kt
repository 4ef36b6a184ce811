/*
 * Parcelable wrapper around one string, so it can travel in Android bundles.
 */
package com.brirotec.app.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Deprecated(message = "duplicate with :dynamicforms")
@Parcelize
data class SimpleItem(val value: String) : Parcelable
