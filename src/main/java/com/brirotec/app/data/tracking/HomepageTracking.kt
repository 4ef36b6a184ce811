/*
 * Mutable homepage tracking fields; agentID starts at zero, text at empty, and the branch,
 * schedule and project fields at null.
 */
package com.brirotec.app.data.tracking

class HomepageTracking {
    var agentID: Int = 0
    var agentName: String = ""
    var phoneNumber: String = ""
    var branchId: Int? = null
    var branchType: String? = null
    var shiftSchedule:  Array<List<String>>? = null
    var projectId:  Array<Int?>? = null
    var appVersion: String = ""
}
