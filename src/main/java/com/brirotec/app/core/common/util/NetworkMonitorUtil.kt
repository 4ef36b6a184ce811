/*
 * Registers one callback on the default network and passes its events to whichever listener is set
 * at that moment. The listener can therefore be set before or after register(), and events that
 * arrive with no listener are dropped. The registered flag turns repeated register() or
 * unregister() calls into no-ops, so each call reaches the ConnectivityManager only once per
 * cycle.
 */
package com.brirotec.app.core.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.brirotec.app.core.constants.ConnectionType

/**
 * Watches the default network between register() and unregister() and tells the listener when it
 * becomes available or is lost, with the kind of connection.
 */
class NetworkMonitorUtil(context: Context) {

    interface ConnectivityListener {
        fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType)
    }

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var listener: ConnectivityListener? = null
    private var registered = false

    private val callback = object : ConnectivityManager.NetworkCallback() {
        // Fires when a network becomes the default and again on each capability change, so the
        // listener can get several true calls in a row.
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            listener?.onNetworkConnectionChanged(true, capabilities.connectionType())
        }

        override fun onLost(network: Network) {
            listener?.onNetworkConnectionChanged(false, ConnectionType.Wifi)
        }
    }

    fun setConnectivityListener(listener: ConnectivityListener) {
        this.listener = listener
    }

    fun register() {
        if (registered) return
        connectivityManager.registerDefaultNetworkCallback(callback)
        registered = true
    }

    fun unregister() {
        if (!registered) return
        connectivityManager.unregisterNetworkCallback(callback)
        registered = false
    }

    /**
     * Only cellular transport counts as Cellular; every other transport reports Wifi.
     */
    private fun NetworkCapabilities.connectionType(): ConnectionType =
        if (hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) ConnectionType.Cellular else ConnectionType.Wifi
}
