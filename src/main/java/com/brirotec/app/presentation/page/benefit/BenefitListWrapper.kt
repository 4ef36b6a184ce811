/*
 * Bundles a category label with its benefit list as one Parcelable, and @Parcelize generates the
 * code that writes and reads it.
 */
package com.brirotec.app.presentation.page.benefit

import android.os.Parcel
import android.os.Parcelable
import com.brirotec.app.data.remote.model.Benefit
import kotlinx.parcelize.Parcelize

@Deprecated(
    message = "this class is unused since v2.9 because now benefit is migrated to EWA",
    level = DeprecationLevel.WARNING
)
@Parcelize
data class BenefitListWrapper(
    val category: String,
    val data: List<Benefit>,
): Parcelable
