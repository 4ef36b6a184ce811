package com.qiscus.sdk.chat.core.data.model

/*
 * STAND-IN for the Qiscus chat core SDK's QChatRoom, because the Qiscus SDK can't be had here (vendor
 * repository only, and no chat server). The app reads only `id` (MessageFragment, JobFragment).
 */
class QChatRoom(val id: Long, val name: String) {
    override fun toString() = "QChatRoom(id=$id, name=$name)"
}
