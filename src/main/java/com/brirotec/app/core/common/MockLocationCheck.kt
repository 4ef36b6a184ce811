package com.brirotec.app.core.common

/** The app reads the fake-location app scan from :shared:commons. */
typealias MockLocationCheck = com.brirotec.shared.commons.helper.MockLocationCheck
