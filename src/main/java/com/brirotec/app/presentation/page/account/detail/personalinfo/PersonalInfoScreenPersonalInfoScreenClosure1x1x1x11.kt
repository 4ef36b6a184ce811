package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Lazy list item that renders the KTP photo slot.
internal class PersonalInfoScreenPersonalInfoScreenClosure1x1x1x11(
    private val ktpPhoto: (Composer, Int) -> Unit,
    private val dirty: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Renders the KTP photo slot from dirty bits 4 to 6. For example, dirty 0x30 gives 48 shr 3 =
     * 6, and 6 and 0xe = 6.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skips only when the masked change bits equal 16 and the composer allows skipping.
        if (!((changed and 0x51) == 16 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1842534496,
                    changed,
                    -1,
                    "com.brirotec.app.presentation.page.account.detail.personalinfo.PersonalInfoScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalInfoScreen.kt:78)"
                )
            }
            // Pass this slot's change bits taken from the parent's dirty mask.
            this@PersonalInfoScreenPersonalInfoScreenClosure1x1x1x11.ktpPhoto.invoke(composer, this@PersonalInfoScreenPersonalInfoScreenClosure1x1x1x11.dirty shr 3 and 0xe)
            // Ends the trace opened above, under the same check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Moves past this group while skipping so later groups still line up.
            composer.skipToGroupEnd()
        }
    }
}
