package com.brirotec.app.presentation.page.partner.map

import android.location.Location

import androidx.lifecycle.ViewModel

import com.brirotec.app.data.remote.model.partner.toPartnerItemUiModel
import com.brirotec.app.data.repository.PartnerRepository

import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * ViewModel for the Partner Map screen.
 *
 * This class is responsible for:
 * - Managing the screen's state and business logic (MVI/Orbit pattern).
 * - Interacting with the data layer ([PartnerRepository]) to fetch data.
 * - Transforming data from the data layer into UI-ready models.
 * - Posting one-shot events like drawing markers (`DrawMarkers`) or showing error messages (`ShowErrorGeneral`).
 */
class PartnerMapViewModel(
    private val partnerRepository: PartnerRepository,
) : ViewModel(), ContainerHost<PartnerMapState, PartnerMapEffect> {

    override val container = container<PartnerMapState, PartnerMapEffect>(PartnerMapState())

    /**
     * Fetches partner data from the repository and updates the state.
     *
     * @param currentLocation The user's current geographic location.
     * @param radius The radius to fetch partners within.
     * @param limit The maximum number of partners to fetch.
     */
    fun fetchPartners(
        currentLocation: Location,
        radius: Int,
        limit: Int
    ) = intent {
        // Any exception from the loading reduce or the repository call lands in onFailure, so the
        // loading flag is always cleared on both paths.
        runCatching {
            reduce { state.copy(isLoadingGeneral = true) }

            // The pair is ordered longitude first, then latitude; swapping them silently queries
            // the wrong place. Results come back sorted by distance, so the marker order matches
            // nearest-first.
            partnerRepository.getPartners(
                longLat = currentLocation.longitude to currentLocation.latitude,
                limit = limit,
                sort = "distance",
                radius = radius
            )
        }
            .onSuccess { response ->
                val partners = response.data.map { it.toPartnerItemUiModel() }
                // State is reduced before markers are posted, so by the time DrawMarkers is
                // handled the list in state already matches the markers.
                reduce {
                    state.copy(
                        isLoadingGeneral = false,
                        partners = partners
                    )
                }
                postSideEffect(PartnerMapEffect.DrawMarkers(partners.mapNotNull { it.geoLocation }))
            }
            .onFailure {
                reduce { state.copy(isLoadingGeneral = false) }
                // The raw throwable is passed on; turning it into a message is left to whoever
                // collects the effect.
                postSideEffect(PartnerMapEffect.ShowErrorGeneral(it))
            }
    }
}
