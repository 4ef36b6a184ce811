/*
 * Builds WhatsApp send links and starts them, falling back to the store listing when the app is
 * missing or the link can't be opened. contactUs fills in the support number and a default
 * greeting before calling sendWhatsapp.
 */
package com.brirotec.app.core.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.brirotec.app.R
import com.brirotec.app.core.constants.TNCCons

/** Opens WhatsApp chats: with a number, or with the support contact. */
class IntentUtil(val context: Context) {

    /**
     * Any exception, whether from the package check or from starting the link, ends on the store
     * page. A null number becomes an empty phone parameter.
     */
    fun sendWhatsapp(destinationNumber: String?, message: String) {
        try {
            // Throws when WhatsApp is absent, so the catch opens its store page instead.
            val packageManager: PackageManager = context.packageManager
            packageManager.getApplicationInfo("com.whatsapp", 0)

            // Callers hand the message link-ready ("&" as %26), so its % escapes stay as they are.
            val url = "https://api.whatsapp.com/send?phone=${destinationNumber.orEmpty()}&text=${Uri.encode(message, "%")}"
            // Because % is left unescaped, "Hi %26 you" goes out as text=Hi%20%26%20you.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            gotoWhatsAppPlaystore()
        }
    }

    private fun gotoWhatsAppPlaystore() {
        try {
            // The store app's scheme is tried first; the web listing is used only when no app
            // handles it.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"))
            )
        }
    }

    /** Chat with support; a null or empty message uses the default greeting. */
    fun contactUs(predefinedMessage: String? = null) {
        val finalMessage = predefinedMessage?.takeIf { it.isNotEmpty() }
            ?: context.getString(R.string.text_default_message_whatsapp_contact_us)
        sendWhatsapp(TNCCons.CONTACT.CONTACT_SUPPORT, finalMessage)
    }
}
