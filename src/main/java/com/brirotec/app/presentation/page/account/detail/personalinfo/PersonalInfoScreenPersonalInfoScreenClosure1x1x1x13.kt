package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Lazy list item that renders the marital status slot.
internal class PersonalInfoScreenPersonalInfoScreenClosure1x1x1x13(
    private val maritalStatus: (Composer, Int) -> Unit,
    private val dirty: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Renders the marital status slot from dirty bits 10 to 12. For example, dirty 0xC00 gives
     * 3072 shr 9 = 6, and 6 and 0xe = 6.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skips only when the masked change bits equal 16 and the composer allows skipping.
        if (!((changed and 0x51) == 16 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    82282462,
                    changed,
                    -1,
                    "com.brirotec.app.presentation.page.account.detail.personalinfo.PersonalInfoScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalInfoScreen.kt:80)"
                )
            }
            // Pass this slot's change bits taken from the parent's dirty mask.
            this@PersonalInfoScreenPersonalInfoScreenClosure1x1x1x13.maritalStatus.invoke(composer, this@PersonalInfoScreenPersonalInfoScreenClosure1x1x1x13.dirty shr 9 and 0xe)
            // Ends the trace section opened above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Moves past this group while skipping so later groups keep their positions.
            composer.skipToGroupEnd()
        }
    }
}
