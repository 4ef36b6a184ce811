/*
 * Shows one section of the user's account, chosen by a MenuItem passed in the launching intent, as
 * a list of AccountDetail rows in a RecyclerView. onCreate reads the menu and registers the
 * view-model observers, then getAgentData picks a load call by menu id. Results come back through
 * three observers: state carries a whole Account, dataAgent carries a section object, and
 * getRelations carries emergency-contact relations. Each result becomes a row list that replaces
 * the shared items buffer and rebuilds the adapter. For bank information, the account's
 * bank_account drives the edit button and a status banner; the edit button opens a per-section
 * editor, and a RESULT_OK from it reloads the data.
 */
package com.brirotec.app.presentation.page.account.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.view.setColorDrawable
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.AccountDetail
import com.brirotec.app.data.remote.model.Address
import com.brirotec.app.data.remote.model.BankAccount
import com.brirotec.app.data.remote.model.EmergencyContact
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.MandatoryDocs
import com.brirotec.app.data.remote.model.MenuItem
import com.brirotec.app.data.remote.model.OtherData
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.SupportingDoc
import com.brirotec.app.data.remote.model.general.SystemEnum
import com.brirotec.app.databinding.ActivityAccountDetailBinding
import com.brirotec.app.presentation.dialog.PreviewImageDialog
import com.brirotec.app.presentation.page.account.bank.BankInfoEditActivity
import com.brirotec.app.presentation.page.account.edit.address.EditAddressActivity
import com.brirotec.app.presentation.page.account.edit.emergency_contact.EditEmergencyContactActivity
import com.brirotec.app.presentation.page.account.edit.mandatory_docs.EditMandatoryDocsActivity
import com.brirotec.app.presentation.page.account.edit.other_data.EditOtherDataActivity
import com.brirotec.app.presentation.page.account.edit.personal.EditPersonalActivity
import com.brirotec.app.presentation.page.account.edit.supporting_data.EditSupportingDataActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements View.OnClickListener so that onClick receives clicks on the edit container.
 */
class AccountDetailActivity : BaseActivity(), View.OnClickListener {

    private lateinit var viewBinding: ActivityAccountDetailBinding
    private val accountDetailViewModel: AccountDetailViewModel by viewModel()
    var pageTitle = ""
    /**
     * Shared row buffer that refreshData and refreshDataAccount clear and refill before handing it
     * to a new adapter.
     */
    var items: ArrayList<AccountDetail> = arrayListOf()
    lateinit var adapter: AccountDetailAdapter
    /**
     * True only when the menu id is "bank_information"; it enables swipe-to-refresh and the bank
     * handling after each account load.
     */
    private var isBankInfo = false
    /**
     * Last bank account shown; gotoEdit passes it to BankInfoEditActivity, and showBankData reads
     * its isEWallet flag.
     */
    var bankAccount: BankAccount? =null
    /**
     * Last non-null payload from dataAgent, kept so that gotoEdit can cast it to the section's
     * type; until data arrives, those casts yield null.
     */
    private var detailData : Any? = null
    private var menu: MenuItem? = null

    override fun setToolbar(): Toolbar = viewBinding.baseToolbar.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAccountDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // LiveData only delivers to observers once the activity is started, so these callbacks run
        // after onCreate has read the menu below.
        accountDetailViewModel.state.observe(this, ::dataResponse)
        accountDetailViewModel.dataAgent.observe(this, ::dataAgent)
        accountDetailViewModel.loader.observe(this, ::loader)
        // getRelations delivers the relation list and contact pair produced by fetchRelations,
        // which dataAgent triggers for emergency contacts.
        accountDetailViewModel.getRelations().observe(this, ::handleRelations)
        menu = intent.getParcelableExtra(MENU)

        if (menu == null) {
            finish()
        }
        menu?.run {
            pageTitle = title
            // The menu title becomes the toolbar title, and the menu id decides whether the
            // bank-specific flow is used.
            isBankInfo = id == "bank_information"
        }
        setTitleBar()
        setInfo()
        initListener()
        setEditButton()
    }

    private fun setTitleBar() {
        viewBinding.baseToolbar.toolbar.title = pageTitle
        // The edit button starts out enabled; for bank information, showBankData may disable it
        // later.
        toggleEdit(true)
    }

    private fun setEditButton() {
        // The edit button is hidden only for "work_relation"; any other id, including a null menu,
        // keeps it visible.
        viewBinding.linearEdit.setVisible(menu?.id != "work_relation"
        )
    }

    private fun setView() {
        // Each call builds a fresh adapter whose item callback opens PreviewImageDialog with the
        // value the adapter passes; showNow adds the dialog immediately rather than on a later
        // frame.
        adapter = AccountDetailAdapter {
            PreviewImageDialog.newInstance(it, {}, false)
                .showNow(supportFragmentManager, null)
        }
        viewBinding.recyclerViewDetail.adapter = adapter
        adapter.addItem(items)
    }

    private fun initListener() {
        viewBinding.run {
            linearEdit.setOnClickListener(this@AccountDetailActivity)
        }
    }

    private fun setInfo() {
        // The pull gesture is enabled only for bank information, but the refresh listener is
        // attached for every section, and loader still drives the spinner.
        viewBinding.swipeRefresh.isEnabled = isBankInfo
        getAgentData()
        viewBinding.swipeRefresh.setOnRefreshListener {
            getAgentData()
        }
    }

    private fun toggleEdit(isEnable: Boolean) {
        // Disabled uses fixed grey colours, while enabled resolves themed colours through
        // getResFromAttr; linearEdit.isEnabled is set in both branches, so a disabled button also
        // ignores clicks.
        if (!isEnable) {
            viewBinding.linearEdit.background.setColorDrawable(this, R.color.very_light_grey)
            viewBinding.ivIconEdit.drawable.setColorDrawable(this, R.color.light_grey)
            viewBinding.tvEditBank.setTextColor(ContextCompat.getColor(this, R.color.light_grey))
        } else {
            viewBinding.linearEdit.background.setColorDrawable(
                this,
                getResFromAttr(R.attr.colorBgToggleEdit)
            )
            viewBinding.ivIconEdit.drawable.setColorDrawable(
                this,
                getResFromAttr(R.attr.colorIconWithTextToggleEdit)
            )
            viewBinding.tvEditBank.setTextColor(
                ContextCompat.getColor(
                    this,
                    getResFromAttr(R.attr.colorIconWithTextToggleEdit)
                )
            )
        }
        viewBinding.linearEdit.isEnabled = isEnable
    }

    private fun getAgentData() {
        // "required_document", "additional_document", "emergency_contact" and "others_data" load
        // through getDetail with their own id, and "address" uses getAddress. Every other id,
        // including "personal_information", "bank_information", "work_relation" and a null menu,
        // loads the account with getAccount(1).
        when (menu?.id) {
            "required_document",
            "additional_document" -> accountDetailViewModel.getDetail(menu?.id)

            "emergency_contact" -> accountDetailViewModel.getDetail(menu?.id)

            "address" -> accountDetailViewModel.getAddress()

            "others_data" -> accountDetailViewModel.getDetail(menu?.id)

            else -> accountDetailViewModel.getAccount(1)
        }
    }

    /**
     * The three banner helpers share one layout and differ only in background colour, icon and
     * message.
     */
    private fun showAlertSuccess(text: String){
        viewBinding.viewAlertBanner.run {
            this.setVisible(true)
            linearContainer.setBackgroundColor(
                ContextCompat.getColor(
                    this@AccountDetailActivity,
                    R.color.jungle_light
                )
            )
            ivAlertIcon.setImageResource(R.drawable.ic_approved)
            tvAlertContent.text = text
        }
    }

    /**
     * The pending banner always shows the same fixed string, so it takes no text argument.
     */
    private fun showAlertPending(){
        viewBinding.viewAlertBanner.run {
            this.setVisible(true)
            linearContainer.setBackgroundColor(
                ContextCompat.getColor(
                    this@AccountDetailActivity,
                    R.color.yellow_light
                )
            )
            ivAlertIcon.setImageResource(R.drawable.ic_warning_yellow)
            tvAlertContent.text = getString(R.string.bank_info_banner_pending)
        }
    }

    private fun showAlertError(text: String){
        viewBinding.viewAlertBanner.run {
            this.setVisible(true)
            linearContainer.setBackgroundColor(
                ContextCompat.getColor(
                    this@AccountDetailActivity,
                    R.color.very_light_pink_two
                )
            )
            ivAlertIcon.setImageResource(R.drawable.ic_indicator_failed)
            tvAlertContent.text = text
        }
    }

    /**
     * A success whose data is not an Account, including null data, logs the user out. On error,
     * the screen falls back to the account cached in sharedPreferences and reports the error only
     * when nothing is cached.
     */
    private fun dataResponse(resultState: ResultState<*>) {
        when (resultState) {
            is ResultState.Success<*> -> (resultState.data as? Account)?.let {
                saveAccount(it)
            } ?: logout()

            is ResultState.Error -> {
                val account = sharedPreferences.account
                if (account != null) {
                    refreshDataAccount(account)
                    if (isBankInfo) {
                        handleBankInfo(account)
                    }
                } else {
                    handleError(resultState)
                }
            }
            else -> {}
        }
    }

    /**
     * With no bank account, the edit label is filled with fixed counts of 3 and 3, and the banner
     * and button are left as they were.
     */
    private fun handleBankInfo(account: Account) {
        account.bank_account?.let {
            bankAccount = it
            showBankData(it)
        } ?: run {
            viewBinding.tvEditBank.text = getString(R.string.bank_info_edit_change, 3, 3)
        }
    }

    /**
     * Non-null data is dispatched by its runtime type. An EmergencyContact takes a detour through
     * fetchRelations, so its rows arrive later in handleRelations.
     */
    private fun dataAgent(resultState: ResultState<*>) {
        when (resultState) {
            is ResultState.Success<*> -> {
                val data = resultState.data
                if (data != null) {
                    // Saved before dispatch so that gotoEdit can hand it to the editor; null data
                    // below leaves the previous value in place.
                    detailData = data
                    when (data) {
                        is Address -> refreshData(accountDetailViewModel.generateAddress(this, data))
                        is SupportingDoc ->
                            refreshData(
                                accountDetailViewModel.generateSupportingDoc(
                                    this,
                                    data
                                )
                            )

                        is MandatoryDocs ->
                            refreshData(
                                accountDetailViewModel.generateBenefitAndTax(
                                    this,
                                    data
                                )
                            )
                        is EmergencyContact -> accountDetailViewModel.fetchRelations(data)

                        is OtherData ->
                            refreshData(
                                accountDetailViewModel.generateOtherData(
                                    this,
                                    data
                                )
                            )
                        else -> {}
                    }
                } else {
                    // With no data, the generator is chosen by menu id and given null, so the
                    // section still gets its generated rows; if the generator returns none,
                    // refreshData closes the screen.
                    when (menu?.id) {
                        "address" ->
                            refreshData(
                                accountDetailViewModel.generateAddress(
                                    this,
                                    null
                                )
                            )

                        "additional_document" ->
                            refreshData(
                                accountDetailViewModel.generateSupportingDoc(
                                    this,
                                    null
                                )
                            )

                        "others_data" ->
                            refreshData(
                                accountDetailViewModel.generateOtherData(
                                    this,
                                    null
                                )
                            )

                        "emergency_contact" ->
                            accountDetailViewModel.fetchRelations(null)

                        "required_document" ->
                            refreshData(
                                accountDetailViewModel.generateBenefitAndTax(
                                    this,
                                    null
                                )
                            )

                        else -> {}
                    }
                }
            }
            is ResultState.Error -> {
                handleError(resultState)
            }
            else -> {}
        }
    }

    private fun loader(loaderState: LoaderState) {
        when (loaderState) {
            is LoaderState.OnLoading -> {
                // Only OnLoading states matter here; they mirror the loading flag onto the refresh
                // spinner.
                viewBinding.swipeRefresh.isRefreshing = loaderState.isLoading
            }
            else -> {}
        }
    }

    /**
     * Order matters: the edit button is re-enabled before handleBankInfo runs, so the bank status
     * gets the final say. For example, a bank account with kyc_status "pending" ends disabled.
     */
    private fun saveAccount(account: Account) {
        refreshDataAccount(account)
        sharedPreferences.setAccount(account)
        toggleEdit(true)
        if (isBankInfo) {
            handleBankInfo(account)
        }
    }

    /**
     * The rows are selected from the whole account by menu id; an empty selection closes the
     * screen instead of showing an empty list.
     */
    private fun refreshDataAccount(account: Account) {
        items.clear()
        items.addAll(accountDetailViewModel.selectAccountDetail(this, menu?.id, account))
        if (items.isEmpty()) finish() else setView()
    }

    private fun refreshData(list: ArrayList<AccountDetail>) {
        items.clear()
        items.addAll(list)
        if (items.isEmpty()) finish() else setView()
    }

    private fun showBankData(bank: BankAccount) {
        // The button is enabled only when remaining_edit is above zero (null counts as 0) and the
        // status is neither "pending" nor "waiting_to_process". For example, remaining_edit 2 with
        // status "verified" gives enabled, while remaining_edit 0 gives disabled.
        toggleEdit(
            (bank.remaining_edit ?: 0) > 0 && bank.kyc_status != "pending" && bank.kyc_status != "waiting_to_process"
        )
        viewBinding.tvEditBank.text =
            getString(R.string.bank_info_edit_change, bank.remaining_edit, bank.max_edit)

        // Each known status maps to a green, yellow or pink banner with its own message; any other
        // status, including null, hides the banner.
        when(bank.kyc_status) {
            "pending" -> showAlertPending()
            "waiting_to_process" -> showAlertPending()
            "verified" -> showAlertSuccess(getString(R.string.ewallet_info_banner_verified))
            "success" -> showAlertSuccess(getString(R.string.bank_info_banner_success))
            "not_match" -> showAlertError(getString(R.string.bank_info_banner_invalid_name))
            "not_found" -> {
                // Reads the field rather than the parameter; handleBankInfo sets the field to the
                // same object just before calling here.
                val text = if (bankAccount?.isEWallet == true)
                    getString(R.string.ewallet_info_banner_not_found)
                else
                    getString(R.string.bank_info_banner_no_rek_not_found)
                showAlertError(text)
            }
            "active" -> showAlertSuccess(getString(R.string.ewallet_info_banner_active))
            "unverified" -> showAlertError(getString(R.string.ewallet_info_banner_unverified))
            "inactive" -> showAlertError(getString(R.string.ewallet_info_banner_inactive))
            else -> {
                viewBinding.viewAlertBanner.setVisible(false)
            }
        }
    }

    /**
     * Only the edit container is wired to this listener, so every other view is ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            viewBinding.linearEdit -> {
                gotoEdit()
            }
        }
    }

    private fun gotoEdit() {
        // Each section opens its own editor. Supporting-data and emergency-contact editors receive
        // detailData cast with as?, which may be null. Any id not listed, such as "work_relation",
        // does nothing.
        when (menu?.id) {
            "additional_document" ->
                openDetail(
                    EditSupportingDataActivity.generateIntent(
                        this,
                        detailData as? SupportingDoc
                    )
                )

            "address" ->
                openDetail(
                    EditAddressActivity.generateIntent(this)
                )

            "others_data" ->
                openDetail(
                    EditOtherDataActivity.generateIntent(this)
                )

            "personal_information" ->
                openDetail(
                    EditPersonalActivity.generateIntent(this)
                )

            "emergency_contact" ->
                openDetail(
                    EditEmergencyContactActivity.generateIntent(this, detailData as? EmergencyContact)
                )

            "required_document" -> {
                (detailData as? MandatoryDocs)?.also {
                    // The mandatory-docs editor opens only once a MandatoryDocs payload has
                    // loaded; before that, the click does nothing.
                    openDetail(
                        EditMandatoryDocsActivity.generateIntent(
                            this,
                            it
                        )
                    )
                }

            }
            "bank_information" ->
                openDetail(
                    BankInfoEditActivity.generateIntent(this, bankAccount)
                )
        }
    }

    /**
     * Only RESULT_OK triggers a reload through getAgentData; a cancelled edit keeps the rows
     * already shown.
     */
    private fun onResultEdit(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            getAgentData()
        }
    }

    private fun openDetail(intent: Intent) {
        // Uses the BaseActivity startActivity variant with a result callback, which forwards the
        // editor's result code to onResultEdit.
        startActivity(intent) { result ->
            onResultEdit(result.resultCode)
        }
    }

    /**
     * A success with null data is ignored, so the list keeps its previous rows; otherwise the
     * relation list and contact are turned into rows.
     */
    internal fun handleRelations(
        result: ResultState<Pair<List<SystemEnum>, EmergencyContact?>>
    ) {
        when (result) {
            is ResultState.Success -> {
                result.data?.let { (list, emergencyContact) ->
                    refreshData(
                        accountDetailViewModel.generateEmergencyContact(
                            this,
                            emergencyContact,
                            list
                        )
                    )
                }
            }

            is ResultState.Error -> {
                handleError(result)
            }

            else -> {}
        }
    }

    companion object {
        /**
         * The extra key is shared by generateIntent, which writes it, and onCreate, which reads it
         * with getParcelableExtra.
         */
        private const val MENU = "menus"

        /**
         * Callers must use this builder so that the MenuItem is stored under MENU; without it,
         * onCreate finds no menu and closes the screen.
         */
        fun generateIntent(context: Context, menu: MenuItem): Intent {
            return Intent(context, AccountDetailActivity::class.java).apply {
                putExtra(MENU, menu)
            }
        }
    }
}
