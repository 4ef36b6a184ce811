/*
 * Lists the time-record states, and each one carries a background color, a foreground color and a
 * label resource for display.
 */
package com.brirotec.app.core.extension.data_type

import com.brirotec.app.R

enum class TimeBaseStatus(
    var bgColor: Int,
    var color: Int,
    var nameRes: Int
) {
    SENT(R.color.blue20, R.color.colorPrimary, R.string.text_required_check_out),
    WAITING_APPROVAL(R.color.yellow_light, R.color.yellow, R.string.text_waiting_for_confirmation),
    /**
     * PENDING uses the same colors and label as WAITING_APPROVAL, so the two look the same on
     * screen.
     */
    PENDING(R.color.yellow_light, R.color.yellow, R.string.text_waiting_for_confirmation),
    REJECTED(R.color.very_light_pink_two, R.color.reddish, R.string.text_not_present),
    APPROVED(R.color.jungle_light, R.color.green, R.string.text_present)
}
