/*
 * Keeps one SKU model across screens by folding alternate property names into the canonical ones.
 * The init block copies each alternate into its field, preferring the alternate, then nulls every
 * alternate, so after construction only canonical fields carry data. copy, equals and Parcelize
 * all go through the constructor, so the cleared alternates pass as null and the resolved values
 * survive unchanged. The safe getters read only canonical fields, falling back to standardPrice
 * and then 0.
 */
package com.brirotec.app.data.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One SKU as the stock and sales report screens hold it: catalogue fields, the picked image, the
 * counted stock or sold quantity, and the prices. The callers build it from several sources under
 * different names (the SKU list response, the SKU detail response, the drafts); those names are
 * accepted here too and fill the fields the screens read when those are not given.
 */
@Parcelize
data class SkuDetailUIModel(
    var id: Int? = null,
    var skuName: String? = null,
    var skuCode: String? = null,
    var skuImage: String? = null,
    var skuThumbnail: String? = null,
    var skuVariant: String? = null,
    var skuVariantCode: String? = null,
    var productGroup: String? = null,
    var productGroupCode: String? = null,
    var productGroupId: Int? = null,
    var category: String? = null,
    var categoryCode: String? = null,
    var categoryId: Int? = null,
    var brandName: String? = null,
    var brandCode: String? = null,
    var brandId: Int? = null,
    var productName: String? = null,
    var productCode: String? = null,
    var productId: Int? = null,
    var productDescription: String? = null,
    var segment: String? = null,
    var uom: String? = null,
    var standardPrice: Int? = null,
    var discountPrice: Int? = null,
    var salePrice: Int? = null,
    var basePrice: Int? = null,
    var stock: Int? = null,
    var sale: Int = 0,
    val notes: String? = null,
    val noteImages: String? = null,
    val additionalAnswers: String? = null,
    val additionalQuestionSchema: String? = null,
    val additionalQuestionUiSchema: String? = null,
    val mimeType: String? = null,
    var updated_at: String? = null,
    val haveDataChanged: Boolean = false,
    val isChecked: Boolean = false,
    val forceSelect: Boolean = false,
    val skuProofType: String? = null,
    // Names the other builders use for the fields above. A value given under one of them wins
    // over the field it stands for (as a copy with it means) and is then cleared.
    var skuId: Int? = null,
    var productSkuId: Int? = null,
    var image: String? = null,
    var fileUrl: String? = null,
    var thumbnail: String? = null,
    var thumbnailUrl: String? = null,
    var skuCodeBrand: String? = null,
    var skuVariantName: String? = null,
    var productVariant: String? = null,
    var productVariantCode: String? = null,
    var productGroupName: String? = null,
    var productCategoryId: Int? = null,
    var productCategoryName: String? = null,
    var productCategoryCode: String? = null,
    var categoryName: String? = null,
    var description: String? = null,
    var unit: String? = null,
    var unitOfMeasurement: String? = null,
    var price: Int? = null,
    var normalPrice: Int? = null,
    var discountedPrice: Int? = null,
    var salesPrice: Int? = null,
    var quantity: Int? = null,
    var selectedQuantity: Int? = null,
    var updatedAt: String? = null,
    var pickingName: String? = null,
) : Parcelable {

    // Every resolve line must run before the clearing lines, or alternates would be nulled before
    // they are read. Within a line the first non-null wins: normalPrice = 7, price = 9 and
    // standardPrice = 5 give standardPrice 7, and price = 9 alone gives 9.
    init {
        id = skuId ?: productSkuId ?: id
        skuName = pickingName ?: skuName
        skuCode = skuCodeBrand ?: skuCode
        // fileUrl beats image beats skuImage; thumbnails have their own chain and never fill
        // skuImage.
        skuImage = fileUrl ?: image ?: skuImage
        skuThumbnail = thumbnailUrl ?: thumbnail ?: skuThumbnail
        skuVariant = skuVariantName ?: productVariant ?: skuVariant
        skuVariantCode = productVariantCode ?: skuVariantCode
        productGroup = productGroupName ?: productGroup
        category = productCategoryName ?: categoryName ?: category
        categoryCode = productCategoryCode ?: categoryCode
        categoryId = productCategoryId ?: categoryId
        productDescription = description ?: productDescription
        uom = unit ?: unitOfMeasurement ?: uom
        standardPrice = normalPrice ?: price ?: standardPrice
        discountPrice = discountedPrice ?: discountPrice
        salePrice = salesPrice ?: salePrice
        // sale is non-null, so it keeps its default 0 when neither quantity name is given; stock
        // has no alternate and is untouched here.
        sale = selectedQuantity ?: quantity ?: sale
        updated_at = updatedAt ?: updated_at
        // After clearing, two models built under different names compare equal once they resolve
        // to the same values. A later copy re-runs init with these as null, so the resolved fields
        // stay as they are.
        skuId = null
        productSkuId = null
        pickingName = null
        skuCodeBrand = null
        fileUrl = null
        image = null
        thumbnailUrl = null
        thumbnail = null
        skuVariantName = null
        productVariant = null
        productVariantCode = null
        productGroupName = null
        productCategoryName = null
        categoryName = null
        productCategoryCode = null
        productCategoryId = null
        description = null
        unit = null
        unitOfMeasurement = null
        normalPrice = null
        price = null
        discountedPrice = null
        salesPrice = null
        quantity = null
        selectedQuantity = null
        updatedAt = null
    }

    // A missing id reads as 0.
    val safeId: Int get() = id ?: 0

    // basePrice first, then standardPrice, then 0: with basePrice null and standardPrice 10000 it
    // gives 10000. Unlike sumPrice, which is null when both of its prices are null, the safe
    // getters never return null.
    val safeBasePrice: Int get() = basePrice ?: standardPrice ?: 0

    /** The price a sale is reported at: the one set for this SKU, else its standard price. */
    val safeSalePrice: Int get() = salePrice ?: standardPrice ?: 0

    /** Price of the sold quantity at the sale price. */
    val sumPrice: Int? get() = (salePrice ?: standardPrice)?.let { it * sale }

    companion object {
        /**
         * A fixed sample with all three prices at 10000 and stock 0. sale keeps its default 0, so
         * sumPrice is 0 and safeSalePrice is 10000.
         */
        fun createDummy() = SkuDetailUIModel(
            id = 1,
            skuName = "Roti Tawar 12pc",
            skuCode = "SKU-001",
            productName = "Roti Tawar",
            brandName = "Brand",
            category = "Bakery",
            uom = "pcs",
            standardPrice = 10000,
            basePrice = 10000,
            salePrice = 10000,
            stock = 0,
        )
    }
}
