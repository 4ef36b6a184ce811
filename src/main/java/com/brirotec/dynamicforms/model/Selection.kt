/*
 * Holds one selectable option, whose string form is its title alone.
 */
package com.brirotec.dynamicforms.model

data class Selection(var id: Int = 0, var value: String?, var title: String, var data: Any? = null) {
    override fun toString(): String {
        return title
    }
}
