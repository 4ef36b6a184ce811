package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Lazy list item that renders the religion slot.
internal class PersonalInfoScreenPersonalInfoScreenClosure1x1x1x14(
    private val religion: (Composer, Int) -> Unit,
    private val dirty: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Renders the religion slot from dirty bits 13 to 15. For example, dirty 0x6000 gives 24576
     * shr 12 = 6, and 6 and 0xe = 6.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Recomposes unless the masked change bits equal 16 and the composer allows skipping.
        if (!((changed and 0x51) == 16 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1102792707,
                    changed,
                    -1,
                    "com.brirotec.app.presentation.page.account.detail.personalinfo.PersonalInfoScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalInfoScreen.kt:81)"
                )
            }
            // Pass this slot's change bits taken from the parent's dirty mask.
            this@PersonalInfoScreenPersonalInfoScreenClosure1x1x1x14.religion.invoke(composer, this@PersonalInfoScreenPersonalInfoScreenClosure1x1x1x14.dirty shr 12 and 0xe)
            // Ends the trace section opened above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Moves past this group while skipping so the slot table stays in step.
            composer.skipToGroupEnd()
        }
    }
}
