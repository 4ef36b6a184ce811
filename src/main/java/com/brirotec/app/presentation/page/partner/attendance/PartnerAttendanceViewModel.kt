/*
 * Drives a partner attendance screen with Orbit MVI. State lives in one container, and everything
 * the screen must show or do goes out as side effects. The selfie flow is a chain the screen
 * completes through those effects: fetchSessionId gets an upload session and emits UploadSelfie;
 * uploadSelfie uploads the file, reduces the response into state and emits CreateAttendance;
 * createAttendance sends the request type, location, selfie URL and ids to the repository. Each of
 * these three network steps wraps its work in runCatching and follows ShowLoading with HideLoading
 * on both success and failure.
 */
package com.brirotec.app.presentation.page.partner.attendance

import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.brirotec.app.core.extension.data_type.isNullOrDefault
import com.brirotec.app.core.extension.data_type.toDefault
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.repository.PartnerRepository
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType.Companion.orUndefined
import com.brirotec.app.presentation.page.partner.data.PartnerNewLocation
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class PartnerAttendanceViewModel(
    private val partnerRepository: PartnerRepository,
    private val uploadFileUseCase: UploadFileUseCase,
) : ViewModel(), ContainerHost<PartnerAttendanceState, PartnerAttendanceEffect> {

    /**
     * The container starts from a default PartnerAttendanceState, and every intent below reads and
     * reduces this one state.
     */
    override val container: Container<PartnerAttendanceState, PartnerAttendanceEffect> =
        container(PartnerAttendanceState())

    /**
     * The intent data is passed to a transformer that runs as an Orbit intent on the container.
     */
    fun setIntentData(intent: PartnerAttendanceIntent) {
        intent(transformer = PartnerAttendanceViewModelSetIntentDataClosure(intent))
    }

    fun setPartnerNewLocation(data: PartnerNewLocation?) {
        intent(transformer = PartnerAttendanceViewModelSetPartnerNewLocationClosure(data))
    }

    /**
     * Builds the request entirely from current state, so the location, the selfie URL and the
     * intent data must already be set before this is called.
     */
    fun createAttendance() {
        intent {
            runCatching {
                postSideEffect(PartnerAttendanceEffect.ShowLoading)
                val requestType =
                    state.intent.requestType.orUndefined()
                val selfieUrl = state.selected.selfieUrl
                val lng = state.selected.location?.longitude
                val lat = state.selected.location?.latitude
                val partnerId = state.intent.partner?.id.toDefault()
                // An update request id for which isNullOrDefault(-1) is true is sent as null, not
                // passed through.
                val partnerUpdateRequestId =
                    state.partnerNewLocation?.partnerUpdateRequestId
                        .takeIf { !it.isNullOrDefault(-1) }
                // A value of -1 marks no attendance id: -1 is sent as null, while 42 is sent as
                // 42.
                val partnerAttendanceId = state.intent.partnerAttendanceId.takeIf { it != -1 }

                return@runCatching partnerRepository.agentCreatePartnerAttendance(
                    requestType,
                    lat,
                    lng,
                    selfieUrl,
                    partnerId,
                    partnerUpdateRequestId,
                    partnerAttendanceId,
                )
            }
                .onSuccess {
                    postSideEffect(PartnerAttendanceEffect.HideLoading)
                    // Branches on the raw request type in state, not on the orUndefined value sent
                    // above. Only CheckIn and CheckOut emit a success effect; the other types just
                    // hide the loading indicator.
                    when (state.intent.requestType) {
                        PartnerAttendanceRequestType.CheckIn -> {
                            // The repository result travels with snapshots of the partner, the
                            // selection, the intent and the new-location data, so the receiver
                            // needs no further state lookup.
                            postSideEffect(
                                PartnerAttendanceEffect.SuccessCheckIn(
                                    state.intent.partner,
                                    state.selected,
                                    state.intent,
                                    it,
                                    state.partnerNewLocation,
                                )
                            )
                        }
                        PartnerAttendanceRequestType.CheckOut -> {
                            postSideEffect(PartnerAttendanceEffect.SuccessCheckOut)
                        }
                        PartnerAttendanceRequestType.AddNewPartner -> {
                        }
                        PartnerAttendanceRequestType.Undefined -> {
                        }
                        else -> {
                        }
                    }
                }
                .onFailure {
                    // Hiding the loading indicator first keeps it from staying open after an
                    // error; the caught exception is wrapped in ResultState.Error.
                    postSideEffect(PartnerAttendanceEffect.HideLoading)
                    postSideEffect(PartnerAttendanceEffect.ShowError(ResultState.Error(exception = it)))
                }
        }
    }

    fun navigate() {
        intent(transformer = PartnerAttendanceViewModelNavigateClosure())
    }

    /**
     * The location and the optional new-location data are handed to the transformer together, as
     * one intent.
     */
    fun handleLocationResult(location: LatLng?, partnerNewLocation: PartnerNewLocation?) {
        intent(transformer = PartnerAttendanceViewModelHandleLocationResultClosure(location, partnerNewLocation))
    }

    /**
     * Does no upload itself; selfiePath and thumbnail are only forwarded in the UploadSelfie
     * effect.
     */
    fun fetchSessionId(selfiePath: String, thumbnail: String) {
        intent {
            runCatching {
                postSideEffect(PartnerAttendanceEffect.ShowLoading)
                uploadFileUseCase.getSessionId()
            }
                .onFailure {
                    postSideEffect(PartnerAttendanceEffect.HideLoading)
                    postSideEffect(
                        PartnerAttendanceEffect.ShowError(ResultState.Error(exception = it))
                    )
                }
                .onSuccess { responseState ->
                    postSideEffect(PartnerAttendanceEffect.HideLoading)
                    // isSuccessful is true only for an HTTP 2xx response. If the body or its
                    // sessionId is missing, the id falls back to an empty string and the upload is
                    // still requested.
                    if (responseState.isSuccessful) {
                        val sessionId = responseState.body()?.sessionId ?: ""
                        reduce(PartnerAttendanceViewModelFetchSessionIdClosure1x2x1(sessionId))
                        postSideEffect(
                            PartnerAttendanceEffect.UploadSelfie(
                                sessionId,
                                selfiePath,
                                thumbnail,
                            )
                        )
                    } else {
                        // On a non-2xx response the error carries the HTTP code and the raw error
                        // body instead of an exception, and no UploadSelfie is emitted.
                        postSideEffect(
                            PartnerAttendanceEffect.ShowError(
                                ResultState.Error(
                                    errorCode = responseState.code(),
                                    data = responseState.errorBody(),
                                ),
                            )
                        )
                    }
                }
        }
    }

    fun uploadSelfie(sessionId: String, selfiePath: String, thumbnail: String?) {
        intent {
            runCatching {
                postSideEffect(PartnerAttendanceEffect.ShowLoading)
                // first() takes only the first emission of the upload flow and then cancels
                // collection. A flow that completes without emitting throws
                // NoSuchElementException, which the failure branch reports.
                uploadFileUseCase.uploadFileFlow(
                    sessionId,
                    selfiePath,
                    thumbnail,
                ).first()
            }
                .onFailure {
                    postSideEffect(PartnerAttendanceEffect.HideLoading)
                    postSideEffect(
                        PartnerAttendanceEffect.ShowError(ResultState.Error(exception = it))
                    )
                }
                .onSuccess { response ->
                    postSideEffect(PartnerAttendanceEffect.HideLoading)
                    reduce(PartnerAttendanceViewModelUploadSelfieClosure1x2x1(response))
                    // State is read after the reduce above, so CreateAttendance carries the selfie
                    // URL and location as they stand once the upload response has been applied.
                    postSideEffect(
                        PartnerAttendanceEffect.CreateAttendance(
                            selfieUrl = state.selected.selfieUrl,
                            latitude = state.selected.location?.latitude,
                            longitude = state.selected.location?.longitude
                        )
                    )
                }
        }
    }

    /**
     * The selfie path and thumbnail are handed to a transformer run as an Orbit intent.
     */
    fun handleSelfieResult(selfiePath: String, thumbnail: String) {
        intent(transformer = PartnerAttendanceViewModelHandleSelfieResultClosure(selfiePath, thumbnail))
    }
}
