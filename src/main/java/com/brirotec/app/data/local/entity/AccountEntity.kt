/*
 * Holds one account's profile as an immutable value, with the remote-layer work relation and bank
 * account models nested inside it as nullable fields.
 */
package com.brirotec.app.data.local.entity

import com.brirotec.app.data.remote.model.BankAccount
import com.brirotec.app.data.remote.model.WorkRelation

/**
 * As a data class, its equality, hashing and copy use every field listed here, so two instances
 * that differ in any one value are not equal. Nullable fields may be left null, but every other
 * field must be given at construction.
 */
data class AccountEntity(
    val id: Int,
    val phone_number: String,
    val whatsapp_number: String?,
    val status: String,
    val roles: String,
    val push_token: String?,
    val name: String,
    val email: String?,
    val gender: String?,
    val citizenship_number: String?,
    val external_id: String?,
    val tax_id_number: String?,
    val address: String,
    val domicile: String,
    val country_code: String,
    val date_of_birth: String?,
    val client_id: String,
    val client_logo_url: String?,
    val tnc_version: String?,
    val client_name: String,
    val is_default_otp: Boolean,
    val created_at: String,
    val updated_at: String?,
    val deleted_at: String?,
    val work_relation: WorkRelation?,
    val bank_account: BankAccount?
)
