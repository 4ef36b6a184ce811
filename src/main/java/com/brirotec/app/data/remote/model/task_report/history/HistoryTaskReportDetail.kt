/*
 * Holds the Moshi-mapped detail of one history task report, with every field nullable, and turns
 * its raw date strings into display text through DateHelper. Each formatter works only from the
 * instance's own fields and returns null instead of partial text when any value it needs is
 * missing. The companion builds a sample instance in which every field can be overridden by a
 * named argument. Instances are immutable, so the formatters can be called in any order and as
 * often as needed.
 */
package com.brirotec.app.data.remote.model.task_report.history

import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.squareup.moshi.Json
import java.time.ZoneId

/**
 * provideDummy passes its arguments by position, so reordering these constructor parameters would
 * silently put values into the wrong String or Int fields.
 */
data class HistoryTaskReportDetail(
    @Json(name = "banner_image_url")
    val bannerImageUrl: String?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "created_at_timezone")
    val createdAtTimezone: String?,
    @Json(name = "entity_name")
    val entityName: String?,
    @Json(name = "form_description")
    val formDescription: String?,
    @Json(name = "form_title")
    val formTitle: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "notes")
    val notes: String?,
    @Json(name = "reference_code")
    val referenceCode: String?,
    @Json(name = "report_date")
    val reportDate: String?,
    @Json(name = "schedule")
    val schedule: List<String>?,
    @Json(name = "skus")
    val skus: List<Sku>?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "supporting_doc_urls")
    val supportingDocUrls: List<String>?,
    @Json(name = "total_price")
    val totalPrice: Int?,
    @Json(name = "total_price_paid")
    val totalPricePaid: Int?,
    @Json(name = "training_material")
    val trainingMaterial: String?,
    @Json(name = "updated_at")
    val updatedAt: String?,
    @Json(name = "updated_at_timezone")
    val updatedAtTimezone: String?,
    @Json(name = "updated_by")
    val updatedBy: String?,
    @Json(name = "working_location")
    val workingLocation: String?
) {
    companion object {
        /**
         * Every parameter defaults to a sample value, so a caller overrides only the fields it
         * needs, for example provideDummy(status = null) to get a report without a status.
         */
        fun provideDummy(
            bannerImageUrl: String? = "https://files.app.example/v1/sessions/files/c3620bed-4856-4db5-ae57-130878c4b2c5.jpg",
            reportDate: String? = "2023-10-08",
            referenceCode: String? = "38ru2039ru02ur9023uer2380ue023ue0923iu",
            trainingMaterial: String? = "<p>Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.</p>",
            schedule: List<String>? = listOf("2024-02-03T14:00:40+00:00", "2024-02-03T15:00:40+00:00"),
            id: Int? = 123,
            notes: String? = "catatan tambahan",
            createdAt: String? = "2023-10-08T07:20:00.276934+00:00",
            createdAtTimezone: String? = "Asia/Makassar",
            entityName: String? = "With Shift, Selfie, Geofence, With Check out",
            formDescription: String? = "this is form description",
            formTitle: String? = "Laporan Penjualan Water Heater",
            skus: List<Sku>? = listOf(Sku.provideDummy(), Sku.provideDummy()),
            status: String? = "approve",
            supportingDocUrls: List<String>? = listOf("https://files.app.example/v1/sessions/files/38789cc8-833a-408d-8d59-573c69a6186a-orig.jpg"),
            totalPrice: Int? = 13300000,
            totalPricePaid: Int? = 13300000,
            updatedAt: String? = "2023-10-08T10:39:00.276934+00:00",
            updatedAtTimezone: String? = "Asia/Jakarta",
            updatedBy: String? = "dummy.user@mail.example",
            workingLocation: String? = "Jakarta Selatan"
        ) = HistoryTaskReportDetail(
            bannerImageUrl,
            createdAt,
            createdAtTimezone,
            entityName,
            formDescription,
            formTitle,
            id,
            notes,
            referenceCode,
            reportDate,
            schedule,
            skus,
            status,
            supportingDocUrls,
            totalPrice,
            totalPricePaid,
            trainingMaterial,
            updatedAt,
            updatedAtTimezone,
            updatedBy,
            workingLocation
        )
    }
    
    /**
     * Parses reportDate with the simple-date response pattern and formats it with the DATE
     * pattern; a null reportDate gives null.
     */
    fun reportDateFormatted(): String? {
        return reportDate?.let { DateHelper.convertResponseTimeToString(it, DatePattern.DATE, ResponsePattern.SIMPLE_DATE) }
    }
    
    fun submittedDateFormatted(): String? {
        // The conversion is skipped when createdAtTimezone is null, so createdAt alone never
        // yields text; ZoneId.of throws a DateTimeException for an unrecognised zone ID.
        val createdAtFormatted = if (createdAtTimezone != null) createdAt?.let { DateHelper.convertResponseTimeToString(it, DatePattern.DATE_TIME_MONTH, ResponsePattern.WITH_TIME_ZONE, DateHelper.getTimeZoneValue(ZoneId.of(createdAtTimezone))) } else null
        // The zone label comes from the same zone ID as the conversion above, so the time and its
        // label always refer to one zone.
        val createdAtTimezoneFormatted = createdAtTimezone?.let { DateHelper.getTimezoneFromZoneId(ZoneId.of(it)) }
        
        // Both parts are required: with createdAt set but createdAtTimezone null, the result is
        // null, not a bare date.
        return if(createdAtFormatted!=null && createdAtTimezoneFormatted!=null) "$createdAtFormatted $createdAtTimezoneFormatted" else null
    }
    
    fun updatedByFormatted(): String? {
        // Mirrors submittedDateFormatted but uses the update timestamp and its own zone ID.
        val updatedAtFormatted = if (updatedAtTimezone != null) updatedAt?.let { DateHelper.convertResponseTimeToString(it, DatePattern.DATE_TIME_MONTH, ResponsePattern.WITH_TIME_ZONE, DateHelper.getTimeZoneValue(ZoneId.of(updatedAtTimezone))) } else null
        val updateAtTimezoneFormatted = updatedAtTimezone?.let { DateHelper.getTimezoneFromZoneId(ZoneId.of(it)) }
        
        // Three values are required; if updatedBy is null, the result is null even when the update
        // time formats correctly, and otherwise it reads "updatedBy, time zone".
        return if(updatedBy!=null && updatedAtFormatted !=null && updateAtTimezoneFormatted!=null) "$updatedBy, $updatedAtFormatted $updateAtTimezoneFormatted" else null
    }
    
    // Shows "start-end", with the timezone appended only after the last time shown
    fun scheduleFormatted(): String? {
        // getOrNull keeps lists shorter than two items from throwing; only the first two entries
        // are read, and any further ones are ignored.
        val startTime = schedule?.getOrNull(0)
        val endTime = schedule?.getOrNull(1)
        
        if(startTime != null){
            if(endTime != null){
                // Unlike the submitted and updated formatters, no zone value is passed here, and
                // withZone is left at its default, so the start time carries no zone suffix.
                val startTimeFormatted = DateHelper.convertResponseTimeToString(startTime, DatePattern.TIME, ResponsePattern.WITH_TIME_ZONE)
                
                val endTimeFormatted = DateHelper.convertResponseTimeToString(endTime, DatePattern.TIME, ResponsePattern.WITH_TIME_ZONE, withZone = true)
                
                return "$startTimeFormatted-$endTimeFormatted"
            }else{
                // A one-entry schedule yields just the start time with the zone appended.
                return DateHelper.convertResponseTimeToString(startTime, DatePattern.TIME, ResponsePattern.WITH_TIME_ZONE, withZone = true)
            }
        }
        
        // Reached when schedule is null or empty.
        return null
    }
}
