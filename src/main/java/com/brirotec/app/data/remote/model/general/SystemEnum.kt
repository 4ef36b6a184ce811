/*
 * Decodes value and label option pairs from JSON and adds list helpers to pick one group by type,
 * look up an entry by value or by label.id, and turn entries into dropdown models. Every lookup
 * returns only the first match, so later duplicates are ignored. Three fallback builders return
 * fixed lists of relations, employment types and contract types, each putting the same text in
 * label.en and label.id.
 */
package com.brirotec.app.data.remote.model.general

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.presentation.widget.BrirotecDropdownModel

/**
 * Both fields have defaults, so a JSON object missing value or label still decodes, to an empty
 * value or a default SystemEnumLabel.
 */
@JsonClass(generateAdapter = true)
data class SystemEnum(
    @Json(name = "value") val value: String = "",
    @Json(name = "label") val label: SystemEnumLabel = SystemEnumLabel(),
){
    /**
     * Computed from label on each read rather than stored, so it always follows the current label.
     */
    val labelId: String?
        get() = label.id
}

/**
 * Returns the values of the first model whose type string equals type.value. If no model matches,
 * it gives an empty list instead of null; for models typed A, B, B, the first B is used.
 */
fun List<SystemEnumModel>.filterByType(type: SystemEnumType): List<SystemEnum> {
    return this.firstOrNull { it.type == type.value }?.values ?: emptyList()
}

fun List<SystemEnum>?.toBrirotecDropDownModel(): ArrayList<BrirotecDropdownModel> {
    // A null receiver yields an empty ArrayList. Each id is value.hashCode(), so the same value
    // gives the same id on every call; title shows label.id and value keeps the raw value.
    return (this?.map {
        BrirotecDropdownModel(
            id = it.value.hashCode(),
            title = it.label.id,
            value = it.value
        )
    } ?: emptyList()).toArrayList()
}

/**
 * Matches on label.id, the same text toBrirotecDropDownModel uses as title, and returns null when
 * no entry matches.
 */
fun List<SystemEnum>.getByLabel(label: String?): SystemEnum? =
    firstOrNull { it.label.id == label }

/**
 * value is a non-null String, so a null argument never matches and the result is null.
 */
fun List<SystemEnum>.getByValue(value: String?): SystemEnum? =
    firstOrNull {it.value == value }

/**
 * Keeps list order and yields one label.id per entry, duplicates included.
 */
fun List<SystemEnum>.getLabelIds(): List<String> {
    return this.map {
        it.label.id
    }
}

/**
 * Each relation pairs the key stored in SystemEnum.value with its label text; below, that text
 * fills both en and id.
 */
private const val RELATION_HUSBAND_VALUE = "husband"
private const val RELATION_HUSBAND_LABEL_ID = "Suami"

private const val RELATION_WIFE_VALUE = "wife"
private const val RELATION_WIFE_LABEL_ID = "Istri"

private const val RELATION_FATHER_VALUE = "father"
private const val RELATION_FATHER_LABEL_ID = "Ayah"

private const val RELATION_MOTHER_VALUE = "mother"
private const val RELATION_MOTHER_LABEL_ID = "Ibu"

private const val RELATION_SIBLING_VALUE = "sibling"
private const val RELATION_SIBLING_LABEL_ID = "Saudara Kandung"

private const val RELATION_CHILD_VALUE = "child"
private const val RELATION_CHILD_LABEL_ID = "Anak"

private const val RELATION_OTHER_VALUE = "other"
private const val RELATION_OTHER_LABEL_ID = "Kerabat Dekat Lainnya"

/**
 * Builds a new list on each call with seven entries, ordered husband, wife, father, mother,
 * sibling, child, other.
 */
fun provideFallbackRelations(): List<SystemEnum> = listOf(
    SystemEnum(
        value = RELATION_HUSBAND_VALUE,
        label = SystemEnumLabel(
            en = RELATION_HUSBAND_LABEL_ID,
            id = RELATION_HUSBAND_LABEL_ID
        )
    ),
    SystemEnum(
        value = RELATION_WIFE_VALUE,
        label = SystemEnumLabel(
            en = RELATION_WIFE_LABEL_ID,
            id = RELATION_WIFE_LABEL_ID
        )
    ),
    SystemEnum(
        value = RELATION_FATHER_VALUE,
        label = SystemEnumLabel(
            en = RELATION_FATHER_LABEL_ID,
            id = RELATION_FATHER_LABEL_ID
        )
    ),
    SystemEnum(
        value = RELATION_MOTHER_VALUE,
        label = SystemEnumLabel(
            en = RELATION_MOTHER_LABEL_ID,
            id = RELATION_MOTHER_LABEL_ID
        )
    ),
    SystemEnum(
        value = RELATION_SIBLING_VALUE,
        label = SystemEnumLabel(
            en = RELATION_SIBLING_LABEL_ID,
            id = RELATION_SIBLING_LABEL_ID
        )
    ),
    SystemEnum(
        value = RELATION_CHILD_VALUE,
        label = SystemEnumLabel(
            en = RELATION_CHILD_LABEL_ID,
            id = RELATION_CHILD_LABEL_ID
        )
    ),
    SystemEnum(
        value = RELATION_OTHER_VALUE,
        label = SystemEnumLabel(
            en = RELATION_OTHER_LABEL_ID,
            id = RELATION_OTHER_LABEL_ID
        )
    )
)

/**
 * Employment-type keys are lowercase snake_case, while labels are the display text.
 */
private const val EMPLOYMENT_TYPE_FULL_TIME_VALUE = "full_time"
private const val EMPLOYMENT_TYPE_FULL_TIME_LABEL_ID = "Full-Time"

private const val EMPLOYMENT_TYPE_PART_TIME_VALUE = "part_time"
private const val EMPLOYMENT_TYPE_PART_TIME_LABEL_ID = "Part-Time"

private const val EMPLOYMENT_TYPE_FREELANCE_VALUE = "freelance"
private const val EMPLOYMENT_TYPE_FREELANCE_LABEL_ID = "Freelance"

private const val EMPLOYMENT_TYPE_INTERNSHIP_VALUE = "internship"
private const val EMPLOYMENT_TYPE_INTERNSHIP_LABEL_ID = "Intern"

private const val EMPLOYMENT_TYPE_DAILY_WORKER_VALUE = "daily_worker"
private const val EMPLOYMENT_TYPE_DAILY_WORKER_LABEL_ID = "Daily Worker"

private const val EMPLOYMENT_TYPE_EVENT_WORKER_VALUE = "event_worker"
private const val EMPLOYMENT_TYPE_EVENT_WORKER_LABEL_ID = "Event Worker"

/**
 * Builds a new list on each call with six employment types, in the order the constants are
 * declared.
 */
fun provideFallbackEmploymentTypes(): List<SystemEnum> = listOf(
    SystemEnum(
        value = EMPLOYMENT_TYPE_FULL_TIME_VALUE,
        label = SystemEnumLabel(
            en = EMPLOYMENT_TYPE_FULL_TIME_LABEL_ID,
            id = EMPLOYMENT_TYPE_FULL_TIME_LABEL_ID
        )
    ),
    SystemEnum(
        value = EMPLOYMENT_TYPE_PART_TIME_VALUE,
        label = SystemEnumLabel(
            en = EMPLOYMENT_TYPE_PART_TIME_LABEL_ID,
            id = EMPLOYMENT_TYPE_PART_TIME_LABEL_ID
        )
    ),
    SystemEnum(
        value = EMPLOYMENT_TYPE_FREELANCE_VALUE,
        label = SystemEnumLabel(
            en = EMPLOYMENT_TYPE_FREELANCE_LABEL_ID,
            id = EMPLOYMENT_TYPE_FREELANCE_LABEL_ID
        )
    ),
    SystemEnum(
        value = EMPLOYMENT_TYPE_INTERNSHIP_VALUE,
        label = SystemEnumLabel(
            en = EMPLOYMENT_TYPE_INTERNSHIP_LABEL_ID,
            id = EMPLOYMENT_TYPE_INTERNSHIP_LABEL_ID
        )
    ),
    SystemEnum(
        value = EMPLOYMENT_TYPE_DAILY_WORKER_VALUE,
        label = SystemEnumLabel(
            en = EMPLOYMENT_TYPE_DAILY_WORKER_LABEL_ID,
            id = EMPLOYMENT_TYPE_DAILY_WORKER_LABEL_ID
        )
    ),
    SystemEnum(
        value = EMPLOYMENT_TYPE_EVENT_WORKER_VALUE,
        label = SystemEnumLabel(
            en = EMPLOYMENT_TYPE_EVENT_WORKER_LABEL_ID,
            id = EMPLOYMENT_TYPE_EVENT_WORKER_LABEL_ID
        )
    )
)

/**
 * Contract-type keys are the lowercase form of their uppercase labels, except the last, which is
 * capitalised.
 */
private const val CONTRACT_TYPE_PKWTT_VALUE = "pkwtt"
private const val CONTRACT_TYPE_PKWTT_LABEL_ID = "PKWTT"

private const val CONTRACT_TYPE_PKWT_VALUE = "pkwt"
private const val CONTRACT_TYPE_PKWT_LABEL_ID = "PKWT"

private const val CONTRACT_TYPE_PKHL_VALUE = "pkhl"
private const val CONTRACT_TYPE_PKHL_LABEL_ID = "PKHL"

private const val CONTRACT_TYPE_KEMITRAAN_VALUE = "kemitraan"
private const val CONTRACT_TYPE_KEMITRAAN_LABEL_ID = "Kemitraan"

/**
 * Builds a new list on each call with four contract types, in declaration order, with the same
 * text in en and id.
 */
fun provideFallbackContractTypes(): List<SystemEnum> = listOf(
    SystemEnum(
        value = CONTRACT_TYPE_PKWTT_VALUE,
        label = SystemEnumLabel(
            en = CONTRACT_TYPE_PKWTT_LABEL_ID,
            id = CONTRACT_TYPE_PKWTT_LABEL_ID
        )
    ),
    SystemEnum(
        value = CONTRACT_TYPE_PKWT_VALUE,
        label = SystemEnumLabel(
            en = CONTRACT_TYPE_PKWT_LABEL_ID,
            id = CONTRACT_TYPE_PKWT_LABEL_ID
        )
    ),
    SystemEnum(
        value = CONTRACT_TYPE_PKHL_VALUE,
        label = SystemEnumLabel(
            en = CONTRACT_TYPE_PKHL_LABEL_ID,
            id = CONTRACT_TYPE_PKHL_LABEL_ID
        )
    ),
    SystemEnum(
        value = CONTRACT_TYPE_KEMITRAAN_VALUE,
        label = SystemEnumLabel(
            en = CONTRACT_TYPE_KEMITRAAN_LABEL_ID,
            id = CONTRACT_TYPE_KEMITRAAN_LABEL_ID
        )
    )
)
