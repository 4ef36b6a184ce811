/*
 * Mutable reimburse tracking fields; ids start at zero, while date, failure reason and request id
 * start at null.
 */
package com.brirotec.app.data.tracking

class ReimburseTracking {
    var agentId: Int = 0
    var agentName: String = ""
    var phoneNumber: String = ""
    var branchId: Int = 0
    var date: String? = null
    var failedReason: String? = null
    var requestId: String? = null
}
