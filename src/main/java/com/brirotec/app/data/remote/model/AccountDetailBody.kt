/*
 * Groups an agent's account sections into one Moshi-mapped object, with each section stored under
 * the snake_case JSON key named by its @Json annotation.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Only mandatoryDocs and supportingDoc are declared non-null; every other section may be null.
 */
data class AccountDetailBody(
    @Json(name = "agent_update") val agentUpdate: AccountOnboardingBody?,
    @Json(name = "address") val address: AgentAddressBody?,
    @Json(name = "work_relation") val workRelationBody: WorkRelationBody?,
    @Json(name = "bank_account") val bank: BankAccountBody?,
    @Json(name = "mandatory_doc") val mandatoryDocs: MandatoryDocsBody,
    @Json(name = "supporting_doc") val supportingDoc: SupportingDocBody,
    @Json(name = "emergency_contact") val emergencyContact: EmergencyContactBody?,
    @Json(name = "other_data") val otherData: OtherDataBody?
)
