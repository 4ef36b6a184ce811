/*
 * Pairs each constant with a fixed string in value, such as RELATION with "relation_enum".
 */
package com.brirotec.app.data.remote.model.general

enum class SystemEnumType(val value: String) {
    SUBMISSION_STATUS("submission_status"),
    RELATION("relation_enum"),
    EMPLOYMENT_TYPE("employment_type_enum"),
    CONTRACT_TYPE("contract_type_enum")
}
