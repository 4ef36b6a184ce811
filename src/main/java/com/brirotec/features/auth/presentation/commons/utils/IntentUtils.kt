/*
 * Opens WhatsApp chats and Play Store listings through ACTION_VIEW intents on a context supplied
 * by the caller. contactUs picks a message and passes it to sendWhatsapp. sendWhatsapp checks that
 * the WhatsApp package is installed, then opens a chat URL, and sends the user to the store
 * listing if any exception is thrown. Store listings try the market scheme first and the web
 * address second.
 */
package com.brirotec.features.auth.presentation.commons.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.brirotec.features.auth.presentation.R

class IntentUtils(val context: Context) {

    private val CONTACT_SUPPORT = ""

    fun sendWhatsapp(destinationNumber: String, message: String) {
        try {
            //check if WhatsApp app is installed
            val packageManager: PackageManager = context.getPackageManager()
            // getApplicationInfo throws NameNotFoundException when the package is absent, and the
            // catch below turns that into a store redirect.
            packageManager.getApplicationInfo("com.whatsapp", 0)

            val url = "https://api.whatsapp.com/send?phone=$destinationNumber&text=$message"
            val intentWa = Intent(Intent.ACTION_VIEW)
            intentWa.data = Uri.parse(url)
            context.startActivity(intentWa)
        } catch (e: Exception) {
            gotoWhatsAppPlaystore()
        }
    }

    private fun gotoWhatsAppPlaystore() {
        val appDeepLink = "market://details?id=com.whatsapp"
        val webLink = "https://play.google.com/store/apps/details?id=com.whatsapp"

        openIntent(appDeepLink, webLink)
    }

    fun gotoSampinganPlaystore() {
        val appDeepLink = "market://details?id=com.sampingan.agentapp"
        val webLink = "https://play.google.com/store/apps/details?id=com.sampingan.agentapp"

        openIntent(appDeepLink, webLink)
    }

    /**
     * Opens the market link first and opens the web link only if no activity can handle it. If the
     * second launch fails, that exception is not caught here.
     */
    private fun openIntent(appDeepLink: String, webLink: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appDeepLink)))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webLink)))
        }
    }

    fun contactUs(predefinedMessage: String? = null) {
        val defaultMessage: String = context.getString(R.string.text_default_message_whatsapp_contact_us)
        // A null argument selects the default string resource.
        val finalMessage = predefinedMessage ?: defaultMessage
        sendWhatsapp(CONTACT_SUPPORT, finalMessage)
    }

}
