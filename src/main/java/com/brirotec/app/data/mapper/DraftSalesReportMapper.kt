package com.brirotec.app.data.mapper

import com.brirotec.app.data.local.entity.DraftTaskSalesReportNewSkusEntity
import com.brirotec.app.data.local.entity.DraftTaskSalesReportSkusEntity
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.domain.model.DigitalFormType

/**
 * A missing id becomes skuId 0 and missing prices become 0.0, so the row always has non-null
 * numeric keys and prices. createdAt is taken from updated_at.
 */
fun SkuDetailUIModel.toSalesSkuEntity(
    taskSalesReportsId: Int
) = DraftTaskSalesReportSkusEntity(
    skuId = this.id ?: 0,
    taskSalesReportsId = taskSalesReportsId,
    safePrice = this.safeSalePrice?.toDouble() ?: 0.0,
    basePrice = this.basePrice?.toDouble() ?: 0.0,
    sale = this.sale,
    notes = this.notes,
    type = DigitalFormType.toStringValue(DigitalFormType.Sales),
    createdAt = this.updated_at ?: "",
    additionalAnswers = this.additionalAnswers,
    noteImages = this.noteImages,
    skuName = this.skuName,
    skuImage = this.skuImage
)

/**
 * Unlike the existing-SKU mapping, id and safePrice stay nullable here, while basePrice, sumPrice
 * and discountPrice default to 0.0.
 */
fun SkuDetailUIModel.toSalesNewSkuEntity(
    taskSalesReportsId: Int
) = DraftTaskSalesReportNewSkusEntity(
    id = this.id,
    skuName = this.skuName,
    taskSalesReportsId = taskSalesReportsId,
    skuCode = this.skuCode,
    uom = this.uom,
    productGroup = this.productGroup,
    productGroupCode = this.productGroupCode,
    category = this.category,
    categoryCode = this.categoryCode,
    brandName = this.brandName,
    brandCode = this.brandCode,
    productCode = this.productName,
    productName = this.productName,
    skuVariant = this.skuVariant,
    skuVariantCode = this.skuVariantCode,
    productDescription = this.productDescription,
    safePrice = this.safeSalePrice?.toDouble(),
    basePrice = this.basePrice?.toDouble() ?: 0.0,
    sale = this.sale,
    skuImage = this.skuImage,
    segment = this.segment,
    sumPrice = this.sumPrice?.toDouble() ?: 0.0,
    discountPrice = this.discountPrice?.toDouble() ?: 0.0,
    notes = this.notes,
    additionalAnswers = this.additionalAnswers,
    noteImages = this.noteImages,
    mimeType = this.mimeType
)
