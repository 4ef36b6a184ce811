package com.brirotec.app.presentation.page.account.detail.personalinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Lazy list item that renders the client id slot.
internal class PersonalInfoScreenPersonalInfoScreenClosure1x1x1x3(
    private val clientId: (Composer, Int) -> Unit,
    private val dirty: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Renders the client id slot from the same dirty bits as the marital status item, since both
     * shift by 9: dirty 0xC00 gives 6.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Recomposes unless the masked change bits equal 16 and the composer allows skipping.
        if (!((changed and 0x51) == 16 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1671134015,
                    changed,
                    -1,
                    "com.brirotec.app.presentation.page.account.detail.personalinfo.PersonalInfoScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PersonalInfoScreen.kt:70)"
                )
            }
            // Pass this slot's change bits taken from the parent's dirty mask.
            this@PersonalInfoScreenPersonalInfoScreenClosure1x1x1x3.clientId.invoke(composer, this@PersonalInfoScreenPersonalInfoScreenClosure1x1x1x3.dirty shr 9 and 0xe)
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
