/*
 * Moshi maps one JSON object onto OtherData, with each @Json annotation binding a snake_case key
 * to its property.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * Only id, agentId and createdAt are non-null; every other field accepts null. No field has a
 * default, so code that builds this class directly must pass all thirteen values.
 */
data class OtherData(
	@Json(name="id")
	var id: Int,
	@Json(name="agent_id")
	var agentId: Int,
	@Json(name="phone_type")
	var phone_type: String?,
	@Json(name="has_bpjs_of_health")
	var hasBpjsOfHealth: Boolean?,
	@Json(name="has_bpjs_of_health_on_sampingan")
	var hasBpjsOfHealthOnSampingan: Boolean?,
	@Json(name="has_bpjs_of_employment")
	var hasBpjsOfEmployment: Boolean?,
	@Json(name="want_to_continue_old_bpjs_on_sampingan")
	var wantToContinueOldBpjsOnSampingan: Boolean?,
	@Json(name="want_to_be_registered_with_bpjs_of_health_on_sampingan")
	var wantToBeRegisteredWithBpjsOfHealthOnSampignan: Boolean?,
	@Json(name="privy_id")
	var privyId: String?,
	@Json(name="vaccine_status")
	var vaccineStatus: String?,
	@Json(name="vaccine_proof_image_url")
	var vaccineProofImageUrl: String?,
	@Json(name="created_at")
	var createdAt: String,
	@Json(name="updated_at")
	var updatedAt: String?
)
