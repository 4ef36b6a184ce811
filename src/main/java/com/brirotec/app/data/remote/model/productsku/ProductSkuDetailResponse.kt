package com.brirotec.app.data.remote.model.productsku

import com.squareup.moshi.Json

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
