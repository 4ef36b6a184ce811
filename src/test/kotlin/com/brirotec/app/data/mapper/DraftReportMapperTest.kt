/*
 * Checks how a SkuDetailUIModel is mapped to draft rows: sales rows for a listed SKU, and stock or
 * sales rows for a new SKU, each linked to its draft report by the id passed in.
 */
package com.brirotec.app.data.mapper

import com.brirotec.app.data.uimodel.SkuDetailUIModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** What a sales/stock report draft stores for a SKU the agent counted or sold. */
class DraftReportMapperTest {
    @Test fun salesDraftKeepsQuantityPriceAndNotesAndFallsBackToTheStandardPrice() {
        val sold = SkuDetailUIModel(id = 7, standardPrice = 5000, salePrice = 4500, sale = 3, notes = "promo")
        val row = sold.toSalesSkuEntity(taskSalesReportsId = 11)
        // The id, the draft id and the sale count land in sku_id, draft_task_sales_reports and
        // quantity. The 4500 sale price becomes 4500.0, and the row is tagged "sales".
        assertEquals(listOf(7, 11, 3), listOf(row.sku_id, row.draft_task_sales_reports, row.quantity))
        assertEquals(4500.0, row.sales_price, 0.0)
        assertEquals("promo" to "sales", row.sales_price_notes to row.entity_type)
        // With no sale price set, the row falls back to the standard price, so 5000 gives 5000.0.
        assertEquals(5000.0, SkuDetailUIModel(id = 7, standardPrice = 5000).toSalesSkuEntity(11).sales_price, 0.0)
    }

    @Test fun stockDraftOfANewSkuStoresItsCatalogueFieldsAndCount() {
        // The argument named taskSalesReportsId is stored in draft_task_stock_reports on a stock
        // row, as the next assert shows.
        val row = SkuDetailUIModel(skuName = "Soap", productGroup = "Care", standardPrice = 900, stock = 12)
            .toStockNewSkuEntity(taskSalesReportsId = 4)
        assertEquals(listOf("Soap", "Care", ""), listOf(row.sku_name, row.product_group, row.uom))
        assertEquals(listOf(4, 12), listOf(row.draft_task_stock_reports, row.stock))
        assertEquals(900.0, row.price!!, 0.0)
    }

    /**
     * The product code, not the product name, fills product_name_code on both kinds of new-SKU
     * row.
     */
    @Test fun draftsOfANewSkuKeepItsProductCode() {
        val soap = SkuDetailUIModel(skuName = "Soap", productName = "Soap bar", productCode = "PRD-7")
        assertEquals("PRD-7", soap.toStockNewSkuEntity(taskSalesReportsId = 4).product_name_code)
        assertEquals("PRD-7", soap.toSalesNewSkuEntity(taskSalesReportsId = 4).product_name_code)
    }
}
