/*
 * Maps one account record from JSON through Moshi and lets it pass between Android components as a
 * Parcelable. Two derived values sort the account into e-wallet or bank from its channel type, and
 * because unparceling runs the constructor, they are recomputed rather than stored.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Deprecated("duplicate with :shared:commons")
@Parcelize
data class BankAccount(
    @Json(name = "id")
    val id: Int,
    @Json(name = "payment_channel_type")
    val payment_channel_type: String?,
    @Json(name = "bank_name")
    val bank_name: String,
    @Json(name = "account_number")
    val account_number: String,
    @Json(name = "owner_name")
    val owner_name: String?,
    @Json(name = "bank_code")
    val bank_code: String?,
    @Json(name = "kyc_status")
    val kyc_status: String?,
    @Json(name = "remaining_edit")
    val remaining_edit: Int?,
    @Json(name = "passbook_image_url")
    val passbookImageUrl: String?,
    @Json(name = "max_edit")
    val max_edit: Int?,
    @Json(name = "other_details")
    val other_details: String?,
    @Json(name = "created_at")
    val created_at: String?,
    @Json(name = "updated_at")
    val updated_at: String?
) : Parcelable {

    // Derived from payment_channel_type, so not written to the parcel
    @IgnoredOnParcel
    val isEWallet = (payment_channel_type.orEmpty()) == "ewallet"

    /**
     * Must stay declared after isEWallet, because initializers run in order. "ewallet" gives
     * "E-Wallet", while null (read as "") or any other text, including a different letter case,
     * gives "Bank".
     */
    @IgnoredOnParcel
    val paymentChannelTypeString = if (isEWallet) "E-Wallet" else "Bank"
}
