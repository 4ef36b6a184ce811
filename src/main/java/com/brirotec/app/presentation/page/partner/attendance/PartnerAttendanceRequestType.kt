/*
 * Models the four attendance request actions and converts them to and from lowercase keys and
 * button labels.
 */
package com.brirotec.app.presentation.page.partner.attendance

sealed class PartnerAttendanceRequestType {
    object CheckIn : PartnerAttendanceRequestType()
    object CheckOut : PartnerAttendanceRequestType()
    object Undefined : PartnerAttendanceRequestType()
    object AddNewPartner : PartnerAttendanceRequestType()

    companion object {
        fun PartnerAttendanceRequestType.isCheckIn(): Boolean {
            return this is CheckIn
        }

        fun PartnerAttendanceRequestType?.orUndefined(): PartnerAttendanceRequestType {
            return this ?: Undefined
        }

        /**
         * Accepts both the lowercase key from toString and the label from toButtonText, so each
         * action round-trips; for example, "Check Out" and "checkout" both give CheckOut, while
         * any other text, including a different case, gives Undefined.
         */
        fun String.toRequestType(): PartnerAttendanceRequestType {
            return when (this) {
                "checkin", "Check In" -> CheckIn
                "checkout", "Check Out" -> CheckOut
                "addnewpartner", "Selesai" -> AddNewPartner
                else -> Undefined
            }
        }

        fun PartnerAttendanceRequestType.toButtonText(): String {
            return when (this) {
                CheckIn -> "Check In"
                CheckOut -> "Check Out"
                AddNewPartner -> "Selesai"
                Undefined -> ""
            }
        }
    }

    /**
     * Gives the lowercase keys that toRequestType reads back, so a toString result maps to the
     * same object.
     */
    override fun toString(): String {
        return when (this) {
            CheckIn -> "checkin"
            CheckOut -> "checkout"
            AddNewPartner -> "addnewpartner"
            Undefined -> ""
        }
    }
}
