package com.brirotec.app.core.constants

/**
 * Values here are compared as exact strings, and some repeat across the objects.
 */
class StatusCons {
    /**
     * APPROVED, REJECTED and PENDING are also used for the KYC and PRIVY values, so the object
     * chosen decides the meaning.
     */
    object STATE {
        /** approved attendance detail state */
        const val APPROVED = "approved"

        /** rejected attendance detail state */
        const val REJECTED = "rejected"

        /** attendance detail item state */
        const val PENDING = "pending"

        const val WAITING_FOR_APPROVAL = "waiting_for_approval"
        const val WAITING_FOR_REVISION = "waiting_for_revision"

        const val WORKING_ON_DAY_OFF = "working_on_day_off"

        const val IN_PROGRESS = "in_progress"
        const val DISABLE_SUBMIT = "disable_submit"

        /** attendance cycle / payslip attendance state*/
        const val COMPLETED = "completed"

        /** attendance cycle / payslip attendance state*/
        const val DAY_OFF = "day_off"

        /** attendance cycle / payslip attendance state*/
        const val OVERTIME_ON_DAY_OFF = "overtime_on_dayoff"

        /** attendance cycle / payslip attendance state*/
        const val NATIONAL_HOLIDAY = "national_holiday"

        /** attendance cycle / payslip attendance state*/
        const val LEAVE = "leave"

        /** attendance cycle / payslip attendance state*/
        const val SICK_LEAVE = "sick_leave"

        /** attendance cycle / payslip attendance state*/
        const val TIME_OFF = "time_off"

        /** attendance cycle / payslip attendance state*/
        const val OVERTIME = "overtime"

        /** attendance cycle/payslip state*/
        const val PAID = "paid"

        /** attendance cycle/payslip state*/
        const val UNPAID = "unpaid"

        /** worker contract eligibility */
        const val IS_ELIGIBLE_FOR_CONTRACT_SIGNING = "is_eligible_for_contract_signing"

        /** worker contract eligibility */
        const val PENDING_DISPUTE = "pending_dispute"

        /** worker contract eligibility */
        const val EXIST = "exist"

        /** payslip state*/
        const val READY_FOR_DISBURSEMENT = "ready_for_disbursement"
    }
    /**
     * These are display labels in Indonesian, not status values.
     */
    object CONTRACT {
        const val LABEL_ACTIVE = "Aktif"
        const val LABEL_SIGNED = "Tertanda Tangan"
        const val LABEL_EXPIRED = "Kadaluwarsa"
        /**
         * This has the same text as ATTENDANCE.LABEL_WAITING_FOR_CONFIRMATION, so the text alone
         * does not tell which object it came from.
         */
        const val LABEL_WAITING_TO_APPROVAL = "Menunggu Konfirmasi"
        const val LABEL_WAITING_TO_SUBMIT = "Menunggu TTD"
        /**
         * A dash is shown when there is no contract.
         */
        const val LABEL_NO_CONTRACT_LOGGED = "-"
        const val LABEL_NEED_REVISION = "Perlu Perbaikan"
    }
    object ANNOUNCEMENT {
        const val SCHEDULED = "scheduled"
        const val SENT = "sent"
        const val SEEN = "seen"
        const val ENGAGED = "engaged"
        const val FAILED = "failed"
    }
    object ATTENDANCE {
        const val LABEL_WAITING_FOR_CONFIRMATION = "Menunggu Konfirmasi"
        const val LABEL_WAITING_CHECKIN = "Menunggu Check-in"
        const val LABEL_WAITING_CHECKOUT = "Menunggu Check-out"
        const val LABEL_APPROVED = "Hadir"
        const val LABEL_REJECTED = "Tidak Hadir"
    }
    object LEAVE_POLICY {
        const val UNLIMITED = "unlimited"
        const val LIMITED = "limited"

        /**
         * These are short type codes, not the lower-case words used elsewhere.
         */
        const val TYPE_SICK_LEAVE = "SL"
        const val TYPE_MEDICAL_LEAVE = "MDL"
    }

    //status when user create a dispute
    object DISPUTE {
        /**
         * These are display texts for the reasons and are shown as they stand.
         */
        const val REASON_SWITCH_SCHEDULE = "Tukar Jadwal"
        const val REASON_LAINNYA = "Lainnya"
    }
    object PRIVY {
        const val VERIFIED = "verified"
        const val WAITING = "waiting"
        const val INVALID = "invalid"
        const val REGISTERED = "registered"
        const val UNREGISTERED = "unregistered"
        /**
         * REJECTED has the same value as STATE.REJECTED.
         */
        const val REJECTED = "rejected"
    }
    object KYC {
        /**
         * KYC has both PENDING and WAITING_TO_PROCESS as separate values, so one does not stand in
         * for the other.
         */
        const val NOT_FOUND = "not_found"
        const val NOT_MATCH = "not_match"
        const val WAITING_TO_PROCESS = "waiting_to_process"
        const val SUCCESS = "success"
        const val PENDING = "pending"
        const val ACTIVE = "active"
        const val VERIFIED = "verified"
        const val UNVERIFIED = "unverified"
        const val INACTIVE = "inactive"
    }
}
