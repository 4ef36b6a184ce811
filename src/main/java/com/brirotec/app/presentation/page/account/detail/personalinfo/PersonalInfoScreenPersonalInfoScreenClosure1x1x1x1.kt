package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Lazy list item that renders the profile photo slot.
internal class PersonalInfoScreenPersonalInfoScreenClosure1x1x1x1(
    private val profilePhoto: (Composer, Int) -> Unit,
    private val dirty: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Renders the profile photo slot for this item; the item scope goes unused.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skips only when the change bits under mask 0x51 equal 16 and the composer allows
        // skipping.
        if (!((changed and 0x51) == 16 && composer.skipping)) {
            if (isTraceInProgress()) {
                // Tracing is wrapped in a start/end pair so the trace stays balanced.
                traceEventStart(
                    1283406073,
                    changed,
                    -1,
                    "com.brirotec.app.presentation.page.account.detail.personalinfo.PersonalInfoScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalInfoScreen.kt:68)"
                )
            }
            // Pass this slot's change bits taken from the parent's dirty mask.
            this@PersonalInfoScreenPersonalInfoScreenClosure1x1x1x1.profilePhoto.invoke(composer, this@PersonalInfoScreenPersonalInfoScreenClosure1x1x1x1.dirty shr 3 and 0xe)
            // Closes the trace section opened above, under the same check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping must still move the composer past this group, or the slot table falls out
            // of step.
            composer.skipToGroupEnd()
        }
    }
}
