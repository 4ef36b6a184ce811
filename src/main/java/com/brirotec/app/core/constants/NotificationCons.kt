/*
 * Holds a notification channel ID, name and description plus an action string; changing CHANNEL_ID
 * later makes Android treat it as a new channel.
 */
package com.brirotec.app.core.constants

class NotificationCons {

    /**
     * @constant [Setup]
     *
     * Berisikan pengaturan awal dari push notification
     * */
    object Setup {

        const val CHANNEL_ID = "Brirotec"
        const val CHANNEL_NAME = "Brirotec Channel"
        const val CHANNEL_DESC = "Brirotec Channel Description"

    }

    object Action {

        const val QISCUS_NOTIFICATION = "qiscus_notification"

    }

}
