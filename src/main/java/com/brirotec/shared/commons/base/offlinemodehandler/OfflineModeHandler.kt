/*
 * Contract for switching the UI between online and offline presentation; network change callbacks
 * default to doing nothing.
 */
package com.brirotec.shared.commons.base.offlinemodehandler

import com.brirotec.shared.commons.constants.ConnectionType

interface OfflineModeHandler {
    fun setOfflineMode(isOnline: Boolean)
    fun statusBarOffline()
    fun statusBarOnline()
    fun offlineModeDialog(isAvailable: Boolean)
    fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType){}
}
