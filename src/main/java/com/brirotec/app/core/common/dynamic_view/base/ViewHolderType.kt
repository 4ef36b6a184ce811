/*
 * Enumerates nineteen view holder kinds, from text-style inputs through pickers and map to QR
 * scanner.
 */
package com.brirotec.app.core.common.dynamic_view.base

@Deprecated("duplicate with :dynamicforms")
enum class ViewHolderType {
    TEXTAREA,
    TEXT,
    NUMBER,
    EMAIL,
    PASSWORD,
    PHONENUMBER,
    SELECT,
    FILE,
    CAMERA,
    RADIO,
    DATE,
    DATERANGE,
    MAP,
    SELECTMULTI,
    LINEAR_SCALE,
    CURRENCY,
    TIME,
    CHECKBOXES,
    QRSCANNER,
}
