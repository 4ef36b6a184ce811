/*
 * Collects a partner filter through a dialog per filter field and returns it to the caller.
 * onCreate starts observing view model effects, seeds the view model with the incoming filter, and
 * prefetches the unfiltered lists except city and districts. The screen's actions go to the view
 * model, which answers with effects: ShowFilter opens a DropDownDialog, CollectFilterItem feeds
 * newly loaded options into it, and ApplyFilter ends the activity with the result. The activity
 * tracks the one open dialog, its list type and its search text. The dialog's search, scroll and
 * dismiss callbacks use that state to pick the loader in loadOptions.
 */
package com.brirotec.app.presentation.page.partner.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.brirotec.app.core.base.ErrorHandlerImpl
import com.brirotec.app.core.extension.data_type.handleThrowable
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.dialog.DropDownDialog
import com.brirotec.app.presentation.dialog.DropDownDialogInterface
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

/**
 * The partner list's filter: opened from the partner list with the filter in use, it hands the chosen
 * filter back under [EXTRA_FILTER] with RESULT_OK. Each filter's options open in a dropdown that
 * searches and pages through the view model.
 */
class PartnerFilterActivity : AppCompatActivity(), DropDownDialogInterface {

    private val viewModel by viewModel<PartnerFilterViewModel>()
    private val errorHandler by lazy { ErrorHandlerImpl(this) }
    /**
     * The dialog being shown and its list type. Each ShowFilter replaces them and onDismiss clears
     * them, so only the latest dialog receives loaded options.
     */
    private var dropDown: DropDownDialog? = null
    private var dropDownType: PartnerFilterDialogType? = null
    /**
     * The open dialog's search text, or null when there is none. It is reset on each showFilter,
     * so a new dialog does not page with the previous dialog's text.
     */
    private var query: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Effects are collected with this activity as the lifecycle owner.
        viewModel.observe(this, sideEffect = PartnerFilterActivityOnCreateClosure2(this))
        // The incoming filter may be null when generateIntent was given none. It reaches the view
        // model before any list is requested.
        viewModel.setExistingFilter(intent.getParcelableExtra(EXTRA_FILTER))
        // An unfiltered first page of each list is what its dropdown opens on (the view model keeps it as the
        // default); cities and districts follow the chosen province and city.
        viewModel.getChannelType(isRefresh = true)
        viewModel.getStage(isRefresh = true)
        viewModel.getAgent(isRefresh = true)
        viewModel.getExternalId(isRefresh = true)
        viewModel.getPicPhoneNumber(isRefresh = true)
        viewModel.getInternalId(isRefresh = true)
        viewModel.getProvince(isRefresh = true)
        // The screen reads the collected state on each recomposition. Its apply, clear and
        // open-dialog actions go straight to the view model.
        setContent {
            PartnerFilterScreen(
                state = viewModel.collectAsState().value,
                onBackPressed = ::onBackPressed,
                applyFilter = viewModel::applyFilter,
                clearFilter = viewModel::clearFilter,
                openFilterDialog = viewModel::showFilterDialog
            )
        }
    }

    /**
     * CollectFilterItem only reaches the open dialog when its type matches. For example, the Agent
     * page prefetched in onCreate arrives while no dialog is open (dropDownType null), so it is
     * dropped. An Agent page arriving after the user switched to Stage is dropped too. Errors are
     * wrapped in a ResultState.Error so the shared handler can process them.
     */
    internal fun handleSideEffect(effect: PartnerFilterEffect) {
        when (effect) {
            is PartnerFilterEffect.ShowFilter -> showFilter(effect.items, effect.type)
            is PartnerFilterEffect.CollectFilterItem -> if (effect.type == dropDownType) dropDown?.setData(ArrayList(effect.items))
            is PartnerFilterEffect.ApplyFilter -> {
                // The filter goes back under the key it arrived on. PartnerListActivity's
                // filterResult reads it only when the result is RESULT_OK.
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_FILTER, effect.filter))
                finish()
            }
            is PartnerFilterEffect.Error -> ResultState.Error(exception = effect.throwable).handleThrowable(errorHandler)
        }
    }

    /**
     * A single-select type gives a single-choice dialog, whose callback passes only the first
     * selected option, or null if none is selected. A multi-select type passes every selected
     * option.
     */
    private fun showFilter(items: ArrayList<com.brirotec.app.data.remote.model.DropDownValue>, type: PartnerFilterDialogType) {
        dropDownType = type
        query = null
        dropDown = DropDownDialog(this, isSingleChoice = type is PartnerFilterDialogType.SingleSelect) { selected ->
            when (type) {
                is PartnerFilterDialogType.SingleSelect -> viewModel.updateFilterSingleSelected(selected.firstOrNull { it.isSelected }, type)
                is PartnerFilterDialogType.MultiSelect -> viewModel.updateFilterMultiSelected(selected.filter { it.isSelected }, type)
            }
        }.also {
            // This activity receives the dialog's search, end-of-scroll and dismiss events.
            it.listener = this
            it.show(list = items, requestCode = type.ref)
        }
    }

    /** The open dropdown's options: a new query starts from the first page. */
    private fun loadOptions(isRefresh: Boolean) {
        // Each list type maps to its own loader, called with the stored query. With no dialog
        // tracked (type null, as after onDismiss), nothing loads.
        when (dropDownType) {
            PartnerFilterDialogType.SingleSelect.ChannelType -> viewModel.getChannelType(query, isRefresh)
            PartnerFilterDialogType.SingleSelect.Stage -> viewModel.getStage(query, isRefresh)
            PartnerFilterDialogType.MultiSelect.Agent -> viewModel.getAgent(query, isRefresh)
            PartnerFilterDialogType.MultiSelect.ExternalId -> viewModel.getExternalId(query, isRefresh)
            PartnerFilterDialogType.MultiSelect.PicPhoneNumber -> viewModel.getPicPhoneNumber(query, isRefresh)
            PartnerFilterDialogType.MultiSelect.InternalId -> viewModel.getInternalId(query, isRefresh)
            PartnerFilterDialogType.SingleSelect.Province -> viewModel.getProvince(query, isRefresh)
            PartnerFilterDialogType.SingleSelect.City -> viewModel.getCity(query, isRefresh)
            PartnerFilterDialogType.MultiSelect.Districts -> viewModel.getDistricts(query, isRefresh)
            PartnerFilterDialogType.SingleSelect.LastVisits -> viewModel.getLastVisits(query, isRefresh)
            null -> Unit
        }
    }

    /**
     * The query is kept so later pages stay filtered. For example, after searching "ab", scrolling
     * to the bottom calls loadOptions(false) with "ab" still set.
     */
    override fun onSearch(query: String) {
        this.query = query
        loadOptions(true)
    }

    /**
     * Loads the next page of the open list with the same query, without refreshing.
     */
    override fun onBottomOfScroll() = loadOptions(false)

    /**
     * The query is not cleared here; the next showFilter resets it.
     */
    override fun onDismiss() {
        dropDown = null
        dropDownType = null
    }

    companion object {
        const val EXTRA_FILTER = "filter"

        fun generateIntent(context: Context, filter: PartnerFilterUiModel?): Intent =
            Intent(context, PartnerFilterActivity::class.java).putExtra(EXTRA_FILTER, filter)
    }
}
