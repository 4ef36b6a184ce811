package com.brirotec.app.core.constants

/**
 * @constant [ConnectionType]
 *
 * Merupakan enum type class berisikan
 * jenis - jenis connection
 * */
@Deprecated("duplicate with :shared:commons")
enum class ConnectionType {
    /**
     * Each constant's name is its identity, so renaming one changes the value that any name-based
     * comparison or serialization sees.
     */
    Wifi, Cellular
}
