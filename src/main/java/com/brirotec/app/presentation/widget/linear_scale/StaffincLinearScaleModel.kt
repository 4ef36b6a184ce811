/*
 * One scale option: a label and an untyped payload, compared by data-class equality.
 */
package com.brirotec.app.presentation.widget.linear_scale

@Deprecated("duplicate with :dynamicforms")
data class StaffincLinearScaleModel(val title: String, val value: Any)
