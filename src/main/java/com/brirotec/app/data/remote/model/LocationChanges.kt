/*
 * Pairs two location configs and offers a factory that fills both sides with sample values.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

/**
 * The location configs before and after a change; either side is null when the response omits it.
 */
data class LocationChanges(
    @Json(name = "current")
    val current: LocationConfig?,
    @Json(name = "previous")
    val previous: LocationConfig?,
) {
    companion object {
        /**
         * Each side defaults to LocationConfig's dummy; passing null builds a change with that
         * side absent, as a response that omits it would.
         */
        fun provideDummy(
            current: LocationConfig? = LocationConfig.provideDummy(),
            previous: LocationConfig? = LocationConfig.provideDummy()
        ): LocationChanges {
            return LocationChanges(current, previous)
        }
    }
}
