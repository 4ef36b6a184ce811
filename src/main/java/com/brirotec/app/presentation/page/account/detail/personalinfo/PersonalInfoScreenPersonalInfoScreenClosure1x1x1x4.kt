package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Lazy list item that renders the name slot.
internal class PersonalInfoScreenPersonalInfoScreenClosure1x1x1x4(
    private val name: (Composer, Int) -> Unit,
    private val dirty: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Renders the name slot from the same dirty bits as the religion item, since both shift by 12:
     * dirty 0x6000 gives 6.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skips only when the masked change bits equal 16 and the composer allows skipping.
        if (!((changed and 0x51) == 16 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1438758112,
                    changed,
                    -1,
                    "com.brirotec.app.presentation.page.account.detail.personalinfo.PersonalInfoScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalInfoScreen.kt:71)"
                )
            }
            // Pass this slot's change bits taken from the parent's dirty mask.
            this@PersonalInfoScreenPersonalInfoScreenClosure1x1x1x4.name.invoke(composer, this@PersonalInfoScreenPersonalInfoScreenClosure1x1x1x4.dirty shr 12 and 0xe)
            // Ends the trace section opened above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Moves past this group while skipping so later groups line up.
            composer.skipToGroupEnd()
        }
    }
}
