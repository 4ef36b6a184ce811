/*
 * Lists blood types with display string resources; getBloodType resolves a string to a constant by
 * its uppercased name.
 */
package com.brirotec.app.core.extension.data_type

import com.brirotec.app.R

enum class AccountBloodType (
    var nameRes: Int
) {
    A(R.string.account_bloodtype_a_positive),
    B(R.string.account_bloodtype_b_positive),
    AB(R.string.account_bloodtype_ab_positive),
    O(R.string.account_bloodtype_o_positive),
    UNKNOWN(R.string.account_bloodtype_dont_know)
}
