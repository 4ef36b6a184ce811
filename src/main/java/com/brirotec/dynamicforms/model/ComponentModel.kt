/*
 * Describes one form component: its key, type, widget, limits on length, range and items, pattern
 * and format, option lists, display texts, value, section, show condition and JSON properties.
 */
package com.brirotec.dynamicforms.model

import com.google.gson.JsonObject

/**
 * Every field has a default, so a component is required, enabled and shown, with order 1, unless
 * set otherwise. The var fields, such as the option lists, pattern, format and display flags, can
 * change after the object is built.
 */
data class ComponentModel(
    val componentKey: String = "",
    val isRequired: Boolean = true,
    var isEnable: Boolean = true,
    val type: String = "",
    val subType: String? = null,
    val minLength: Int? = null,
    val maxLength: Int? = null,
    var oneOf: List<OptionModel>? = null,
    var anyOf: List<OptionModel>? = null,
    var allOf: List<OptionModel>? = null,
    var pattern: String? = null,
    var format: String? = null,
    val ref: String? = null,
    val maximum: Int? = null,
    val minimum: Int? = null,
    val valuePrefix: String? = null,
    val title: String = "",
    val order: Int = 1,
    val widget: String = "",
    val placeholder: String? = null,
    val description: String? = null,
    val help: String? = null,
    val uiAccept: String? = null,
    val uiMinimumLabel: String? = null,
    val uiMaximumLabel: String? = null,
    val uiCurrency: String? = null,
    val value: Any? = null,
    val section: SectionModel? = null,
    val maxItems: Int? = null,
    var isShowCondition: IsShowCondition? = null,
    var isShowing: Boolean = true,
    var isDecisiveRender: Boolean = false,
    var properties: JsonObject? = null
)
