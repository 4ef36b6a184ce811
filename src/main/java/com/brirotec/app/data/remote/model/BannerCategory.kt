/*
 * Models two lists of banner categories, one for benefit banners and one for worker banners.
 * Paired annotations let both Moshi and Gson map them.
 */
package com.brirotec.app.data.remote.model

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

data class BannerCategory(
    @Json(name = "benefit_banner")
    @SerializedName("benefit_banner") val benefitBanner: List<Category>,
    @Json(name = "worker_banner")
    @SerializedName("worker_banner")  val workerBanner: List<Category>
) {
    /**
     * Category has no name annotations, so its JSON keys are the property names enum and label.
     */
    data class Category(
        val `enum`: String,
        val label: String,
    ) {
        companion object {
            /**
             * Returns a placeholder category with fixed enum and label text.
             */
            fun createDummy() = Category(
                `enum` = "enum",
                label = "label"
            )
        }
    }
}
