/*
 * Declares the Moshi-mapped JSON body for one product SKU's detail and converts it into a
 * SkuDetailUIModel for display. The JvmName annotation sets the Java-visible name of the class
 * that holds the top-level mapping function.
 */
@file:JvmName("ProductSkuDetailResponseKt")

package com.brirotec.app.data.remote.model.productsku

import com.squareup.moshi.Json
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.data.uimodel.SkuDetailUIModel

/**
 * Every property is nullable and has a default: empty strings, zero prices, and a no-argument
 * instance for each nested response. Moshi's Kotlin adapter uses a default only when a key is
 * absent, so an explicit JSON null still arrives as null.
 */
data class ProductSkuDetailResponse(
    @Json(name = "brand")
    val brand: BrandResponse? = BrandResponse(),

    @Json(name = "discounted_price")
    val discountedPrice: Int? = 0,

    @Json(name = "file_url")
    val fileUrl: String? = "",

    @Json(name = "normal_price")
    val normalPrice: Int? = 0,

    @Json(name = "product")
    val product: ProductReponse? = ProductReponse(),

    @Json(name = "product_category")
    val productCategory: ProductCategoryResponse? = ProductCategoryResponse(),

    @Json(name = "product_group")
    val productGroup: ProductGroupResponse? = ProductGroupResponse(),

    @Json(name = "sku_code")
    val skuCode: String? = "",

    @Json(name = "sku_name")
    val skuName: String? = "",

    @Json(name = "sku_variant_code")
    val skuVariantCode: String? = "",

    @Json(name = "sku_variant_name")
    val skuVariantName: String? = "",

    @Json(name = "unit_of_measurement")
    val unitOfMeasurement: String? = "",

    @Json(name = "description")
    val description: String? = "",

    @Json(name = "segment")
    val segment: String? = ""
)

/**
 * The caller supplies productSkuId because the response carries no SKU id. Text fields go through
 * toDashIfEmpty. That extension also receives null, for example when productGroup is null and
 * productGroup?.name yields null. The fileUrl, the nested ids and both prices are copied unchanged
 * and may be null.
 */
fun ProductSkuDetailResponse.toSkuDetailUIModel(
    productSkuId: Int
): SkuDetailUIModel = SkuDetailUIModel(
    productSkuId = productSkuId,
    skuName = skuName.toDashIfEmpty,
    skuCode = skuCode.toDashIfEmpty,
    skuVariantName = skuVariantName.toDashIfEmpty,
    skuVariantCode = skuVariantCode.toDashIfEmpty,
    fileUrl = fileUrl,
    productGroupId = productGroup?.id,
    productGroupName = productGroup?.name.toDashIfEmpty,
    productGroupCode = productGroup?.code.toDashIfEmpty,
    productCategoryId = productCategory?.id,
    productCategoryName = productCategory?.name.toDashIfEmpty,
    productCategoryCode = productCategory?.code.toDashIfEmpty,
    brandId = brand?.id,
    brandName = brand?.name.toDashIfEmpty,
    brandCode = brand?.code.toDashIfEmpty,
    productId = product?.id,
    productCode = product?.code.toDashIfEmpty,
    productName = product?.name.toDashIfEmpty,
    description = description.toDashIfEmpty,
    normalPrice = normalPrice,
    discountedPrice = discountedPrice,
    unitOfMeasurement = unitOfMeasurement.toDashIfEmpty,
    segment = segment.toDashIfEmpty
)
