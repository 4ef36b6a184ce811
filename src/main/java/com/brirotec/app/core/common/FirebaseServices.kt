/*
 * Firebase messaging service that hands each new FCM token and each incoming push to the Qiscus
 * Multichannel widget. The multichat engine is read from Application.instance when the service
 * object is constructed, so that instance must already exist by then. Tokens reach the widget
 * either through onNewToken or by fetching the current token on demand with getCurrentDeviceToken,
 * and both paths register it against the MULTICHANNEL_CORE engine.
 */
package com.brirotec.app.core.common

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.brirotec.app.Application
import com.qiscus.multichannel.QiscusMultichannelWidget

class FirebaseServices : FirebaseMessagingService() {
    private val qiscusMultiChatEngine = Application.instance.qiscusMultiChatEngine
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)

        val coreSdk = qiscusMultiChatEngine.get(QiscusMultiChatEngine.MULTICHANNEL_CORE)
        // Register the device token with Qiscus Multichannel
        QiscusMultichannelWidget.getInstance().registerDeviceToken(coreSdk, newToken)
    }

    /**
     * isMultichannelMessage receives every registered engine so the widget can check whether the
     * push belongs to any of them; its result is not used here.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // check notification has been handled from Qiscus Multichannel or not
        QiscusMultichannelWidget.getInstance().isMultichannelMessage(remoteMessage, qiscusMultiChatEngine.all)
    }

    fun getCurrentDeviceToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) return@OnCompleteListener
                if(task.isSuccessful && task.result != null){
                    task.result?.let { deviceToken ->
                        val coreSdk = qiscusMultiChatEngine.get(QiscusMultiChatEngine.MULTICHANNEL_CORE)
                        // Register the device token with Qiscus Multichannel
                        QiscusMultichannelWidget.getInstance().registerDeviceToken(coreSdk, deviceToken)
                    }
                }
            })

    }

}
