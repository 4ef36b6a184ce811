/*
 * Orders version strings by their numeric parts, compared left to right, with the shorter one
 * padded with zeros.
 */
package com.brirotec.shared.commons

class Version(private val value: String) : Comparable<Version> {

    private val splitted by lazy {
        // Example: "app-v1.10-rc" keeps "1.10" and yields [1, 10], so it sorts above "1.9"; "1.x"
        // yields [1, 0].
        value.split("v").last().split("-").first().split(".").map { it.toIntOrNull() ?: 0 }
    }

    override fun compareTo(other: Version): Int {
        var compared = 0

        for (i in 0 until maxOf(splitted.size, other.splitted.size)) {
            val value1 = if (i in splitted.indices) splitted[i] else 0
            val value2 = if (i in other.splitted.indices) other.splitted[i] else 0

            val comparison = value1.compareTo(value2)
            if (comparison != 0) {
                compared = comparison
                break
            }
        }

        return compared
    }
}
