/*
 * Turns locally stored draft entities into domain models, draft-list header models, and the SKU
 * and supporting-file UI models for stock and sales drafts. Each function is a stateless extension
 * that reads nested, nullable report data. Where a part is absent, it substitutes an empty list,
 * an empty string or null. Stock and sales entities get parallel sets of readers, and the sales
 * set adds total-paid and answer-schema readers. Header mapping takes a caller-supplied function
 * that turns the stored last-drafted string into a Date, so date parsing stays with the caller.
 */
package com.brirotec.app.data.mapper

import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.data.local.entity.DraftSalesEntity
import com.brirotec.app.data.local.entity.DraftStockEntity
import com.brirotec.app.data.local.entity.DraftSubmissionEntity
import com.brirotec.app.data.local.entity.DraftTaskReportEntity
import com.brirotec.app.data.uimodel.DraftHeaderModel
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.domain.model.DigitalFormType.Companion.orDefault
import com.brirotec.app.domain.model.DigitalFormType.Companion.toDigitalFormType
import com.brirotec.app.domain.model.DigitalFormType.Companion.toStringValue
import com.brirotec.app.domain.model.DraftSubmission
import com.brirotec.app.domain.model.DraftTaskReport
import com.brirotec.dynamicforms.extension.Converts
import com.brirotec.shared.commons.extensions.toNullIfEmpty
import java.util.Date
import kotlin.math.roundToInt

/**
 * The two unnamed arguments after lastDraftedAt bind by position to the next DraftSubmission
 * constructor parameters. Reordering that constructor would silently shift the false and null
 * values onto other fields.
 */
fun DraftSubmissionEntity.toDraftSubmission() = DraftSubmission(
    id = id,
    agentId = agent_id,
    projectId = project_id,
    assignmentId = assignment_id,
    draftNotes = draft_notes,
    answerSchema = answer_schema,
    filesId = files_id,
    firstDraftedAt = first_drafted_at,
    lastDraftedAt = last_drafted_at,
    false,
    null,
    dateFirstOpen = date_first_open
)

fun DraftTaskReportEntity.toDraftTaskReport() = DraftTaskReport(
    id = id,
    agentId = agent_id,
    taskId = task_id,
    digitalFormId = digital_form_id,
    digitalFormType = digital_form_type?.let {
        // Conversion runs only for a non-null stored type, and orDefault then covers both the null
        // case and whatever toDigitalFormType returns.
        it.toDigitalFormType()
    }.orDefault(),
    draftNotes = draft_notes,
    answerSchema = answer_schema,
    firstDraftedAt = first_drafted_at,
    lastDraftedAt = last_drafted_at,
    startFillingAt = start_filling_at,
    firstDraftedAtInMillis = first_drafted_at_in_millis,
    reportDate = report_date,
    shiftId = shift_id,
    workLocation = work_location,
    schedule = schedule,
    sessionId = session_id,
    formTitle = form_title,
    noteImages = note_images,
    branchId = branch_id
)

/**
 * The form type goes through the enum and back to a string, so a null or unrecognised value shows
 * as the default type. The sales version below passes the raw string instead, using "" for null.
 * Any exception thrown by formatLastUpdate propagates out of this call.
 */
fun DraftStockEntity.toDraftHeaderModel(formatLastUpdate: (String) -> Date) = DraftHeaderModel(
    notes = draft.draft_notes,
    type = draft.digital_form_type?.let {
        it.toDigitalFormType()
    }.orDefault().toStringValue(),
    id = draft.id.toString(),
    startFillingAt = draft.start_filling_at ?: "",
    lastUpdate = formatLastUpdate(draft.last_drafted_at),
    firstDraftedAtInMillis = draft.first_drafted_at_in_millis,
    firstDraftedAt = draft.first_drafted_at
)

/**
 * Returns an empty list, never null, when either the stock report or its SKU list is missing.
 */
fun DraftStockEntity.toProductSkus(): List<SkuDetailUIModel> = draftStockReport?.productSkus?.map {
    SkuDetailUIModel(
        skuId = it.sku_id,
        updatedAt = it.updated_at,
        stock = it.stock
    )
} ?: listOf()

/**
 * Null whenever the draft has no stock report or no nested stock report.
 */
fun DraftStockEntity.toSupportingDataReference(): String? {
    return draftStockReport?.stockReport?.supporting_data_reference
}

fun DraftStockEntity.toSupportingDataNotes(): String? {

    return draftStockReport?.stockReport?.supporting_data_notes
}

/**
 * zip stops at the shorter list. Files "a,b,c" with notes "x,y" give two models (a with x, b with
 * y), and c is dropped. With no notes string the result is empty. The result is null only when
 * there is no files string. Each path is reused as its own thumbnail.
 */
fun DraftStockEntity.toSupportingFiles(): List<FileViewHolderV2Model>? {
    val fileNotes = draftStockReport?.stockReport?.supporting_data_files_notes?.split(",") ?: listOf()
    // Each comma-separated file is paired with the note at the same index
    return draftStockReport?.stockReport?.supporting_data_files?.split(",")?.zip(fileNotes)?.map {
        FileViewHolderV2Model(path = it.first, note = it.second, thumbnail = it.first)
    }
}

/**
 * Missing catalogue text fields become "". The price is rounded with roundToInt, so 12.5 becomes
 * 13 and 12.4 becomes 12. Every entry starts unchecked.
 */
fun DraftStockEntity.toNewProductSkus(): List<SkuDetailUIModel> =
    draftStockReport?.newProductSkus?.map {
        SkuDetailUIModel(
            skuId = it.sku_id,
            skuName = it.sku_name,
            skuImage = it.image,
            skuCodeBrand = it.sku_code ?: "",
            productName = it.product_name ?: "",
            productCode = it.product_name_code ?: "",
            category = it.category ?: "",
            categoryCode = it.category_code ?: "",
            brandCode = it.brand_code ?: "",
            brandName = it.brand_name ?: "",
            productVariantCode = it.variant_sku_code ?: "",
            productVariant = it.variant_sku ?: "",
            productGroupCode = it.product_group_code ?: "",
            productGroup = it.product_group ?: "",
            segment = it.segment ?: "",
            description = it.description ?: "",
            price = it.price?.roundToInt(),
            uom = it.uom,
            notes = it.notes,
            stock = it.stock,
            isChecked = false
        )
    } ?: listOf()

fun DraftSalesEntity.toDraftHeaderModel(formatLastUpdate: (String) -> Date) = DraftHeaderModel(
    notes = draft.draft_notes,
    type = draft.digital_form_type ?: "",
    id = draft.id.toString(),
    startFillingAt = draft.start_filling_at ?: "",
    lastUpdate = formatLastUpdate(draft.last_drafted_at),
    firstDraftedAtInMillis = draft.first_drafted_at_in_millis,
    firstDraftedAt = draft.first_drafted_at
)

/**
 * basePrice and sales_price are non-null here and are rounded directly, while sales_price_notes
 * fills the notes field.
 */
fun DraftSalesEntity.toProductSkus(): List<SkuDetailUIModel> = draftSalesReport?.productSkus?.map {
    SkuDetailUIModel(
        skuId = it.sku_id,
        skuImage = it.skuImage,
        skuName = it.skuName ?: "",
        selectedQuantity = it.quantity,
        updatedAt = it.updated_at,
        basePrice = it.basePrice.roundToInt(),
        salesPrice = it.sales_price.roundToInt(),
        notes = it.sales_price_notes ?: "",
        noteImages = it.noteImages,
        additionalAnswers = it.additionalAnswers
    )
} ?: listOf()

/**
 * quantity fills both stock and selectedQuantity, and price fills both price and salesPrice. A new
 * product therefore opens with its drafted quantity and price already selected.
 */
fun DraftSalesEntity.toNewProductSkus(): List<SkuDetailUIModel> =
    draftSalesReport?.newProductSkus?.map {
        SkuDetailUIModel(
            skuId = it.sku_id,
            skuName = it.sku_name,
            stock = it.quantity,
            selectedQuantity = it.quantity,
            price = it.price?.roundToInt(),
            salesPrice = it.price?.roundToInt(),
            discountPrice = it.discount_price?.roundToInt(),
            basePrice = it.basePrice.roundToInt(),
            skuImage = it.image,
            skuCodeBrand = it.sku_code ?: "",
            productName = it.product_name ?: "",
            productCode = it.product_name_code ?: "",
            category = it.category ?: "",
            categoryCode = it.category_code ?: "",
            brandCode = it.brand_code ?: "",
            brandName = it.brand_name ?: "",
            productVariantCode = it.variant_sku_code ?: "",
            productVariant = it.variant_sku ?: "",
            productGroupCode = it.product_group_code ?: "",
            productGroup = it.product_group ?: "",
            segment = it.segment ?: "",
            description = it.description ?: "",
            uom = it.uom,
            notes = it.notes,
            isChecked = false,
            additionalAnswers = it.additionalAnswers,
            noteImages = it.noteImages
        )
    } ?: listOf()

/**
 * Uses the same index pairing and shorter-list cut-off as the stock version, but reads from the
 * sales report.
 */
fun DraftSalesEntity.toSupportingFiles(): List<FileViewHolderV2Model>? {
    val fileNotes = draftSalesReport?.salesReport?.supporting_data_files_notes?.split(",") ?: listOf()
    // Each comma-separated file is paired with the note at the same index
    return draftSalesReport?.salesReport?.supporting_data_files?.split(",")?.zip(fileNotes)?.map { 
        FileViewHolderV2Model(path = it.first, note = it.second, thumbnail = it.first)
    }
}

fun DraftSalesEntity.toSupportingDataNotes(): String? {

    return draftSalesReport?.salesReport?.supporting_data_notes
}

fun DraftSalesEntity.toSupportingDataReference(): String? {

    return draftSalesReport?.salesReport?.supporting_data_reference
}

/**
 * A zero total is treated as absent, so 0.0 gives null. Otherwise toInt truncates toward zero, so
 * 1500.75 gives 1500.
 */
fun DraftSalesEntity.toTotalPaidOrNull(): Int? {
    val totalPaid = draftSalesReport?.salesReport.takeIf { it != null }?.total_paid

    return totalPaid.takeIf { it != null && it != 0.0 }?.toInt()
}

fun DraftSalesEntity.toTotalPaidNotesOrNull(): String? {
    // The notes are passed through toNullIfEmpty before being returned.
    return draftSalesReport?.salesReport.takeIf { it != null }?.total_paid_notes?.toNullIfEmpty
}

/**
 * The stored answer schema is parsed to a JSON object and then converted to a map. The safe cast
 * gives null if the result is not a Map. The key and value types are not checked at runtime.
 */
fun DraftSalesEntity.toAnswerSchemaMap(): Map<String, Any>? {
    return draft.answer_schema.toNullIfEmpty?.let { map ->
        Converts.convertJsonObjectToMap(Converts.convertStringToJsonObject(map)) as? Map<String, Any>
    }
}
