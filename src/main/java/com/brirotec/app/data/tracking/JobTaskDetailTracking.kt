/*
 * Open base for tracking fields; callers set the mutable fields, while the app version is a fixed
 * string and the OS version and brand are read from InfoCons.DEVICE when an instance is built.
 */
package com.brirotec.app.data.tracking

import com.brirotec.app.core.constants.InfoCons

public open class JobTaskDetailTracking {
    var offlineMode: Boolean = false
    var projectID: Int = 0
    var agentName: String = ""
    var phoneNumber: String = ""
    var date: String = ""
    val appVersion: String = "2.21.4"
    val osVersion: String = InfoCons.DEVICE.oSVersion()
    val device: String = InfoCons.DEVICE.brand()
}
