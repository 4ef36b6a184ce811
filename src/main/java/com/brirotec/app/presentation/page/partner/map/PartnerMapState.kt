package com.brirotec.app.presentation.page.partner.map

import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

/**
 * Represents the UI state for the Partner Map screen.
 *
 * This state is managed by the MVI (Model-View-Intent) architecture using Orbit.
 * It holds all the necessary data that the UI needs to render itself at any given time.
 *
 * @property isLoadingGeneral A boolean flag indicating if a general loading indicator should be shown.
 * @property partners The list of [PartnerItemUiModel] to be displayed.
 */
data class PartnerMapState(
    val isLoadingGeneral: Boolean = false,
    val partners: List<PartnerItemUiModel> = emptyList(),
)
