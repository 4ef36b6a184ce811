/*
 * Looks up a TimeBaseStatus by name, ignoring case, and returns null when no constant matches.
 */
package com.brirotec.app.core.extension.data_type

import java.util.Locale

fun String.getTimeStatusResource(): TimeBaseStatus?{
    return try {
        TimeBaseStatus.valueOf(this.uppercase(Locale.ROOT))
    }catch (e: Exception){
        null
    }
}
