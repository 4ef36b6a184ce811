/*
 * Click handler for announcement items that ignores the item and does nothing.
 */
package com.brirotec.app.presentation.page.message

import com.brirotec.app.data.remote.model.AnnouncementData

internal object NoOpAnnouncementClick : Function1<AnnouncementData, Unit> {
    override fun invoke(it: AnnouncementData) = Unit
}
