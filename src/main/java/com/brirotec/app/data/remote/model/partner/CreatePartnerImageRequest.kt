/*
 * Holds the file and thumbnail URLs of an image as a JSON body, with a factory that builds one
 * only when both URLs are present.
 */
package com.brirotec.app.data.remote.model.partner

import com.squareup.moshi.Json

data class CreatePartnerImageRequest(
    @Json(name = "file_url") val fileUrl: String? = null,
    @Json(name = "thumbnail_url") val thumbnailUrl: String? = null
) {
    companion object {
        fun newInstance(
            fileUrl: String?,
            thumbnailUrl: String?
        ): CreatePartnerImageRequest? {
            // Both URLs are required together, so fileUrl "a" with thumbnailUrl null yields null
            // rather than a half-filled request.
            return if (fileUrl != null && thumbnailUrl != null) {
                CreatePartnerImageRequest(fileUrl, thumbnailUrl)
            } else {
                null
            }
        }
    }
}
