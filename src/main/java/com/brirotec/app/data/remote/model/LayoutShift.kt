/*
 * Ties three layout kinds to fixed integer type ids, 1 to 3.
 */
package com.brirotec.app.data.remote.model

enum class LayoutShift(val typeId: Int) {

    DASHBOARD_SHIFT(1),

    CALENDAR_VIEW(2),

    ITEM_SHIFT(3);

}
