/*
 * Wraps AnnouncementActivity.handleAnnouncement as a one-argument function bound to a stored
 * receiver. Each ResultState of AnnouncementDetail passed to invoke is forwarded to that activity.
 */
package com.brirotec.app.presentation.page.announcement

import com.brirotec.app.data.remote.model.AnnouncementDetail
import com.brirotec.app.data.remote.model.ResultState
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to AnnouncementActivity.handleAnnouncement
internal class AnnouncementActivityLoadObserverClosure2(boundReceiver: Any) :
    FunctionReferenceImpl(
        1, boundReceiver, AnnouncementActivity::class.java, "handleAnnouncement",
        "handleAnnouncement(Lcom/brirotec/app/data/remote/model/ResultState;)V", 0
    ),
    Function1<ResultState<AnnouncementDetail>, Any?> {
    /**
     * The receiver is cast on every call, so a receiver that is not an AnnouncementActivity throws
     * ClassCastException here.
     */
    override fun invoke(resultState: ResultState<AnnouncementDetail>) {
        (this.receiver as AnnouncementActivity).handleAnnouncement(resultState)
    }
}
