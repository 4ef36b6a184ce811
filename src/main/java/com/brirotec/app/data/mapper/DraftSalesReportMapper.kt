/*
 * Turns a SKU detail from the sales form into one of two draft rows, each linked to a draft sales
 * report by the given id. The plain SKU row keeps price, quantity, notes and attachments. The
 * new-SKU row also copies the full product hierarchy and its codes.
 */
package com.brirotec.app.data.mapper

import com.brirotec.app.data.local.entity.DraftTaskSalesReportNewSkusEntity
import com.brirotec.app.data.local.entity.DraftTaskSalesReportSkusEntity
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.domain.model.DigitalFormType
import com.brirotec.app.domain.model.DigitalFormType.Companion.toStringValue

/**
 * A null id becomes 0 and null prices become 0.0. The entity_type is always set to the sales form
 * type.
 */
fun SkuDetailUIModel.toSalesSkuEntity(
    taskSalesReportsId: Int
) = DraftTaskSalesReportSkusEntity(
    sku_id = this.id ?: 0,
    draft_task_sales_reports = taskSalesReportsId,
    sales_price = this.safeSalePrice?.toDouble() ?: 0.0,
    basePrice = this.basePrice?.toDouble() ?: 0.0,
    quantity = this.sale,
    sales_price_notes = this.notes,
    entity_type = DigitalFormType.Sales.toStringValue(),
    updated_at = this.updated_at ?: "",
    additionalAnswers = this.additionalAnswers,
    noteImages = this.noteImages,
    skuName = this.skuName,
    skuImage = this.skuImage
)

/**
 * Here sku_id and price may stay null. Base, final and discount prices fall back to 0.0, and name,
 * unit and notes fall back to empty text.
 */
fun SkuDetailUIModel.toSalesNewSkuEntity(
    taskSalesReportsId: Int
) = DraftTaskSalesReportNewSkusEntity(
    sku_id = this.id,
    sku_name = this.skuName.orEmpty(),
    draft_task_sales_reports = taskSalesReportsId,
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
    price = this.safeSalePrice?.toDouble(),
    basePrice = this.basePrice?.toDouble() ?: 0.0,
    quantity = this.sale,
    image = this.skuImage,
    segment = this.segment,
    final_price = this.sumPrice?.toDouble() ?: 0.0,
    discount_price = this.discountPrice?.toDouble() ?: 0.0,
    notes = this.notes.orEmpty(),
    additionalAnswers = this.additionalAnswers,
    noteImages = this.noteImages,
    mimeType = this.mimeType
)
