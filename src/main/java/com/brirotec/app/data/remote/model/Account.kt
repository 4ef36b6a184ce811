/*
 * Describes an account as it is exchanged with a remote service and passed between Android
 * components. Moshi maps each JSON key named in @Json to a constructor property, and @Parcelize
 * generates the Parcelable code so an instance can travel in a Bundle or Intent. The class
 * overrides equals and hashCode by hand instead of using the data class versions; both walk every
 * constructor property in the same declaration order and must stay in step.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Deprecated("duplicate with :shared:commons")
@Parcelize
data class Account(
    @Json(name = "id") val id: Int = -1,
    @Json(name = "phone_number") val phone_number: String = "",
    @Json(name = "whatsapp_number") val whatsapp_number: String? = null,
    @Json(name = "status") val status: String = "",
    @Json(name = "roles") val roles: String = "",
    @Json(name = "push_token") val push_token: String? = null,
    @Json(name = "name") val name: String = "",
    @Json(name = "email") val email: String? = null,
    @Json(name = "gender") val gender: String? = null,
    @Json(name = "citizenship_number") val citizenship_number: String? = null,
    @Json(name = "external_id") val external_id: String? = null,
    @Json(name = "tax_id_number") val tax_id_number: String? = null,
    @Json(name = "address") val address: String = "",
    @Json(name = "domicile") val domicile: String = "",
    @Json(name = "country_code") val country_code: String = "",
    @Json(name = "date_of_birth") val date_of_birth: String? = null,
    @Json(name = "client_id") val client_id: String = "",
    @Json(name = "client_logo_url") val client_logo_url: String? = null,
    @Json(name = "tnc_version") val tnc_version: String? = null,
    @Json(name = "client_name") val client_name: String? = null,
    @Json(name = "is_default_otp") val is_default_otp: Boolean = false,
    @Json(name = "created_at") val created_at: String = "",
    @Json(name = "updated_at") val updated_at: String? = null,
    @Json(name = "deleted_at") val deleted_at: String? = null,
    @Json(name = "work_relation") val work_relation: WorkRelation? = null,
    @Json(name = "bank_account") val bank_account: BankAccount? = null,
    @Json(name = "branch_id") val branch_id: Int? = null,
    @Json(name = "show_bank_onboard") val show_bank_onboard: Boolean? = null,
    @Json(name = "payroll_group_id") val payrollGroupId: Int? = null,
    @Json(name = "consent_notice") val consentNotice: ConsentNotice? = null,
    @Json(name = "birth_place") val birthPlace: String? = null,
    @Json(name = "blood_type") val bloodType: String? = null,
    @Json(name = "marital_status") val maritalStatus: String? = null,
    @Json(name = "biological_mother_name") val biologicalMotherName: String? = null,
    @Json(name = "religion") val religion: String? = null,
    @Json(name = "resignation_date") val resignationDa: String? = null,
    @Json(name = "other_resignation_reason") val otherResignationReason: String? = null,
    @Json(name = "selfie_image_url") val selfie_image_url: String? = null,
    @Json(name = "citizenship_image_url") val citizenshipImageUrl: String? = null,
    @Json(name = "profile_onboard_type") val profileOnboardType: String? = null,
    @Json(name = "profile_onboard_completed") val profileOnboardCompleted: Boolean? = null,
    @Json(name = "selfie_processing") val selfieProcessing: SelfieProcessing? = null,
    @Json(name = "is_eligible_for_contract_signing") val isEligibleForContractSigning: Boolean? = null,
    @Json(name = "is_show_privy_onboarding") val isShowPrivyOnBoarding: Boolean? = null,
    @Json(name = "is_manual_contract_eligible") val isManualContractEligible: Boolean? = null,
    @Json(name = "selfie_enrollment_attempt") val selfieEnrollmentAttempt: Int? = null,
) : Parcelable {

    // Two accounts are equal only when all of the constructor properties match, nullable ones
    // included. If a property is added to the constructor it must be added here and in hashCode,
    // or the two methods would disagree.
    override fun equals(other: Any?): Boolean {
        // A reference comparison ends early when an object is compared with itself, skipping the
        // field checks.
        if (this === other) return true
        // Rejects null and every non-Account value; because a data class is final, only Account
        // instances get past this check, and the smart cast lets the lines below read other's
        // properties.
        if (other !is Account) return false

        // The checks run in declaration order and return false at the first mismatch, so later
        // fields are not read once one differs.
        if (id != other.id) return false
        if (phone_number != other.phone_number) return false
        if (whatsapp_number != other.whatsapp_number) return false
        if (status != other.status) return false
        if (roles != other.roles) return false
        if (push_token != other.push_token) return false
        if (name != other.name) return false
        if (email != other.email) return false
        if (gender != other.gender) return false
        if (citizenship_number != other.citizenship_number) return false
        if (external_id != other.external_id) return false
        if (tax_id_number != other.tax_id_number) return false
        if (address != other.address) return false
        if (domicile != other.domicile) return false
        if (country_code != other.country_code) return false
        if (date_of_birth != other.date_of_birth) return false
        if (client_id != other.client_id) return false
        if (client_logo_url != other.client_logo_url) return false
        if (tnc_version != other.tnc_version) return false
        if (client_name != other.client_name) return false
        if (is_default_otp != other.is_default_otp) return false
        if (created_at != other.created_at) return false
        if (updated_at != other.updated_at) return false
        if (deleted_at != other.deleted_at) return false
        // Nested objects are compared with their own equals, so the result for these four fields
        // depends on how WorkRelation, BankAccount, ConsentNotice and SelfieProcessing define
        // equality.
        if (work_relation != other.work_relation) return false
        if (bank_account != other.bank_account) return false
        // For nullable fields != is null-aware, so null equals null, and null differs from any
        // value, including 0 or false.
        if (branch_id != other.branch_id) return false
        if (show_bank_onboard != other.show_bank_onboard) return false
        if (payrollGroupId != other.payrollGroupId) return false
        if (consentNotice != other.consentNotice) return false
        if (birthPlace != other.birthPlace) return false
        if (bloodType != other.bloodType) return false
        if (maritalStatus != other.maritalStatus) return false
        if (biologicalMotherName != other.biologicalMotherName) return false
        if (religion != other.religion) return false
        if (resignationDa != other.resignationDa) return false
        if (otherResignationReason != other.otherResignationReason) return false
        if (selfie_image_url != other.selfie_image_url) return false
        if (citizenshipImageUrl != other.citizenshipImageUrl) return false
        if (profileOnboardType != other.profileOnboardType) return false
        if (profileOnboardCompleted != other.profileOnboardCompleted) return false
        if (selfieProcessing != other.selfieProcessing) return false
        if (isEligibleForContractSigning != other.isEligibleForContractSigning) return false
        if (isShowPrivyOnBoarding != other.isShowPrivyOnBoarding) return false
        if (isManualContractEligible != other.isManualContractEligible) return false
        // The last property is returned directly instead of being checked with an if, so reaching
        // this line means every earlier field matched.
        return selfieEnrollmentAttempt == other.selfieEnrollmentAttempt
    }

    // Folds each property into a running Int with the usual multiply-by-31 scheme, so equal
    // accounts always produce equal hashes. For example, with id 5 and phone_number "" (whose hash
    // is 0), the value after the next two lines is 31 * 5 + 0 = 155. Int arithmetic wraps silently
    // on overflow, which is expected here.
    override fun hashCode(): Int {
        // Starts from the Int id itself rather than its hashCode, which gives the same number for
        // an Int.
        var result = id
        result = 31 * result + phone_number.hashCode()
        // A null field adds 0, so null and any value whose hash is 0 add the same amount; equals
        // still tells them apart.
        result = 31 * result + (whatsapp_number?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + roles.hashCode()
        result = 31 * result + (push_token?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (citizenship_number?.hashCode() ?: 0)
        result = 31 * result + (external_id?.hashCode() ?: 0)
        result = 31 * result + (tax_id_number?.hashCode() ?: 0)
        result = 31 * result + address.hashCode()
        result = 31 * result + domicile.hashCode()
        result = 31 * result + country_code.hashCode()
        result = 31 * result + (date_of_birth?.hashCode() ?: 0)
        result = 31 * result + client_id.hashCode()
        result = 31 * result + (client_logo_url?.hashCode() ?: 0)
        result = 31 * result + (tnc_version?.hashCode() ?: 0)
        result = 31 * result + (client_name?.hashCode() ?: 0)
        // The non-null Boolean adds 1 for true and 0 for false. The nullable Booleans below use
        // Boolean.hashCode instead, so a false there adds a different amount than it does here.
        result = 31 * result + (if (is_default_otp) 1 else 0)
        result = 31 * result + created_at.hashCode()
        result = 31 * result + (updated_at?.hashCode() ?: 0)
        result = 31 * result + (deleted_at?.hashCode() ?: 0)
        // Nested objects add whatever their own hashCode returns, so a change to how those types
        // hash changes this result too.
        result = 31 * result + (work_relation?.hashCode() ?: 0)
        result = 31 * result + (bank_account?.hashCode() ?: 0)
        // Nullable Int fields add their value directly, with null treated as 0, so null and 0 add
        // the same amount here.
        result = 31 * result + (branch_id ?: 0)
        result = 31 * result + (show_bank_onboard?.hashCode() ?: 0)
        result = 31 * result + (payrollGroupId ?: 0)
        result = 31 * result + (consentNotice?.hashCode() ?: 0)
        result = 31 * result + (birthPlace?.hashCode() ?: 0)
        result = 31 * result + (bloodType?.hashCode() ?: 0)
        result = 31 * result + (maritalStatus?.hashCode() ?: 0)
        result = 31 * result + (biologicalMotherName?.hashCode() ?: 0)
        result = 31 * result + (religion?.hashCode() ?: 0)
        result = 31 * result + (resignationDa?.hashCode() ?: 0)
        result = 31 * result + (otherResignationReason?.hashCode() ?: 0)
        result = 31 * result + (selfie_image_url?.hashCode() ?: 0)
        result = 31 * result + (citizenshipImageUrl?.hashCode() ?: 0)
        result = 31 * result + (profileOnboardType?.hashCode() ?: 0)
        result = 31 * result + (profileOnboardCompleted?.hashCode() ?: 0)
        result = 31 * result + (selfieProcessing?.hashCode() ?: 0)
        result = 31 * result + (isEligibleForContractSigning?.hashCode() ?: 0)
        result = 31 * result + (isShowPrivyOnBoarding?.hashCode() ?: 0)
        result = 31 * result + (isManualContractEligible?.hashCode() ?: 0)
        // The last field is folded in the same way as branch_id and payrollGroupId, and the
        // running value is returned as is.
        result = 31 * result + (selfieEnrollmentAttempt ?: 0)
        return result
    }
}
