/*
 * Reflects connectivity in the activity's status bar colour and in a one-time offline dialog.
 * setOfflineMode drives both, while an offline-state flag persisted in SharedPreferences remembers
 * that the dialog was already shown until connectivity returns.
 */
package com.brirotec.shared.commons.base.offlinemodehandler

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.shared.commons.R
import com.brirotec.shared.commons.base.errorhandler.ErrorHandler
import com.brirotec.shared.commons.base.eventhandler.EventHandler
import com.brirotec.shared.commons.constants.ConnectionType
import com.brirotec.shared.commons.util.NetworkMonitorUtil
import com.brirotec.shared.drivers.preferences.SharedPreferences

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OfflineModeHandlerImpl(
    private val activity: Activity,
    private val eventHandler: EventHandler,
    private val errorHandlerV2: ErrorHandler,
    ) : OfflineModeHandler, KoinComponent,
    NetworkMonitorUtil.ConnectivityListener {
    private val sharedPreferences: SharedPreferences by inject()

    /**
     * Set status bar background when offline
     */
    override fun statusBarOffline() {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, R.color.cool_grey)
        // Clearing all UI flags drops the light-status-bar flag set by statusBarOnline, so the
        // icons turn light over the grey background.
        window.decorView.systemUiVisibility = 0
    }

    /**
     * Set status bar background when online
     */
    override fun statusBarOnline() {
        val window = activity.window

        // White status bar background
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, R.color.white)

        // Dark status bar icons, available from API 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * The flag is passed to offlineModeDialog as its availability, and exceptions raised in this
     * call are recorded to Crashlytics rather than thrown to the caller.
     */
    override fun setOfflineMode(isOnline: Boolean) {
        try {
            offlineModeDialog(isOnline)
            if (isOnline) {
                statusBarOnline()
            } else {
                statusBarOffline()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun offlineModeDialog(isAvailable: Boolean) {
        activity.runOnUiThread {
            // Shows the dialog only when going offline with offline mode enabled and no offline
            // state stored yet. For example, two offline calls in a row show it once, and an
            // online call between them resets the state so the next offline call shows it again.
            if (!isAvailable && sharedPreferences.isOfflineMode() && !sharedPreferences.isOfflineState()){
                eventHandler.firebaseEvent("offline_mode")
                eventHandler.eventOffline()
                errorHandlerV2.showOfflineMode()
            }
            // Runs on every call, so the stored state always mirrors the latest availability.
            sharedPreferences.setOfflineState(!isAvailable)
        }
    }

    override fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType) {}
}
