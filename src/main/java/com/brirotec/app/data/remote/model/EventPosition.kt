/*
 * Enum of three positions, FIRST, RANGE and END, with ordinals 0 to 2.
 */
package com.brirotec.app.data.remote.model

enum class EventPosition {
    FIRST, RANGE, END
}
