package com.brirotec.shared.commons.helper

/** The shared code's name for the app's runtime permission checks. */
typealias Permission = com.brirotec.app.core.common.Permission
