/*
 * Declares the callback that receives network availability changes together with the connection
 * type.
 */
package com.brirotec.shared.commons.util

import com.brirotec.shared.commons.constants.ConnectionType

class NetworkMonitorUtil {
    interface ConnectivityListener {
        fun onNetworkConnectionChanged(isAvailable: Boolean, type: ConnectionType)
    }
}
