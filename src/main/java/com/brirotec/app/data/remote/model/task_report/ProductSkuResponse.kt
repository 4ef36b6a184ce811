/*
 * Turns a Moshi-parsed product SKU response, with its nested image data, into what the UI shows.
 * One mapping builds a SKU detail model and fills missing prices from the normal price. The other
 * builds dropdown entries from a list of SKUs and can append a fixed "Lainnya" entry at the end.
 */
package com.brirotec.app.data.remote.model.task_report

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.uimodel.SkuDetailUIModel

/**
 * All fields are nullable with null defaults, so keys missing from the JSON leave the field null.
 */
@JsonClass(generateAdapter = true)
data class ProductSkuResponse(
    @Json(name = "image")
    val image: Image? = null,
    @Json(name = "normal_price")
    val normalPrice : Int? = null,
    @Json(name = "discounted_price")
    val discountedPrice: Int? = null,
    @Json(name = "product_sku_id")
    val productSkuId: Int? = null,
    @Json(name = "sku_code")
    val skuCode: String? = null,
    @Json(name = "sku_name")
    val skuName: String? = null,
    @Json(name = "unit_of_measurement")
    val unitOfMeasurement: String? = null,
    @Json(name = "updated_at")
    val updatedAt: String? = null
) {
    /**
     * Of these fields, the mapping below reads only fileUrl, thumbnailUrl and mimeType.
     */
    @JsonClass(generateAdapter = true)
    data class Image(
        @Json(name = "client_id")
        val clientId: Int? = null,
        @Json(name = "created_at")
        val createdAt: String? = null,
        @Json(name = "file_url")
        val fileUrl: String? = null,
        @Json(name = "id")
        val id: Int? = null,
        @Json(name = "mime_type")
        val mimeType: String? = null,
        @Json(name = "sku_management_product_variant_id")
        val skuManagementProductVariantId: Int? = null,
        @Json(name = "thumbnail_url")
        val thumbnailUrl: String? = null,
        @Json(name = "updated_at")
        val updatedAt: String? = null
    )
}

/**
 * When salePrice or basePrice is null, it falls back to normalPrice: normalPrice 5000 with
 * salePrice null gives salePrice 5000. A null notes or mimeType becomes an empty string. A null
 * image leaves image and thumbnail null.
 */
fun ProductSkuResponse.toSkuDetailUIModel(
    stock: Int?,
    sale: Int,
    salePrice: Int? = null,
    haveDataChanged: Boolean = false,
    notes: String? = null,
    basePrice: Int? = null,
    additionalAnswers: String? = null,
) = SkuDetailUIModel(
    skuId = productSkuId,
    skuName = skuName.toDashIfEmpty,
    image = image?.fileUrl,
    thumbnail = image?.thumbnailUrl,
    skuCode = skuCode.toDashIfEmpty,
    unit = unitOfMeasurement.toDashIfEmpty,
    updatedAt = updatedAt,
    mimeType = image?.mimeType.orEmpty(),

    // PRICE
    normalPrice = this.normalPrice,
    discountedPrice = this.discountedPrice,
    salePrice = salePrice ?: this.normalPrice,
    basePrice = basePrice ?: this.normalPrice,

    stock = stock,
    sale = sale,

    notes = notes.orEmpty(),

    // ANSWER
    additionalAnswers = additionalAnswers,

    haveDataChanged = haveDataChanged,
)

fun List<ProductSkuResponse>.mapToDropdown(
    currentSelectedId: Int?,
    isAbleToAddUnregisterSku: Boolean = true,
): ArrayList<DropDownValue> {
    // Labels read "(id) name", so id 12 and name "Soap" give "(12) Soap". A null id prints as
    // "(null)".
    return map {
        DropDownValue(
            value = "(${it.productSkuId}) ${it.skuName.toDashIfEmpty}",
            isSelected = currentSelectedId == it.productSkuId,
            id = it.productSkuId
        )
    }.toMutableList().apply {
        // The entry is added after every SKU entry, with only a label passed.
        if(isAbleToAddUnregisterSku) {
            add(DropDownValue("Lainnya"))
        }
    }.toArrayList()
}
