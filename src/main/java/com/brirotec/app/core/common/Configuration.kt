/*
 * Checks whether a dotted device version meets a minimum by parsing both into three integers and
 * comparing major, then minor, then patch.
 */
package com.brirotec.app.core.common

import java.util.ArrayList

object Configuration {
    private const val MAYOR = 0
    private const val MINOR = 1
    private const val PATCH = 2

    fun isCompatibleVersion(deviceVersionNumber: String,
                            minimumVersionNumber: String?): Boolean {
        val dvnValues = convertVersionNumber(deviceVersionNumber)
        val mvnValues = convertVersionNumber(minimumVersionNumber ?: "0.0.0")
        // E.g. "2.1.0" against "2.0.9" passes on minor, while "1.9.9" against "2.0.0" fails, since
        // patch only counts when major and minor are equal.
        return if (dvnValues[MAYOR] > mvnValues[MAYOR]) {
            true
        } else if (dvnValues[MAYOR] == mvnValues[MAYOR] && dvnValues[MINOR] > mvnValues[MINOR]) {
            true
        } else dvnValues[PATCH] >= mvnValues[PATCH]
                && dvnValues[MAYOR] == mvnValues[MAYOR]
                && dvnValues[MINOR] == mvnValues[MINOR]
    }

    /**
     * Text after the first space is dropped, non-integer parts become 0, and the list is padded or
     * cut to three values: "1.2 beta" gives [1, 2, 0].
     */
    private fun convertVersionNumber(version: String): List<Int> = version.let{
        val valuesString = if (it.contains(" ")) it.substring(0, it.indexOf(" "))
        else it
        return valuesString.split(".")
                .map {versionValue ->
                    versionValue.trim().toIntOrNull() ?: 0
                }
                .run {
                    val list = ArrayList<Int>()

                    (0..2).forEach {index ->
                        list.add(getOrNull(index) ?: 0)
                    }

                    list
                }
}
}
