/*
 * Holds one dynamic-view component as a data class: limits such as lengths, bounds, option lists
 * and pattern, plus UI labels and hints, the current value, and flags for enabled, showing and
 * conditional display.
 */
package com.brirotec.app.core.common.dynamic_view.model

import com.google.gson.JsonObject

/**
 * Every parameter has a default, so a no-argument constructor works. The var fields can change
 * after construction, and since the data class's equals and hashCode read them, a changed instance
 * no longer matches its old hash.
 */
@Deprecated(message = "duplicate with :dynamicforms")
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
