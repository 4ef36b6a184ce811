package com.brirotec.app.core.constants

/**
 *
 * Class ini menyimpan element - element
 * [String] untuk state dan symbol yang diperlukan
 * bila mengubah detail pembayaran
 * */

class PaymentCons {

    object TYPE {

        /**
         * These strings act as both display symbols and type markers, so changing one affects both
         * uses.
         */
        const val PERCENT = "%"
        const val RP = "Rp"

    }

    object SOURCE {

        const val SALARY = "Salary"
        const val SUB_TOTAL = "Sub Total"

    }

    /**
     * The state is declared var, so it can be reassigned at runtime for every user of that enum
     * entry.
     */
    enum class State(var state: String) {

        Add("add"),
        /**
         * The constant is named Sub, but its serialized value is "subtract".
         */
        Sub("subtract");

    }

}
