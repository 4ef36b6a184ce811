/*
 * Holds one selectable option: an id, an optional value, a display title and extra data.
 */
package com.brirotec.app.data.remote.model

@Deprecated("duplicate with :dynamicforms")
data class Selection(
        var id: Int = 0,
        var value: String?,
        var title: String,
        var data: Any? = null
) {
    /**
     * Returns the title alone, so widgets that render toString show it.
     */
    override fun toString(): String {
        return title
    }
}
