/*
 * Enumerates the two network connection kinds that are distinguished: Wi-Fi and cellular.
 */
package com.brirotec.shared.commons.constants

enum class ConnectionType {
  Wifi, Cellular
}
