/*
 * Describes one benefit banner as read from JSON through Moshi's @Json keys, made Parcelable so it
 * can be passed in Android Bundles. Every field is nullable, so each can hold null.
 */
package com.brirotec.app.data.remote.model

import android.os.Parcelable
import com.brirotec.app.presentation.page.benefit.BenefitListWrapper
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Benefit(
    @Json(name = "banner_image_url") val bannerImageUrl: String?,
    @Json(name = "banner_tags") val bannerTags: List<String>?,
    @Json(name = "banner_target_action_url") val bannerTargetActionUrl: String?,
    @Json(name = "banner_title") val bannerTitle: String?,
    @Json(name = "category") val category: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "deleted_at") val deletedAt: String?,
    @Json(name = "id") val id: Int?,
    @Json(name = "is_need_brirotec_auth") val isNeedBrirotecAuth: Boolean?,
    @Json(name = "is_visible_without_tag") val isVisibleWithoutTag: Boolean?,
    @Json(name = "order") val order: Int?,
    @Json(name = "updated_at") val updatedAt: String?
) : Parcelable {
    companion object {
        /**
         * Builds a placeholder with empty strings, an empty tag list, zero ids and false flags in
         * place of nulls.
         */
        fun createDummy(): Benefit =
            Benefit("", listOf(), "", "", "", "", "", 0, false, false, 0, "")
    }
}

/**
 * Pairs the receiver list with the given category in a BenefitListWrapper.
 */
fun List<Benefit>.toBenefitListWrapper(category: String): BenefitListWrapper =
    BenefitListWrapper(category, this)
