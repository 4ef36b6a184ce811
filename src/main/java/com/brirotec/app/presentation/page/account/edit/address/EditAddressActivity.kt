/*
 * Lets the user edit an address by picking a province, city and district from searchable dialog
 * dropdowns, typing a free-text address and submitting it. The activity observes an Orbit view
 * model: each emitted state redraws the dropdown lists, the selections and the loading dialog, and
 * side effects report errors or a successful update. User actions flow back as view model calls,
 * and the address load starts from setView once observation is registered. Pressing back asks for
 * confirmation only when the view model reports changed data.
 */
package com.brirotec.app.presentation.page.account.edit.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.data.mapper.toDropDown
import com.brirotec.app.data.mapper.toDropdownModel
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.ActivityEditAddressBinding
import com.brirotec.app.presentation.dialog.GeneralSplitButtonDialog
import com.brirotec.app.presentation.widget.DropdownType
import com.brirotec.app.presentation.widget.BrirotecDropdownModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

class EditAddressActivity : BaseActivity(), View.OnClickListener {
    private lateinit var viewBinding: ActivityEditAddressBinding
    override fun setToolbar(): Toolbar = viewBinding.baseToolbar.toolbar
    internal val editAddressViewModel: EditAddressViewModel by viewModel()
    /**
     * Built with this activity as its context and shown only from confirmationBack.
     */
    private val leaveBackConfirmationDialog = GeneralSplitButtonDialog(this)

    // The address field is filled from the loaded data only once
    private var isFirstLoad = true

    companion object {
        fun generateIntent(context: Context): Intent =
            Intent(context, EditAddressActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityEditAddressBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Registered before setView calls getAddress, so the states and effects from that first
        // load reach handleState and handleSideEffect.
        editAddressViewModel.observe(
            lifecycleOwner = this,
            state = ::handleState,
            sideEffect = ::handleSideEffect
        )

        setView()
    }

    private fun handleState(state: EditAddressViewState) {
        // The dialog stays up while any of the four loading flags is true and is hidden only when
        // all are false.
        if (state.isLoading || state.isLoadingProvince || state.isLoadingCity || state.isLoadingDistrict) {
            getLoadingDialog().showDialog()
        } else {
            getLoadingDialog().hideDialog()
        }

        viewBinding.apply {
            // The lists are replaced on every state emission; districts go through a different
            // mapper from provinces and cities.
            dropProvince.values = state.provinces.toDropDown()
            dropCity.values = state.cities.toDropDown()
            dropDistrict.values = state.districts.toDropdownModel()

            // A null id leaves the dropdown's current selection as it is, and a missing name
            // becomes an empty title; for example, an id of 31 with no name gives a model with id
            // 31 and blank titles.
            state.selectedProvinceId?.let {
                val model = BrirotecDropdownModel(
                    id = it.toInt(),
                    title = state.selectedProvinceName ?: "",
                    titleOnSelected = state.selectedProvinceName ?: ""
                )
                dropProvince.selectedValue = model
            }
            state.selectedCityId?.let {
                val model = BrirotecDropdownModel(
                    id = it.toInt(),
                    title = state.selectedCityName ?: "",
                    titleOnSelected = state.selectedCityName ?: ""
                )
                dropCity.selectedValue = model
            }
            state.selectedDistrictId?.let {
                val model = BrirotecDropdownModel(
                    id = it.toInt(),
                    title = state.selectedDistrictName ?: "",
                    titleOnSelected = state.selectedDistrictName ?: ""
                )
                dropDistrict.selectedValue = model
            }
        }

        // Only the first state that carries an address fills the field, so later emissions don't
        // overwrite what the user has typed; the flag is cleared even when the address text is
        // null.
        if (isFirstLoad && state.address != null) {
            state.address.address?.let {
                viewBinding.etDomisiliAddress.setText(it)
            }
            isFirstLoad = false
        }
    }

    private fun handleSideEffect(sideEffect: EditAddressEffect) {
        when (sideEffect) {
            is EditAddressEffect.ErrorGeneral -> {
                // Wraps the error in ResultState.Error so the base activity's handleError can
                // process it.
                handleError(ResultState.Error(exception = sideEffect.error))
            }

            EditAddressEffect.SuccessUpdateAddress -> {
                // If getErrorStateDialog returns null, nothing runs, so no result is set and the
                // activity stays open.
                getErrorStateDialog()?.showSuccessSubmit {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun setView() {
        viewBinding.baseToolbar.toolbar.title = getString(R.string.account_address)
        initListener()
        // Replaces the default back behaviour; with unchanged data the screen simply finishes.
        onBackPressedDispatcher.addCallback {
            if (editAddressViewModel.isChangeData()) {
                confirmationBack()
            } else {
                finish()
            }
        }
        editAddressViewModel.getAddress()
    }

    private fun initListener() {
        with(viewBinding) {
            dropProvince.apply {
                dropdownType = DropdownType.DIALOG
                limitShowSearchBar = 0
                onItemSelected {
                    // Choosing a province clears the city and district selections in the view
                    // before the view model hears of the new province.
                    dropCity.selectedValue = null
                    dropDistrict.selectedValue = null
                    editAddressViewModel.selectProvince(it)
                }
                onDismiss {
                    // Closing the dialog reloads the province list with isRefresh set.
                    editAddressViewModel.getProvince(isRefresh = true)
                }
                onBottomOfScroll {
                    // Bottom-of-scroll requests reuse the view model's lastQuery, which the
                    // province and city dropdowns share.
                    editAddressViewModel.getProvince(
                        query = editAddressViewModel.lastQuery
                    )
                }
                onSearch {
                    editAddressViewModel.getProvince(it)
                }
            }

            dropCity.apply {
                dropdownType = DropdownType.DIALOG
                limitShowSearchBar = 0
                onItemSelected {
                    // A new city clears only the district selection.
                    dropDistrict.selectedValue = null
                    editAddressViewModel.selectCity(it)
                }
                onDismiss {
                    editAddressViewModel.getCity(isRefresh = true)
                }
                onBottomOfScroll {
                    editAddressViewModel.getCity(
                        query = editAddressViewModel.lastQuery
                    )
                }
                onSearch {
                    editAddressViewModel.getCity(it)
                }
            }

            dropDistrict.apply {
                dropdownType = DropdownType.DIALOG
                limitShowSearchBar = 0
                onItemSelected {
                    editAddressViewModel.selectDistrict(it)
                }
                onDismiss {
                    // Unlike the province and city dropdowns, closing this one calls getDistrict
                    // without a refresh flag, and the district list has no bottom-of-scroll
                    // loading.
                    editAddressViewModel.getDistrict()
                }
                onSearch {
                    editAddressViewModel.getDistrict(it)
                }
            }

            // Sends every edit of the address text to the view model.
            etDomisiliAddress.onChange { editAddressViewModel.onDomicileValueChange(it) }
            buttonSubmit.setOnClickListener(this@EditAddressActivity)
        }
    }

    private fun confirmationBack() {
        leaveBackConfirmationDialog.leaveConfirmationAccount {
            finish()
        }
    }

    private fun saveAddress() {
        // Shown here directly; handleState hides it once a state arrives with all loading flags
        // false.
        getLoadingDialog().showDialog()
        editAddressViewModel.updateAgentAddress()
    }

    override fun onClick(v: View?) {
        when (v) {
            // Only the submit button is handled; clicks from any other view do nothing.
            viewBinding.buttonSubmit -> saveAddress()
        }
    }
}
