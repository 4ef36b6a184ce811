/*
 * Drives the partner filter screen through an Orbit container that holds PartnerFilterState and
 * emits PartnerFilterEffect. Each public method starts an intent: most pass a transformer object
 * built from the query, the refresh flag and this view model, while getLastVisits runs its body
 * inline. The extension builders below run inside an intent's SimpleSyntax scope and read the
 * current state to turn each option list into DropDownValue rows, marking the rows that are
 * already selected. The internal default lists and totals live on the view model, so any
 * transformer built with `this` can reach them between intents.
 */
package com.brirotec.app.presentation.page.partner.filter

import androidx.lifecycle.ViewModel
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.remote.model.Province
import com.brirotec.app.data.remote.model.general.DistrictResponse
import com.brirotec.app.data.remote.model.partner.AssignedAgentsResponse
import com.brirotec.app.data.remote.model.partner.PicPhoneNumberResponse
import com.brirotec.app.presentation.page.job.PartnerUseCase
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class PartnerFilterViewModel(
    internal val partnerUseCase: PartnerUseCase
) : ViewModel(), ContainerHost<PartnerFilterState, PartnerFilterEffect> {

    /**
     * The container starts from a PartnerFilterState built with its default constructor, and every
     * reduce and postSideEffect below goes through it.
     */
    override val container = container<PartnerFilterState, PartnerFilterEffect>(PartnerFilterState())

    /**
     * The per-filter default lists start empty and are mutable and internal, so the transformer
     * objects that receive this view model can reach them across separate intent calls.
     */
    internal var defaultChannelType: List<String> = emptyList()
    internal var defaultStage: List<String> = emptyList()
    internal var defaultAgent: List<AssignedAgentsResponse> = emptyList()
    internal var defaultExternalId: List<String> = emptyList()
    internal var defaultPicPhoneNumber: List<PicPhoneNumberResponse> = emptyList()
    internal var defaultInternalId: List<Int> = emptyList()
    internal var defaultProvince: List<Province> = emptyList()
    internal var defaultCity: List<City> = emptyList()
    internal var defaultDistricts: List<DistrictResponse> = emptyList()
    /**
     * Each per-filter total starts at 1, not 0, until something reassigns it.
     */
    internal var defaultChannelTypeTotal: Int = 1
    internal var defaultStageTotal: Int = 1
    internal var defaultAgentTotal: Int = 1
    internal var defaultExternalIdTotal: Int = 1
    internal var defaultPicPhoneNumberTotal: Int = 1
    internal var defaultInternalIdTotal: Int = 1
    internal var defaultProvinceTotal: Int = 1
    internal var defaultCityTotal: Int = 1
    internal var defaultDistrictsTotal: Int = 1

    /**
     * Each option becomes one row tagged with the ChannelType ref as a string. A row is selected
     * only when it equals selectedChannelType. Its numeric id is the string's hashCode, and a null
     * channelType list yields an empty list.
     */
    internal fun SimpleSyntax<PartnerFilterState, PartnerFilterEffect>.channelTypeDropDownValues(): List<DropDownValue> {
        return this.state.channelType?.map { value ->
            DropDownValue(
                value,
                PartnerFilterDialogType.SingleSelect.ChannelType.ref.toString(),
                (value == this.state.selectedChannelType),
                value.hashCode()
            )
        } ?: emptyList()
    }

    /**
     * Same single-select pattern as channel types, matched by equality against selectedStage and
     * tagged with the Stage ref.
     */
    internal fun SimpleSyntax<PartnerFilterState, PartnerFilterEffect>.stageDropDownValues(): List<DropDownValue> {
        return this.state.stages?.map { value ->
            DropDownValue(
                value,
                PartnerFilterDialogType.SingleSelect.Stage.ref.toString(),
                (value == this.state.selectedStage),
                value.hashCode()
            )
        } ?: emptyList()
    }

    internal fun SimpleSyntax<PartnerFilterState, PartnerFilterEffect>.agentDropDownValues(): List<DropDownValue> {
        // The label joins id and name, so an agent with a null id renders as "- - " followed by
        // the name after toDashIfEmpty. Selection is matched by id, not object equality, and a
        // null selectedAgents counts as nothing selected.
        return this.state.agents?.map { agent ->
            val textDrop = "${agent.id ?: "-"} - ${agent.name.toDashIfEmpty}"
            DropDownValue(
                textDrop,
                PartnerFilterDialogType.MultiSelect.Agent.ref.toString(),
                (this.state.selectedAgents ?: emptyList()).any { it.id == agent.id },
                agent.id
            )
        } ?: emptyList()
    }

    /**
     * A multi-select row is marked when selectedExternalId contains the exact string. A null
     * selection list is treated as empty.
     */
    internal fun SimpleSyntax<PartnerFilterState, PartnerFilterEffect>.externalIdDropDownValues(): List<DropDownValue> {
        return this.state.externalIds?.map { value ->
            DropDownValue(
                value,
                PartnerFilterDialogType.MultiSelect.ExternalId.ref.toString(),
                (this.state.selectedExternalId ?: emptyList()).contains(value),
                value.hashCode()
            )
        } ?: emptyList()
    }

    internal fun SimpleSyntax<PartnerFilterState, PartnerFilterEffect>.picPhoneNumberDropDownValues(): List<DropDownValue> {
        // Selection is matched on phoneNumber alone, while the row id comes from hashCode of the
        // whole response object.
        return this.state.picPhoneNumbers?.map { value ->
            DropDownValue(
                value.phoneNumber.toDashIfEmpty,
                PartnerFilterDialogType.MultiSelect.PicPhoneNumber.ref.toString(),
                (this.state.selectedPicPhoneNumbers ?: emptyList()).any { it.phoneNumber == value.phoneNumber },
                value.hashCode()
            )
        } ?: emptyList()
    }

    /**
     * An internal id serves as both the label (as text) and the row id, so 42 becomes the row "42"
     * with id 42.
     */
    internal fun SimpleSyntax<PartnerFilterState, PartnerFilterEffect>.internalIdDropDownValues(): List<DropDownValue> {
        return this.state.internalIds?.map { value ->
            DropDownValue(
                value.toString(),
                PartnerFilterDialogType.MultiSelect.InternalId.ref.toString(),
                (this.state.selectedInternalId ?: emptyList()).contains(value),
                value
            )
        } ?: emptyList()
    }

    /**
     * A province is selected when its id equals the selected province's id. When nothing is
     * selected, the right side is null and no row matches.
     */
    internal fun SimpleSyntax<PartnerFilterState, PartnerFilterEffect>.provinceDropDownValues(): List<DropDownValue> {
        return this.state.provinces?.map { province ->
            DropDownValue(
                province.name,
                PartnerFilterDialogType.SingleSelect.Province.ref.toString(),
                (province.id == this.state.selectedProvince?.id),
                province.id
            )
        } ?: emptyList()
    }

    /**
     * Cities follow the province rule: rows are matched by id against selectedCity, and the city
     * id becomes the row id.
     */
    internal fun SimpleSyntax<PartnerFilterState, PartnerFilterEffect>.cityDropDownValues(): List<DropDownValue> {
        return this.state.cities?.map { city ->
            DropDownValue(
                city.name,
                PartnerFilterDialogType.SingleSelect.City.ref.toString(),
                (city.id == this.state.selectedCity?.id),
                city.id
            )
        } ?: emptyList()
    }

    /**
     * A null district name becomes an empty label rather than failing. Selection is matched by id
     * against the selectedDistrict list.
     */
    internal fun SimpleSyntax<PartnerFilterState, PartnerFilterEffect>.districtDropDownValues(): List<DropDownValue> {
        return this.state.districts?.map { district ->
            DropDownValue(
                district.name.orEmpty(),
                PartnerFilterDialogType.MultiSelect.Districts.ref.toString(),
                (this.state.selectedDistrict ?: emptyList()).any { it.id == district.id },
                district.id
            )
        } ?: emptyList()
    }

    /**
     * Builds a fixed list of day counts from 2 to 90 inclusive, 89 rows in all. The row marked
     * selected is the one equal to selectedLastVisit.
     */
    internal fun SimpleSyntax<PartnerFilterState, PartnerFilterEffect>.lastVisitDefaultDropDownValues(): List<DropDownValue> {
        return (2..90).map { days ->
            DropDownValue(
                days.toString(),
                PartnerFilterDialogType.SingleSelect.LastVisits.ref.toString(),
                (days == this.state.selectedLastVisit),
                days
            )
        }
    }

    /**
     * Every loader from here through getDistricts follows one shape: it forwards the optional
     * search query, the refresh flag and this view model to its own transformer object.
     */
    fun getChannelType(query: String? = null, isRefresh: Boolean = false) =
        intent(transformer = PartnerFilterViewModelGetChannelTypeClosure(isRefresh, query, this))

    fun getStage(query: String? = null, isRefresh: Boolean = false) =
        intent(transformer = PartnerFilterViewModelGetStageClosure(isRefresh, query, this))

    fun getAgent(query: String? = null, isRefresh: Boolean = false) =
        intent(transformer = PartnerFilterViewModelGetAgentClosure(isRefresh, query, this))

    fun getExternalId(query: String? = null, isRefresh: Boolean = false) =
        intent(transformer = PartnerFilterViewModelGetExternalIdClosure(isRefresh, query, this))

    fun getPicPhoneNumber(query: String? = null, isRefresh: Boolean = false) =
        intent(transformer = PartnerFilterViewModelGetPicPhoneNumberClosure(isRefresh, query, this))

    fun getInternalId(query: String? = null, isRefresh: Boolean = false) =
        intent(transformer = PartnerFilterViewModelGetInternalIdClosure(isRefresh, query, this))

    fun getProvince(query: String? = null, isRefresh: Boolean = false) =
        intent(transformer = PartnerFilterViewModelGetProvinceClosure(isRefresh, query, this))

    fun getCity(query: String? = null, isRefresh: Boolean = false) =
        intent(transformer = PartnerFilterViewModelGetCityClosure(isRefresh, query, this))

    fun getDistricts(query: String? = null, isRefresh: Boolean = false) =
        intent(transformer = PartnerFilterViewModelGetDistrictsClosure(isRefresh, query, this))

    /**
     * Unlike the other loaders, last-visit options come from no source but the fixed local range.
     */
    fun getLastVisits(query: String? = null, isRefresh: Boolean = false) = intent {
        val defaultDropDownValues = lastVisitDefaultDropDownValues()
        // The full default list is reduced into state on every call, before any filtering.
        reduce(PartnerFilterViewModelGetLastVisitsClosure1x1(defaultDropDownValues))
        // A filtered list is posted unless this is a refresh with no query. With a null query and
        // no refresh, orEmpty gives "" and all 89 rows pass. With query "9", only 9, 19, 29
        // through 89, and 90 pass, which is 10 rows. A refresh with an empty query posts nothing.
        if (!query.isNullOrEmpty() || !isRefresh) {
            val filterItems = defaultDropDownValues.filter { value ->
                value.value.contains(query.orEmpty())
            }
            postSideEffect(
                PartnerFilterEffect.CollectFilterItem(
                    filterItems,
                    PartnerFilterDialogType.SingleSelect.LastVisits
                )
            )
        }
    }

    /**
     * The dialog type and this view model are handed to the transformer, so it can use the
     * dropdown builders or the defaults.
     */
    fun showFilterDialog(type: PartnerFilterDialogType) =
        intent(transformer = PartnerFilterViewModelShowFilterDialogClosure(type, this))

    /**
     * The multi-select transformer gets only the chosen rows and the type, not this view model.
     */
    fun updateFilterMultiSelected(selected: List<DropDownValue>, type: PartnerFilterDialogType.MultiSelect) =
        intent(transformer = PartnerFilterViewModelUpdateFilterMultiSelectedClosure(type, selected))

    /**
     * The single-select transformer, unlike the multi-select one, also receives this view model
     * along with the nullable choice.
     */
    fun updateFilterSingleSelected(selected: DropDownValue?, type: PartnerFilterDialogType.SingleSelect) =
        intent(transformer = PartnerFilterViewModelUpdateFilterSingleSelectedClosure(type, this, selected))

    /**
     * Clearing and applying take no arguments, so they work only from the current container state.
     */
    fun clearFilter() =
        intent(transformer = PartnerFilterViewModelClearFilterClosure())

    fun applyFilter() =
        intent(transformer = PartnerFilterViewModelApplyFilterClosure())

    /**
     * A null model is passed through unchanged to the transformer.
     */
    fun setExistingFilter(filterUiModel: PartnerFilterUiModel?) =
        intent(transformer = PartnerFilterViewModelSetExistingFilterClosure(filterUiModel))
}
