@file:JvmName("DynamicViewKt")

package com.brirotec.app.data.remote.model

fun DynamicView.isFileType(): Boolean {
    // A null uiWidget falls back to "", which matches none of the three widgets, so the view
    // counts as non-file.
    val typeWidget = this.uiSchemaRule.uiWidget ?: ""
    return typeWidget == "file" ||
            typeWidget == "photo" ||
            typeWidget == "camera"
}
