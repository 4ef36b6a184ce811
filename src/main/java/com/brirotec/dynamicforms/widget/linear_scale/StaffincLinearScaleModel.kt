/*
 * Pairs a display title with an untyped value for one scale point.
 */
package com.brirotec.dynamicforms.widget.linear_scale

data class StaffincLinearScaleModel(val title: String, val value: Any)
