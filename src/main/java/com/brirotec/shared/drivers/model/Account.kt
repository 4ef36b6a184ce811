/*
 * Represents a user account that is built from JSON by Moshi and passed between Android components
 * as a Parcelable. The @Json annotations map each snake_case key to a property, and several
 * property names differ from their keys. The Parcel form is a flat sequence of values that
 * writeToParcel appends in a fixed order and the Parcel-reading constructor consumes in that same
 * order. Nested WorkRelation, BankAccount, ConsentNotice and SelfieProcessing objects are written
 * inline into the same parcel. Any change to a property's position, type or nullability must be
 * made in the primary constructor, writeToParcel and the Parcel-reading constructor together.
 */
package com.brirotec.shared.drivers.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator
import com.brirotec.app.data.remote.model.ConsentNotice
import com.brirotec.app.data.remote.model.SelfieProcessing
import com.brirotec.app.data.remote.model.WorkRelation

/**
 * Every property has a default, so an instance can be built with no arguments, with id set to -1
 * and the non-null strings empty. The Parcel-reading constructor passes its values by position, so
 * the order of these parameters is part of the parcel format.
 */
data class Account(
    @Json(name = "id")
    val id: Int = -1,

    @Json(name = "phone_number")
    val phone_number: String = "",

    @Json(name = "whatsapp_number")
    val whatsapp_number: String? = null,

    @Json(name = "status")
    val status: String = "",

    @Json(name = "roles")
    val roles: String = "",

    @Json(name = "push_token")
    val push_token: String? = null,

    @Json(name = "name")
    val name: String = "",

    @Json(name = "email")
    val email: String? = null,

    @Json(name = "gender")
    val gender: String? = null,

    @Json(name = "citizenship_number")
    val citizenship_number: String? = null,

    @Json(name = "external_id")
    val external_id: String? = null,

    @Json(name = "tax_id_number")
    val tax_id_number: String? = null,

    @Json(name = "address")
    val address: String = "",

    @Json(name = "domicile")
    val domicile: String = "",

    @Json(name = "country_code")
    val country_code: String = "",

    @Json(name = "date_of_birth")
    val date_of_birth: String? = null,

    @Json(name = "client_id")
    val client_id: String = "",

    @Json(name = "client_logo_url")
    val client_logo_url: String? = null,

    @Json(name = "tnc_version")
    val tnc_version: String? = null,

    @Json(name = "client_name")
    val client_name: String? = null,

    @Json(name = "is_default_otp")
    val is_default_otp: Boolean = false,

    @Json(name = "created_at")
    val created_at: String = "",

    @Json(name = "updated_at")
    val updated_at: String? = null,

    @Json(name = "deleted_at")
    val deleted_at: String? = null,

    @Json(name = "work_relation")
    val work_relation: WorkRelation? = null,

    @Json(name = "bank_account")
    val bank_account: BankAccount? = null,

    @Json(name = "branch_id")
    val branch_id: Int? = null,

    @Json(name = "show_bank_onboard")
    val show_bank_onboard: Boolean? = null,

    @Json(name = "payroll_group_id")
    val payrollGroupId: Int? = null,

    @Json(name = "consent_notice")
    val consentNotice: ConsentNotice? = null,

    @Json(name = "birth_place")
    val birthPlace: String? = null,

    @Json(name = "blood_type")
    val bloodType: String? = null,

    @Json(name = "marital_status")
    val maritalStatus: String? = null,

    @Json(name = "biological_mother_name")
    val biologicalMotherName: String? = null,

    @Json(name = "religion")
    val religion: String? = null,

    @Json(name = "resignation_date")
    val resignationDa: String? = null,

    @Json(name = "other_resignation_reason")
    val otherResignationReason: String? = null,

    @Json(name = "selfie_image_url")
    val selfie_image_url: String? = null,

    @Json(name = "citizenship_image_url")
    val citizenshipImageUrl: String? = null,

    @Json(name = "profile_onboard_type")
    val profileOnboardType: String? = null,

    @Json(name = "profile_onboard_completed")
    val profileOnboardCompleted: Boolean? = null,

    @Json(name = "selfie_processing")
    val selfieProcessing: SelfieProcessing? = null,

    @Json(name = "is_eligible_for_contract_signing")
    val isEligibleForContractSigning: Boolean? = null,

    @Json(name = "is_show_privy_onboarding")
    val isShowPrivyOnBoarding: Boolean? = null,

    @Json(name = "is_manual_contract_eligible")
    val isManualContractEligible: Boolean? = null,

    @Json(name = "selfie_enrollment_attempt")
    val selfieEnrollmentAttempt: Int? = null,

    ) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag, matching writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<WorkRelation>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BankAccount.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<ConsentNotice>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<SelfieProcessing>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    // Each write here has a matching read at the same position in the Parcel-reading constructor.
    // If one write is added, dropped or moved, every later read takes the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The reader asserts non-null on this value and the other non-null strings. If one of
        // these properties becomes nullable, its reader must drop the assertion, or a null written
        // here throws on read.
        parcel.writeString(phone_number)
        // Nullable strings get no presence flag, because writeString records null itself and
        // readString returns it as null.
        parcel.writeString(whatsapp_number)
        parcel.writeString(status)
        parcel.writeString(roles)
        parcel.writeString(push_token)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(gender)
        parcel.writeString(citizenship_number)
        parcel.writeString(external_id)
        parcel.writeString(tax_id_number)
        parcel.writeString(address)
        parcel.writeString(domicile)
        parcel.writeString(country_code)
        parcel.writeString(date_of_birth)
        parcel.writeString(client_id)
        parcel.writeString(client_logo_url)
        parcel.writeString(tnc_version)
        parcel.writeString(client_name)
        // A Boolean is stored as the int 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (is_default_otp) 1 else 0)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeString(deleted_at)
        // A null nested object is written as a single int 0. A non-null one is written as the int
        // 1 followed by its own fields. The reader checks that flag first, so a missing object
        // consumes exactly one int.
        if (work_relation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its fields inline in this same parcel, and
            // parcelableCreator<WorkRelation>() reads them back from the current position. Its own field order
            // must therefore stay in step with its creator.
            work_relation.writeToParcel(parcel, flags)
        }

        if (bank_account == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This is read back by BankAccount.CREATOR starting at the current parcel position.
            // BankAccount's write order and its creator must therefore stay in step.
            bank_account.writeToParcel(parcel, flags)
        }

        if (branch_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // With branch_id = 7 the parcel gets 1 then 7. With null it gets only 0, and the
            // reader skips its second readInt.
            parcel.writeInt(branch_id)
        }

        if (show_bank_onboard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean takes two ints: a presence flag, then the value. For example,
            // false is written as 1, 0, and null is written as just 0.
            parcel.writeInt(if (show_bank_onboard) 1 else 0)
        }

        if (payrollGroupId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // payrollGroupId is stored under the JSON key payroll_group_id and follows the same
            // flag-then-value layout as branch_id.
            parcel.writeInt(payrollGroupId)
        }

        if (consentNotice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // ConsentNotice is read back through parcelableCreator<ConsentNotice>() at this
            // position, so its field order must match that creator.
            consentNotice.writeToParcel(parcel, flags)
        }
        // These ten nullable strings are read back in exactly this order, from birthPlace through
        // profileOnboardType. resignationDa holds the resignation_date key.
        parcel.writeString(birthPlace)
        parcel.writeString(bloodType)
        parcel.writeString(maritalStatus)
        parcel.writeString(biologicalMotherName)
        parcel.writeString(religion)
        parcel.writeString(resignationDa)
        parcel.writeString(otherResignationReason)
        parcel.writeString(selfie_image_url)
        parcel.writeString(citizenshipImageUrl)
        parcel.writeString(profileOnboardType)

        if (profileOnboardCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (profileOnboardCompleted) 1 else 0)
        }

        if (selfieProcessing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Like WorkRelation, this object writes its fields inline, and
            // parcelableCreator<SelfieProcessing>() reads them back from here.
            selfieProcessing.writeToParcel(parcel, flags)
        }

        if (isEligibleForContractSigning == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEligibleForContractSigning) 1 else 0)
        }

        if (isShowPrivyOnBoarding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isShowPrivyOnBoarding) 1 else 0)
        }

        if (isManualContractEligible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isManualContractEligible) 1 else 0)
        }

        // This is the last value in the parcel and matches the reader's final argument, so any new
        // property goes after it in both places.
        if (selfieEnrollmentAttempt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selfieEnrollmentAttempt)
        }
    }

    // Returning 0 reports that the parcel holds no special contents, such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android's
    // Parcelable lookup uses. Other code can refer to it as Account.CREATOR, the same way this
    // file refers to BankAccount.CREATOR.
    companion object CREATOR : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            // This delegates to the Parcel-reading constructor, which consumes values in the order
            // writeToParcel produced them.
            return Account(parcel)
        }

        override fun newArray(size: Int): Array<Account?> {
            // This returns an array of the requested size with every slot null, for the framework
            // to fill.
            return arrayOfNulls(size)
        }
    }
}
