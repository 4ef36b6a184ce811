/*
 * Holds one const, which the compiler inlines into every use.
 */
package com.brirotec.app.data.remote.model.partner

/**
 * Stage names with a meaning of their own. "other" is the stage whose name the agent types in
 * (the add-partner form then asks for the free text).
 */
object AccountStageType {
    const val other = "Lainnya"
}
