package com.brirotec.app.data.mapper

import com.brirotec.app.data.local.entity.DraftTaskStockReportNewSkusEntity
import com.brirotec.app.data.local.entity.DraftTaskStockReportSkusEntity
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.domain.model.DigitalFormType

/**
 * Only the id, stock and timestamp are kept for a known SKU. A missing id becomes 0 and a missing
 * stock becomes 0.
 */
fun SkuDetailUIModel.toStockSkuEntity(
    taskSalesReportsId: Int
) = DraftTaskStockReportSkusEntity(
    skuId = this.id ?: 0,
    taskSalesReportsId = taskSalesReportsId,
    stock = this.stock ?: 0,
    type = DigitalFormType.toStringValue(DigitalFormType.Stock),
    createdAt = this.updated_at ?: ""
)

/**
 * The id and standardPrice stay nullable, while a missing stock is stored as 0.
 */
fun SkuDetailUIModel.toStockNewSkuEntity(
    taskSalesReportsId: Int
) = DraftTaskStockReportNewSkusEntity(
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
    standardPrice = this.standardPrice?.toDouble(),
    stock = this.stock ?: 0,
    skuImage = this.skuImage,
    segment = this.segment,
    notes = this.notes
)
