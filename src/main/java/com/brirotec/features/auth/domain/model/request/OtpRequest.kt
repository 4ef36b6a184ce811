/*
 * Retry flow names sent as retry_flow on OTP requests.
 */
package com.brirotec.features.auth.domain.model.request

enum class OtpRequest {
    KOKKATO_KATA,
    KATA_ADA,
}
