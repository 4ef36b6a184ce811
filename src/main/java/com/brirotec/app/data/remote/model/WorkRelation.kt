/*
 * Holds one work relation record that Moshi reads from JSON, with each property mapped to its
 * snake_case key through @Json. Parcelize generates the Parcelable code, so an instance can be put
 * into Android bundles and intents. The start and end dates are kept as the raw response strings
 * and are converted only when a formatter method is called, through DateHelper with a response
 * pattern and a target pattern. A companion factory builds instances with every field defaulted.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcelable
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Every use of this class gets a compiler deprecation warning.
 */
@Deprecated("duplicate with :shared:commons")
@Parcelize
data class WorkRelation(
    @Json(name = "id")
    val id: Int?,

    @Json(name = "agent_id")
    val agentId: Int,

    @Json(name = "external_id")
    val externalId: String?,

    @Json(name = "company_name")
    val companyName: String?,

    @Json(name = "approval_client_account_name")
    val approvalClientAccountName: String?,

    @Json(name = "position")
    val position: String?,

    @Json(name = "employment_type")
    val employmentType: String?,

    @Json(name = "digital_signature_id")
    val digitalSignatureId: String?,

    @Json(name = "type")
    val type: String?,

    @Json(name = "join_date")
    val joinDate: String?,

    @Json(name = "start_date")
    val startDate: String?,

    @Json(name = "end_date")
    val endDate: String?,

    @Json(name = "deployment_province_name")
    val deploymentProvinceName: String?,

    @Json(name = "deployment_city_name")
    val deploymentCityName: String?,

    @Json(name = "deployment_district_name")
    val deploymentDistrictName: String?,

    @Json(name = "deployment_group")
    val deploymentGroup: String?

) : Parcelable {

    companion object {
        /**
         * Every parameter defaults to null except agentId, the only non-nullable property, which
         * defaults to 0, so callers pass only the fields they need.
         */
        fun provideDummy(
            id: Int? = null,
            agentId: Int = 0,
            externalId: String? = null,
            companyName: String? = null,
            approvalClientAccountName: String? = null,
            position: String? = null,
            employmentType: String? = null,
            digitalSignatureId: String? = null,
            type: String? = null,
            joinDate: String? = null,
            startDate: String? = null,
            endDate: String? = null,
            deploymentProvinceName: String? = null,
            deploymentCityName: String? = null,
            deploymentDistrictName: String? = null,
            deploymentGroup: String? = null,
        ) = WorkRelation(
            id = id,
            agentId = agentId,
            externalId = externalId,
            companyName = companyName,
            approvalClientAccountName = approvalClientAccountName,
            position = position,
            employmentType = employmentType,
            digitalSignatureId = digitalSignatureId,
            type = type,
            joinDate = joinDate,
            startDate = startDate,
            endDate = endDate,
            deploymentProvinceName = deploymentProvinceName,
            deploymentCityName = deploymentCityName,
            deploymentDistrictName = deploymentDistrictName,
            deploymentGroup = deploymentGroup,
        )
    }

    /**
     * Reads endDate as text in responsePattern and returns it rendered in targetPattern; the
     * defaults read SIMPLE_DATE and render DATE_WITH_SLASH.
     */
    fun endDateFormatted(
        targetPattern: DatePattern = DatePattern.DATE_WITH_SLASH,
        responsePattern: ResponsePattern = ResponsePattern.SIMPLE_DATE
    ): String {
        // A null endDate skips conversion and yields "-"; any non-null string, including an empty
        // one, goes to DateHelper as is, so a mismatch with responsePattern is left to
        // DateHelper's handling.
        return endDate?.let {
            DateHelper.convertResponseTimeToString(
                responseTime = it,
                targetPattern = targetPattern,
                responsePattern = responsePattern,
            )
        } ?: "-"
    }

    /**
     * Works like endDateFormatted but for startDate, with the same default patterns, so both dates
     * render alike when called without arguments.
     */
    fun startDateFormatted(
        targetPattern: DatePattern = DatePattern.DATE_WITH_SLASH,
        responsePattern: ResponsePattern = ResponsePattern.SIMPLE_DATE
    ): String {
        // A null startDate also yields "-" without calling DateHelper.
        return startDate?.let {
            DateHelper.convertResponseTimeToString(
                responseTime = it,
                targetPattern = targetPattern,
                responsePattern = responsePattern,
            )
        } ?: "-"
    }
}
