package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Lazy list item that renders the KTP number slot.
internal class PersonalInfoScreenPersonalInfoScreenClosure1x1x1x10(
    private val ktpNumber: (Composer, Int) -> Unit,
    private val dirty: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Renders the KTP number slot. Its bits sit at the bottom of the dirty mask, so no shift is
     * needed: dirty 0x6 gives 6 and 0xe.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Recomposes unless the change bits under 0x51 equal 16 and the composer allows skipping.
        if (!((changed and 0x51) == 16 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1376725606,
                    changed,
                    -1,
                    "com.brirotec.app.presentation.page.account.detail.personalinfo.PersonalInfoScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalInfoScreen.kt:77)"
                )
            }
            // Pass this slot's change bits taken from the parent's dirty mask.
            this@PersonalInfoScreenPersonalInfoScreenClosure1x1x1x10.ktpNumber.invoke(composer, this@PersonalInfoScreenPersonalInfoScreenClosure1x1x1x10.dirty and 0xe)
            // Ends the trace section opened above, under the same check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping still has to move past this group so the slot table stays aligned.
            composer.skipToGroupEnd()
        }
    }
}
