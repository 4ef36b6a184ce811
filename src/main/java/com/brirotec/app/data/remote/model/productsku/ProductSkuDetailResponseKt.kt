@file:JvmName("ProductSkuDetailResponseKt")

package com.brirotec.app.data.remote.model.productsku

import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.data.uimodel.SkuDetailUIModel

/**
 * Maps the response to the UI model, with productSkuId supplied by the caller. Text fields pass
 * through toDashIfEmpty, but fileUrl, the ids and both prices are copied unchanged and may still
 * be null. The ids are null when their parent object is null.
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
