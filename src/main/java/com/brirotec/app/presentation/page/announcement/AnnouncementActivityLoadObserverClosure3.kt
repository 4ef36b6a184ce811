/*
 * Wraps AnnouncementActivity.handleUpdateAnnouncementStatus as a bound one-argument function. Each
 * status-update result, a ResultState around BaseResponseData of AnnouncementUpdateResponse, goes
 * to the activity given at construction. The superclass records arity 1, the receiver, the owner
 * class, the name and the signature.
 */
package com.brirotec.app.presentation.page.announcement

import com.brirotec.app.data.remote.model.AnnouncementUpdateResponse
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.ResultState
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to AnnouncementActivity.handleUpdateAnnouncementStatus
internal class AnnouncementActivityLoadObserverClosure3(boundReceiver: Any) :
    FunctionReferenceImpl(
        1,
        boundReceiver,
        AnnouncementActivity::class.java,
        "handleUpdateAnnouncementStatus",
        "handleUpdateAnnouncementStatus(Lcom/brirotec/app/data/remote/model/ResultState;)V",
        0
    ),
    Function1<ResultState<BaseResponseData<AnnouncementUpdateResponse>>, Any?> {
    /**
     * invoke returns Unit, which meets the Any? result type of Function1. The cast to
     * AnnouncementActivity fails with ClassCastException for any other receiver.
     */
    override fun invoke(resultState: ResultState<BaseResponseData<AnnouncementUpdateResponse>>) {
        (this.receiver as AnnouncementActivity).handleUpdateAnnouncementStatus(resultState)
    }
}
