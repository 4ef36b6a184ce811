/*
 * Sealed root of SKU edit kinds; SkuImage carries whether the image is removed.
 */
package com.brirotec.app.data.uimodel

sealed class CustomSkuEdit {
    data class SkuImage(val isRemoved: Boolean): CustomSkuEdit()
}
