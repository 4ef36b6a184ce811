package com.brirotec.app.core.extension.data_type

import com.brirotec.app.core.constants.ValidateCons

/** True for the selfie-enrolment status the backend gives a verified face selfie. */
fun String.isVerified(): Boolean = this == ValidateCons.ENROLL.STATUS_VERIFIED
