/*
 * Pairs a title with a value for display, shown as a label by default.
 */
package com.brirotec.app.data.remote.model

data class AccountDetail(
    val title: String,
    val value: String,
    val viewType: WidgetView = WidgetView.LABEL,
    val payload: Map<String, Any>? = null,
)
