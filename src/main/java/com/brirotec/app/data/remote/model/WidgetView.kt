/*
 * Lists widget kinds, each paired with a fixed integer typeId.
 */
package com.brirotec.app.data.remote.model

enum class WidgetView(val typeId: Int) {
    PHOTO_PROFILE(1),
    LABEL(2),
    FILE(3)
}
