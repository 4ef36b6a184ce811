/*
 * Models each editable custom SKU field as its own sealed subclass, so a `when` over them can be
 * exhaustive; each case wraps a single String.
 */
package com.brirotec.app.data.uimodel

sealed class CustomSkuEditField : CustomSkuEdit() {
    data class SkuName(val value: String) : CustomSkuEditField()
    data class SkuCode(val value: String) : CustomSkuEditField()
    data class ProductDesc(val value: String) : CustomSkuEditField()
    /**
     * Prices are kept as raw String text; nothing here parses or validates them.
     */
    data class StandardPrice(val value: String) : CustomSkuEditField()
    data class DiscountPrice(val value: String) : CustomSkuEditField()
    data class Segment(val value: String) : CustomSkuEditField()
    data class AdditionalNote(val value: String) : CustomSkuEditField()
}
