/*
 * Holds a location's type, name, branch location, notes and supporting-document link as Moshi
 * reads them from JSON. Every field is nullable, so a missing key becomes null rather than a parse
 * failure.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class LocationConfig(
    @Json(name = "location_type") val location_type: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "branch_location") val branch_location: String?,
    @Json(name = "notes") val notes: String?,
    @Json(name = "supporting_doc_link") val supporting_doc_link: String?,
) {
    companion object {
        /**
         * Every parameter defaults to null, so callers set only the fields they need. The
         * parameter order differs from the constructor's, and the named arguments below keep each
         * value on the right property.
         */
        fun provideDummy(
            notes: String? = null,
            name: String? = null,
            branch_location: String? = null,
            location_type: String? = null,
            supporting_doc_link: String? = null
        ): LocationConfig {
            return LocationConfig(
                location_type = location_type,
                name = name,
                branch_location = branch_location,
                notes = notes,
                supporting_doc_link = supporting_doc_link
            )
        }
    }
}
