/*
 * Forwards each announcement to updateAnnouncementContent, and a null value is forwarded too, so
 * the fragment must handle the case with no announcement.
 */
package com.brirotec.app.presentation.page.job

import androidx.lifecycle.Observer
import com.brirotec.app.data.remote.model.AnnouncementData

/**
 * The message tab's first announcement becomes the home page banner.
 */
class JobFragmentSetupClosure14(
    private val fragment: JobFragment
) : Observer<AnnouncementData?> {
    override fun onChanged(value: AnnouncementData?) {
        fragment.updateAnnouncementContent(value)
    }
}
