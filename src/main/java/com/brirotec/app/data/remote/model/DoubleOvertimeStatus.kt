/*
 * Holds one boolean Moshi reads from the already_has_overtime key.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class DoubleOvertimeStatus(@Json(name = "already_has_overtime") val already_has_overtime: Boolean)
