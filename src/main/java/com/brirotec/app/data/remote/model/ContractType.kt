/*
 * Models contract kinds parsed from lowercase API keys, with display text from toString; unknown
 * keys are kept as Undefined.
 */
package com.brirotec.app.data.remote.model

sealed class ContractType {
    object DailyWorker : ContractType()
    object EventWorker : ContractType()
    object PKWT : ContractType()
    object PKWTT : ContractType()
    object Partnership : ContractType()
    data class Undefined(val contractType: String) : ContractType()

    /**
     * Partnership displays as "Kemitraan", and Undefined shows its raw string unchanged.
     */
    override fun toString(): String {
        return when (this) {
            DailyWorker -> "Daily Worker"
            EventWorker -> "Event Worker"
            PKWT -> "PKWT"
            PKWTT -> "PKWTT"
            Partnership -> "Kemitraan"
            is Undefined -> this.contractType
        }
    }

    companion object {
        /**
         * Matching is exact, so "PKWT" in uppercase becomes Undefined("PKWT"), which still
         * displays as "PKWT".
         */
        fun String.toContractType(): ContractType {
            return when (this) {
                "daily_worker" -> DailyWorker
                "pkwt" -> PKWT
                "pkwtt" -> PKWTT
                "kemitraan" -> Partnership
                "event_worker" -> EventWorker
                else -> Undefined(this)
            }
        }

        /**
         * Null becomes Undefined("-"), which displays as "-".
         */
        fun ContractType?.orEmpty(): ContractType = this ?: Undefined("-")

        fun ContractType.isPKWTT() = this == PKWTT
    }
}
