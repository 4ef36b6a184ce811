/*
 * HTTP status codes the app handles and the response field key for bad-request detail.
 */
package com.brirotec.shared.commons.constants

class NetworkCons {
  object CODE {
    const val BAD_REQUEST = 400
    const val UNAUTHORIZED = 401
    const val NOT_FOUND = 404
    const val TIMEOUT = 408
    const val CONFLICT = 409
    const val GONE = 410
    const val OTP_EXCEEDED = 429
    /**
     * 460 is not a standard HTTP status code.
     */
    const val TIMEOUT_SERVER = 460
  }

  object BADREQUEST {
    const val DETAIL = "detail"
  }
}
