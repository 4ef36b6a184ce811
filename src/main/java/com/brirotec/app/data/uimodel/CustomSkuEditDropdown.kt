/*
 * Dropdown edits of a custom SKU, each a singleton with a fixed integer code from 0 to 10, and
 * fromCode maps a code back to its object.
 */
package com.brirotec.app.data.uimodel

sealed class CustomSkuEditDropdown(val code: Int):
    CustomSkuEdit() {
    object ProductGroup : CustomSkuEditDropdown(0)
    object ProductGroupCode : CustomSkuEditDropdown(1)
    object Category : CustomSkuEditDropdown(2)
    object CategoryCode : CustomSkuEditDropdown(3)
    object BrandName : CustomSkuEditDropdown(4)
    object BrandCode : CustomSkuEditDropdown(5)
    object ProductName : CustomSkuEditDropdown(6)
    object ProductCode : CustomSkuEditDropdown(7)
    object SkuVariant : CustomSkuEditDropdown(8)
    object SkuVariantCode : CustomSkuEditDropdown(9)
    object UOM : CustomSkuEditDropdown(10)

    companion object {
        /**
         * Returns the object whose code matches, e.g. 4 gives BrandName; a null input or any value
         * outside 0..10 gives null. This table does not read the constructor codes, so it must be
         * kept in step with them by hand.
         */
        fun fromCode(code: Int?): CustomSkuEditDropdown? {
            return when (code) {
                0 -> ProductGroup
                1 -> ProductGroupCode
                2 -> Category
                3 -> CategoryCode
                4 -> BrandName
                5 -> BrandCode
                6 -> ProductName
                7 -> ProductCode
                8 -> SkuVariant
                9 -> SkuVariantCode
                10 -> UOM
                else -> null // Return null if no matching code is found
            }
        }
    }
}
