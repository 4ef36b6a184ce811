/*
 * Lists the kinds of form field view, ending with UNSUPPORTED after the fifteen field kinds.
 */
package com.brirotec.dynamicforms.base

enum class ViewHolderType {
    TEXTAREA,
    TEXT,
    NUMBER,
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
    UNSUPPORTED
}
