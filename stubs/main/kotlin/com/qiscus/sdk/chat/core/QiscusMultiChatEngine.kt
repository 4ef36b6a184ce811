package com.qiscus.sdk.chat.core

/*
 * STAND-IN for the Qiscus chat core SDK's multi-engine registry, because the Qiscus SDK can't be had here
 * (vendor repository only, and no chat server). Called members (app/core/common/FirebaseServices.kt):
 * QiscusMultiChatEngine.MULTICHANNEL_CORE, get(key), all. FirebaseServices names the class without an
 * import; com.brirotec.app.core.common.QiscusMultiChatEngine (a typealias in stubs/) makes that resolve.
 *
 * Application creates one engine and hands it to QiscusMultichannelWidget.setup(..); the widget registers
 * its core under MULTICHANNEL_CORE.
 */
class QiscusMultiChatEngine {
    private val cores = LinkedHashMap<String, QiscusCore>()

    /** The core registered under [key]; one is made on first use so a token can always be registered. */
    @Synchronized
    fun get(key: String): QiscusCore = cores.getOrPut(key) { QiscusCore(key) }

    /** Every core registered so far. */
    val all: List<QiscusCore>
        @Synchronized get() = cores.values.toList()

    companion object {
        const val MULTICHANNEL_CORE = "multichannel_core"
    }
}

/** One chat core (stand-in): its app id and the push token registered for it. */
class QiscusCore(val key: String) {
    @Volatile var appId: String? = null
    @Volatile var deviceToken: String? = null
        internal set

    /**
     * Only keeps the token for later reads; the real SDK's registerDeviceToken also sends it to
     * the chat server.
     */
    fun registerDeviceToken(token: String) { deviceToken = token }
}
