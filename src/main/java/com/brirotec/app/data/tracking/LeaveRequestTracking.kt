/*
 * Mutable leave request tracking fields; agentId and branchId start at zero, while the dates,
 * request type, failure reason and request id start at null.
 */
package com.brirotec.app.data.tracking

class LeaveRequestTracking {
    var agentId: Int = 0
    var agentName: String = ""
    var phoneNumber: String = ""
    var branchId: Int = 0
    var date: String? = null
    var createdAt: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var typeRequest: String? = null
    var failedReason: String? = null
    var requestId: String? = null
}
