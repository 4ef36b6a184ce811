package com.brirotec.shared.commons.util

/** The shared code's name for the app's file helpers. */
typealias FileUtil = com.brirotec.app.core.common.util.FileUtil
