/*
 * Handles a request to open a partner filter dialog of a given type inside an Orbit intent. For
 * most dialog types it first resets that filter's option list and total in state. It then fetches
 * the option source for that type from the view model and posts a ShowFilter side effect carrying
 * the options and the type. LastVisits skips the state reset and only supplies its default
 * options.
 */
package com.brirotec.app.presentation.page.partner.filter

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Holds the dialog type and the view model. An instance is the suspend block run by an Orbit
 * intent, so it executes with a SimpleSyntax for PartnerFilterState and PartnerFilterEffect.
 */
internal class PartnerFilterViewModelShowFilterDialogClosure(
    private val type: PartnerFilterDialogType,
    private val model: PartnerFilterViewModel
) : suspend (SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerFilterState, PartnerFilterEffect>) {
        // The two nested receivers let the body call the view model's dropdown functions and
        // Orbit's reduce, state and postSideEffect without qualifiers.
        with(model) {
            with(syntax) {
                // Restore the stored defaults for the chosen filter before listing its options
                val source = when (type) {
                    // The when is used as a value, so it must cover every dialog type; adding a
                    // type needs a branch here, or the code will not compile.
                    PartnerFilterDialogType.SingleSelect.ChannelType -> {
                        // The first three branches pass a separate reducer class to reduce instead
                        // of an inline lambda; each receives the view model.
                        reduce(PartnerFilterViewModelShowFilterDialogListClosure1x1(model))
                        channelTypeDropDownValues()
                    }

                    PartnerFilterDialogType.SingleSelect.Stage -> {
                        reduce(PartnerFilterViewModelShowFilterDialogListClosure1x2(model))
                        stageDropDownValues()
                    }

                    PartnerFilterDialogType.MultiSelect.Agent -> {
                        reduce(PartnerFilterViewModelShowFilterDialogListClosure1x3(model))
                        agentDropDownValues()
                    }

                    // The inline branches share one pattern: copy the stored default list and its
                    // total into state, then return the matching dropdown values. For example,
                    // ExternalId sets externalIds and externalIdsTotal from the model's defaults.
                    PartnerFilterDialogType.MultiSelect.ExternalId -> {
                        reduce {
                            state.copy(
                                externalIds = model.defaultExternalId,
                                externalIdsTotal = model.defaultExternalIdTotal
                            )
                        }
                        externalIdDropDownValues()
                    }

                    PartnerFilterDialogType.MultiSelect.PicPhoneNumber -> {
                        reduce {
                            state.copy(
                                picPhoneNumbers = model.defaultPicPhoneNumber,
                                picPhoneTotal = model.defaultPicPhoneNumberTotal
                            )
                        }
                        picPhoneNumberDropDownValues()
                    }

                    PartnerFilterDialogType.MultiSelect.InternalId -> {
                        reduce {
                            state.copy(
                                internalIds = model.defaultInternalId,
                                internalIdsTotal = model.defaultInternalIdTotal
                            )
                        }
                        internalIdDropDownValues()
                    }

                    PartnerFilterDialogType.SingleSelect.Province -> {
                        reduce {
                            state.copy(
                                provinces = model.defaultProvince,
                                provinceTotal = model.defaultProvinceTotal
                            )
                        }
                        provinceDropDownValues()
                    }

                    PartnerFilterDialogType.SingleSelect.City -> {
                        reduce {
                            state.copy(
                                cities = model.defaultCity,
                                citiesTotal = model.defaultCityTotal
                            )
                        }
                        cityDropDownValues()
                    }

                    PartnerFilterDialogType.MultiSelect.Districts -> {
                        reduce {
                            state.copy(
                                districts = model.defaultDistricts,
                                districtsTotal = model.defaultDistrictsTotal
                            )
                        }
                        districtDropDownValues()
                    }

                    // LastVisits is the only branch that leaves state unchanged.
                    PartnerFilterDialogType.SingleSelect.LastVisits -> lastVisitDefaultDropDownValues()
                }

                // The state reset from the chosen branch is applied before this effect is posted.
                // ArrayList(source) copies the options into a new list, so the effect does not
                // share the list the dropdown function returned.
                postSideEffect(
                    PartnerFilterEffect.ShowFilter(
                        ArrayList(source),
                        type
                    )
                )
            }
        }
    }
}
