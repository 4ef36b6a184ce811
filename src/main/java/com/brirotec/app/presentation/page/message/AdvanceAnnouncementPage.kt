/*
 * Waits one second, adds lastSkip to currentSkip, then fetches announcements starting from that
 * updated offset.
 */
package com.brirotec.app.presentation.page.message

import kotlinx.coroutines.delay

// Loads the next page of announcements after a short pause
internal suspend fun MessageFragment.advanceAnnouncementPage() {
    delay(1000L)
    currentSkip = currentSkip + lastSkip
    getAgentAnnouncementMessages(currentSkip)
}
