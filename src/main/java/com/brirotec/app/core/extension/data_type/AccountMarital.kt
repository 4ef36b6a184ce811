/*
 * Marital statuses with display string resources; getAccountMarital matches uppercased input such
 * as NEVER_MARRIED against these names.
 */
package com.brirotec.app.core.extension.data_type

import com.brirotec.app.R

enum class AccountMarital (
    var nameRes: Int
) {
    NEVER_MARRIED(R.string.account_marital_never_married),
    MARRIED(R.string.account_marital_married),
    WIDOWED(R.string.account_marital_widowed),
    DIVORCED(R.string.account_marital_divorced)
}
