/*
 * Holds a single status string constant in a singleton object.
 */
package com.brirotec.app.core.constants

object PendingDispute {
    const val NOT_EXIST = "not_exist"
}
