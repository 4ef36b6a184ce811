/*
 * Carries a refresh token mapped to the refresh_token JSON key.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

@Deprecated("duplicate with :shared:driver")
data class RefreshAuth(@Json(name = "refresh_token")val refresh_token:String)
