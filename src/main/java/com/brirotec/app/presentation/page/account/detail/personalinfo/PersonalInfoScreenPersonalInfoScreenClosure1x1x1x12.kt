package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Lazy list item that renders the blood type slot.
internal class PersonalInfoScreenPersonalInfoScreenClosure1x1x1x12(
    private val bloodType: (Composer, Int) -> Unit,
    private val dirty: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Renders the blood type slot from dirty bits 7 to 9. For example, dirty 0x180 gives 384 shr 6
     * = 6, and 6 and 0xe = 6.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Recomposes unless the masked change bits equal 16 and the composer allows skipping.
        if (!((changed and 0x51) == 16 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1267357631,
                    changed,
                    -1,
                    "com.brirotec.app.presentation.page.account.detail.personalinfo.PersonalInfoScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalInfoScreen.kt:79)"
                )
            }
            // Pass this slot's change bits taken from the parent's dirty mask.
            this@PersonalInfoScreenPersonalInfoScreenClosure1x1x1x12.bloodType.invoke(composer, this@PersonalInfoScreenPersonalInfoScreenClosure1x1x1x12.dirty shr 6 and 0xe)
            // Ends the trace section opened above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Moves past this group while skipping so the slot table stays aligned.
            composer.skipToGroupEnd()
        }
    }
}
