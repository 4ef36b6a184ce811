/*
 * Callback that forwards each announcement ResultState unchanged to the fragment's
 * handleAnnouncements, with no logic of its own.
 */
package com.brirotec.app.presentation.page.message

import com.brirotec.app.data.remote.model.Announcement
import com.brirotec.app.data.remote.model.ResultState

internal class HandleAnnouncementsObserver(
    private val fragment: MessageFragment
) : Function1<ResultState<Announcement>, Unit> {
    override fun invoke(result: ResultState<Announcement>) {
        fragment.handleAnnouncements(result)
    }
}
