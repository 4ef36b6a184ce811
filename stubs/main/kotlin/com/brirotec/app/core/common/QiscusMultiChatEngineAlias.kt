package com.brirotec.app.core.common

/*
 * Glue for a STAND-IN (not app code): app/core/common/FirebaseServices.kt names QiscusMultiChatEngine
 * without an import, so the name must resolve in this package. It is the Qiscus chat core stand-in
 * com.qiscus.sdk.chat.core.QiscusMultiChatEngine (the Qiscus SDK can't be had here). If FirebaseServices
 * gets an explicit import instead, this alias is unused and harmless.
 */
typealias QiscusMultiChatEngine = com.qiscus.sdk.chat.core.QiscusMultiChatEngine
