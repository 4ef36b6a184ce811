/*
 * Turns a SKU detail from the stock form into a draft stock row. It builds either a short row for
 * a known SKU or a full row with the product hierarchy and codes, and the passed id links the row
 * to its draft stock report.
 */
package com.brirotec.app.data.mapper

import com.brirotec.app.data.local.entity.DraftTaskStockReportNewSkusEntity
import com.brirotec.app.data.local.entity.DraftTaskStockReportSkusEntity
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.domain.model.DigitalFormType
import com.brirotec.app.domain.model.DigitalFormType.Companion.toStringValue

/**
 * Only the id, stock and update time are kept. A null id or stock becomes 0, and entity_type marks
 * the row as a stock form entry.
 */
fun SkuDetailUIModel.toStockSkuEntity(
    taskSalesReportsId: Int
) = DraftTaskStockReportSkusEntity(
    sku_id = this.id ?: 0,
    draft_task_stock_reports = taskSalesReportsId,
    stock = this.stock ?: 0,
    entity_type = DigitalFormType.Stock.toStringValue(),
    updated_at = this.updated_at ?: ""
)

/**
 * Price comes from the standard price rather than the sale price and may stay null.
 */
fun SkuDetailUIModel.toStockNewSkuEntity(
    taskSalesReportsId: Int
) = DraftTaskStockReportNewSkusEntity(
    sku_id = this.id,
    sku_name = this.skuName.orEmpty(),
    draft_task_stock_reports = taskSalesReportsId,
    sku_code = this.skuCode,
    uom = this.uom.orEmpty(),
    product_group = this.productGroup,
    product_group_code = this.productGroupCode,
    category = this.category,
    category_code = this.categoryCode,
    brand_name = this.brandName,
    brand_code = this.brandCode,
    product_name_code = this.productCode,
    product_name = this.productName,
    variant_sku = this.skuVariant,
    variant_sku_code = this.skuVariantCode,
    description = this.productDescription,
    price = this.standardPrice?.toDouble(),
    stock = this.stock ?: 0,
    image = this.skuImage,
    segment = this.segment,
    notes = this.notes.orEmpty()
)
