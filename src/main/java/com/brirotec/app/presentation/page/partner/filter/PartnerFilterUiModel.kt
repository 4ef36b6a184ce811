/*
 * Holds the partner filter choices as a Parcelable value and turns them into one SCIM-style filter
 * string. toScimFilter starts from the last-visit date clause, then handles districts, city,
 * province, internal ids, phone numbers, external ids, agent ids, stage and channel type. Each set
 * field wraps everything built so far. Because every new clause goes in front, the string begins
 * with the last field handled and the date clause sits innermost.
 */
package com.brirotec.app.presentation.page.partner.filter

import android.os.Parcelable
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.extension.data_type.setNullIfEmpty
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Parcelize
data class PartnerFilterUiModel(
    val selectedChannelType: String? = null,
    val selectedStage: String? = null,
    val selectedAgentIds: List<Int>? = null,
    val selectedAgentNames: List<String>? = null,
    val selectedExternalId: List<String>? = null,
    val selectedPicPhoneNumbers: List<String>? = null,
    val selectedInternalId: List<Int>? = null,
    val selectedProvinceId: Int? = null,
    val selectedProvinceName: String? = null,
    val selectedCityId: Int? = null,
    val selectedCityName: String? = null,
    val selectedDistrictIds: List<Int>? = null,
    val selectedDistrictNames: List<String>? = null,
    val selectedLastVisit: Int? = null
): Parcelable {

    /**
     * filter stays null until the first set field, so each step checks isNullOrEmpty before
     * joining with "and". Example: with only stage "A" and channel type "B" set, the result is
     * channel_type eq "B" and (stage eq "A").
     */
    fun toScimFilter(): String? {
        var filter: String? = null

        selectedLastVisit?.let {
            // Matches last_visited_at on or before the date that many days before today, in the
            // device's default time zone, formatted by the SIMPLE_DATE pattern. As the first
            // clause, it assigns filter directly.
            filter = "last_visited_at le \"${
                LocalDate.now().minusDays(it.toLong())
                    .format(DateTimeFormatter.ofPattern(DatePattern.SIMPLE_DATE.pattern))
            }\""
        }

        // Each list becomes an "or" chain, then gets joined to the filter built so far with "and"
        selectedDistrictIds?.setNullIfEmpty()?.let { districtIds ->
            var whoDistrictId = ""
            // Each later id goes in front and the earlier chain is nested in parentheses. So [1,
            // 2, 3] gives district_id eq "3" or (district_id eq "2" or (district_id eq "1")), and
            // a single id yields only its own clause.
            districtIds.forEachIndexed { index, districtId ->
                whoDistrictId = if (index == 0) {
                    "district_id eq \"${districtId}\""
                } else {
                    "district_id eq \"${districtId}\" or (${whoDistrictId})"
                }
            }
            // At this point filter holds either the date clause or null, since districts are the
            // first list handled.
            filter = if (filter.isNullOrEmpty()) {
                whoDistrictId
            } else {
                "$whoDistrictId and (${filter})"
            }
        }

        // City and province hold one id each, so they add a single eq clause rather than an or
        // chain.
        selectedCityId?.let {
            val whoCityId = "city_id eq \"${selectedCityId}\""
            filter = if (filter.isNullOrEmpty()) {
                whoCityId
            } else {
                "$whoCityId and (${filter})"
            }
        }

        selectedProvinceId?.let {
            val whoProvinceId = "province_id eq \"${selectedProvinceId}\""
            filter = if (filter.isNullOrEmpty()) {
                whoProvinceId
            } else {
                "$whoProvinceId and (${filter})"
            }
        }

        selectedInternalId?.setNullIfEmpty()?.let { internalIds ->
            var whoInternalId = ""
            // Internal ids, phone numbers, external ids and agent ids repeat the district pattern
            // with a different attribute name, and numeric ids are quoted too.
            internalIds.forEachIndexed { index, internalId ->
                whoInternalId = if (index == 0) {
                    "internal_id eq \"${internalId}\""
                } else {
                    "internal_id eq \"${internalId}\" or (${whoInternalId})"
                }
            }
            filter = if (filter.isNullOrEmpty()) {
                whoInternalId
            } else {
                "$whoInternalId and (${filter})"
            }
        }

        selectedPicPhoneNumbers?.setNullIfEmpty()?.let { phoneNumbers ->
            var whoPhoneNumber = ""
            phoneNumbers.forEachIndexed { index, phoneNumber ->
                whoPhoneNumber = if (index == 0) {
                    "pic_phone_number eq \"${phoneNumber}\""
                } else {
                    "pic_phone_number eq \"${phoneNumber}\" or (${whoPhoneNumber})"
                }
            }
            filter = if (filter.isNullOrEmpty()) {
                whoPhoneNumber
            } else {
                "$whoPhoneNumber and (${filter})"
            }
        }

        selectedExternalId?.setNullIfEmpty()?.let { externalIds ->
            var whoExternalId = ""
            externalIds.forEachIndexed { index, externalId ->
                whoExternalId = if (index == 0) {
                    "external_id eq \"${externalId}\""
                } else {
                    "external_id eq \"${externalId}\" or (${whoExternalId})"
                }
            }
            filter = if (filter.isNullOrEmpty()) {
                whoExternalId
            } else {
                "$whoExternalId and (${filter})"
            }
        }

        selectedAgentIds?.setNullIfEmpty()?.let { agentIds ->
            var whoId = ""
            agentIds.forEachIndexed { index, id ->
                whoId = if (index == 0) {
                    "assigned_agent_id eq \"${id}\""
                } else {
                    "assigned_agent_id eq \"${id}\" or (${whoId})"
                }
            }
            filter = if (filter.isNullOrEmpty()) {
                whoId
            } else {
                "$whoId and (${filter})"
            }
        }

        selectedStage?.let {
            val whoStage = "stage eq \"${selectedStage}\""
            filter = if (filter.isNullOrEmpty()) {
                whoStage
            } else {
                "$whoStage and (${filter})"
            }
        }

        selectedChannelType?.let {
            val whoChannelType = "channel_type eq \"${selectedChannelType}\""
            filter = if (filter.isNullOrEmpty()) {
                whoChannelType
            } else {
                "$whoChannelType and (${filter})"
            }
        }

        // Null when no field contributed a clause.
        return filter
    }
}
