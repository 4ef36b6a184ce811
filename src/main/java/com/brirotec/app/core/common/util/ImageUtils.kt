package com.brirotec.app.core.common.util

/** The app's image helper is the shared one (camera check, fit-and-rotate, JPEG writing). */
typealias ImageUtils = com.brirotec.shared.commons.util.ImageUtils
