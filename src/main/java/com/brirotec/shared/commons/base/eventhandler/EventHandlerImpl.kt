/*
 * Sends analytics through two channels. firebaseEvent adds account and app identity to the
 * caller's Bundle and logs it to Firebase Analytics. The detection methods instead build property
 * maps and hand them to the injected TrackingManager. eventFraudGPS and eventOffline start from
 * generateProperty, so they share the same agent, time, version and OS fields, while eventAPIError
 * builds a bare map without them. Dependencies are resolved through Koin on first use, so Koin
 * must provide SharedPreferences and TrackingManager before any method runs.
 */
package com.brirotec.shared.commons.base.eventhandler

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.brirotec.shared.commons.R
import com.brirotec.shared.commons.constants.InfoCons
import com.brirotec.shared.commons.extensions.toDashIfEmpty
import com.brirotec.shared.commons.helper.DateHelper
import com.brirotec.shared.commons.helper.MockLocationCheck
import com.brirotec.shared.commons.helper.TrackingManager
import com.brirotec.shared.drivers.preferences.SharedPreferences
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EventHandlerImpl(
    private val context: Context,
) : EventHandler, KoinComponent {

    /**
     * Created on the first logged event, so constructing this class does not touch Firebase.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    private val sharedPreferences by inject<SharedPreferences>()
    override val trackingManager by inject<TrackingManager>()
    override fun firebaseEvent(eventName: String, bundle: Bundle) {
        // Account keys are added only when an account is stored. The given Bundle is changed in
        // place, so a reused Bundle keeps these keys.
        sharedPreferences.getAccount()?.apply {
            bundle.putString("user_name", name)
            bundle.putInt("user_id", id)
            bundle.putString("user_phone", phone_number)
            bundle.putString("client_id", client_id)
        }
        bundle.putString("app_name", context.getString(R.string.app_name))
        bundle.putString("package_name", context.packageName)
        bundle.putString("app_version", "2.21.4")
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun eventFraudGPS() {
        // Installed fake-location app names joined as "a, b"; when none are found this is an empty
        // string.
        val listFakeApp = MockLocationCheck.getListOfFakeLocationApps(context)
            .joinToString(", ")

        generateProperty().apply {
            this["Used Fraud App Name"] = listFakeApp
            trackingManager.record("Fraud Location Detection", this)
        }
    }


    override fun generateProperty(): HashMap<String, Any> = hashMapOf<String, Any>().apply {
        sharedPreferences.getAccount()?.let { account ->
            this["Agent ID"] = account.id
            this["Agent Name"] = account.name
            this["Client Id"] = account.client_id
        }
        // Stamps the time the map is built, with colons between day, month and year.
        this["Time Drawer Shown"] = DateHelper.convertDateToString(Date(), "dd:MM:yyyy HH:mm:ss")
        this["App Version"] = "2.21.4"
        this["OS"] = InfoCons.DEVICE.oSVersion()
    }

    override fun eventOffline() {
        generateProperty().apply {
            trackingManager.record("Offline Mode Detection", this)
        }
    }

    override fun eventAPIError(message: String?, errorCode: Int?) {
        hashMapOf<String, Any>().apply {
            // The message goes through toDashIfEmpty. The code key is added only for a non-null
            // code, so some records have no "Error Code" entry.
            this["Error"] = message.toDashIfEmpty
            if (errorCode != null) {
                this["Error Code"] = errorCode
            }
            trackingManager.record("API Error", this)
        }


    }
}
