/*
 * Defines the leave durations as a sealed, parcelable set of singleton objects, so the UI model
 * can be passed in a Parcel. Companion helpers turn API codes into a case, and toString turns each
 * case into its display label.
 */
package com.brirotec.app.presentation.page.history.submission.leave.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LeaveType : Parcelable {

    @Parcelize
    object FullDay : LeaveType()

    @Parcelize
    object HalfDay : LeaveType()

    @Parcelize
    object Undefined : LeaveType()

    /**
     * The when has no else branch because it covers every subclass, so a new subclass needs its
     * own branch here.
     */
    override fun toString(): String {
        return when (this) {
            is FullDay -> VALUE_FULL_DAY
            is HalfDay -> VALUE_HALF_DAY
            is Undefined -> VALUE_UNDEFINED
        }
    }

    companion object {
        private const val ENUM_HALF_DAY = "half_day"
        private const val ENUM_FULL_DAY = "full_day"
        private const val VALUE_FULL_DAY = "Sehari Penuh"
        private const val VALUE_HALF_DAY = "Setengah Hari"
        private const val VALUE_UNDEFINED = ""

        /**
         * Matching is exact and case-sensitive, so "Half_Day" resolves to Undefined.
         */
        fun String.toLeaveType(): LeaveType =
            when (this) {
                ENUM_HALF_DAY -> HalfDay
                ENUM_FULL_DAY -> FullDay
                else -> Undefined
            }

        /**
         * Lets a nullable result from a safe call fall back to a non-null case.
         */
        fun LeaveType?.orUndefined(): LeaveType = this ?: Undefined
    }
}
