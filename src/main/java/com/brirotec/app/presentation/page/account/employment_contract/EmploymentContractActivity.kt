/*
 * Shows the employment contract screen, with a registration status panel and a list of contract
 * agents; tapping an agent opens its detail screen. onCreate sets up the views, listeners and
 * LiveData observers before the first fetch, so the results of initialFetch reach their handlers.
 * initialFetch asks the view model for the registration detail and the contract agents, and it
 * runs at start, on pull-to-refresh, and when the detail screen returns RESULT_OK. The privy
 * status in the detail decides which reason, indicator, title and button views are shown. The
 * submit and re-registration buttons close the screen and pass an eligibility flag back to the
 * caller.
 */
package com.brirotec.app.presentation.page.account.employment_contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.ContractWorker
import com.brirotec.app.data.remote.model.PrivyRegistrationDetail
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.ActivityEmploymentContractBinding
import com.brirotec.app.databinding.ItemContractWorkBinding
import com.brirotec.app.presentation.adapter.GenericAdapter
import com.brirotec.app.presentation.adapter.vh.ContractWorkerVH
import com.brirotec.app.presentation.page.account.employment_contract.detail.EmploymentContractDetailActivity
import com.brirotec.app.presentation.page.webView.WebViewActivity

class EmploymentContractActivity : BaseActivity() {

    private val viewBinding : ActivityEmploymentContractBinding by lazy { ActivityEmploymentContractBinding.inflate(layoutInflater)}
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must stay on one thread; that
     * first access is the main-thread call in setupView during onCreate.
     */
    private val viewModel : EmploymentViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        EmploymentContractActivitySpecialInlinedViewModelDefaultClosure2(
            this,
            null,
            EmploymentContractActivitySpecialInlinedViewModelDefaultClosure(this),
            null
        )
    )
    /**
     * The click callback gets the tapped ContractWorker and opens the detail screen with its id.
     * Both data sets are fetched again only when that screen returns RESULT_OK; any other result
     * code leaves the screen unchanged.
     */
    private val contractAdapter = object : GenericAdapter<ContractWorker>({
        startActivity(
            EmploymentContractDetailActivity.newIntent(
                this@EmploymentContractActivity,
                it.id
            )
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK)
                initialFetch()
        }
    }) {

        // attachToParent is false because RecyclerView attaches the row view itself.
        override fun getViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binder = ItemContractWorkBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ContractWorkerVH(binder)
        }

        override fun onBindData(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds only because getViewHolder creates every holder; any other holder
            // type would throw ClassCastException.
            with(holder as ContractWorkerVH) {
                bind(getItem(position))
            }
        }
    }
    /**
     * Holds the registration link; only the "invalid" status sets it, and other statuses keep
     * whatever value is already there.
     */
    private var registrationUrl = ""

    override fun setToolbar(): Toolbar = viewBinding.baseToolbar.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setupToolbarTitle()
        setupView()
        setupViewListener()
        loadObserver()
        // initEmpty must run before initialFetch, so the empty-state texts are set before any
        // result can show that view.
        initEmpty()
        initialFetch()

    }

    private fun initEmpty() = with(viewBinding){
        emptyState.textEmptyTitle.text = getString(R.string.error_state_title_no_data)
        emptyState.textEmptyDesc.text = getString(R.string.error_state_try_again_later)
    }

    private fun setupViewListener()=  with(viewBinding){
        buttonRegistration.setOnClickListener {
            startActivity(WebViewActivity.generateIntent(this@EmploymentContractActivity,false, registrationUrl))
        }

        progress.setOnRefreshListener {
            initialFetch()
        }

        buttonSubmit.setOnClickListener { navigateToOnboarding() }

        buttonReRegistration.setOnClickListener { navigateToOnboarding() }

        clRegistrationStepsContainer.setOnClickListener {
            // A rotation of exactly 270f counts as collapsed. A tap then shows the instructions
            // and turns the arrow to 90f, and the next tap hides them and sets 270f again. Any
            // other starting rotation hides the instructions on the first tap.
            val isExpanded = ivPrivyExpandToggle.rotation == 270f

            constraintPrivyInstruction.visibility = if (isExpanded) VISIBLE else GONE

            if (isExpanded) {
                ivPrivyExpandToggle.rotation = 90f
            } else {
                ivPrivyExpandToggle.rotation = 270f
            }
        }
    }

    /**
     * The two requests go out together, and their results arrive on their own through the
     * observers set in loadObserver, in no set order.
     */
    internal fun initialFetch() {
        getPrivyRegistrationDetail()
        viewModel.getContractAgent()

    }


    private fun setupView()= with(viewBinding) {
        // The block is shown only when the flag is exactly true; a null account or a null flag
        // hides it.
        constraintInternal.visibility = if (viewModel.getAccount()?.isManualContractEligible
            == true
        )    VISIBLE else GONE
        rvContract.adapter = contractAdapter
    }

    private fun isEligibleForContractSigning(): Boolean {
        // A missing account or a missing flag counts as not eligible.
        return viewModel.getAccount()?.isEligibleForContractSigning ?: false
    }

    private fun navigateToOnboarding() {
        val returnIntent = Intent().apply {
            // The result code is always RESULT_OK; the caller must read this extra to learn
            // whether signing is allowed.
            putExtra("is_eligible_for_contract_signing", isEligibleForContractSigning())
        }
        setResult(RESULT_OK,returnIntent)
        finish()
    }


    private fun loadObserver() {
        viewModel.privyRegistrationDetail.observe(this@EmploymentContractActivity, EmploymentContractActivityLoadObserverClosure(this))
        viewModel.contractAgents.observe(this@EmploymentContractActivity) { handleContractAgent(it) }
        viewModel.loader.observe(this@EmploymentContractActivity, EmploymentContractActivityLoadObserverClosure3(this))
    }

    /**
     * The defaults cover a null detail or an unrecognised status: the privy id section shows "-",
     * the reason panel, indicator and submit button stay hidden, and the background stays light
     * pink.
     */
    internal fun handleResponse(it: ResultState<PrivyRegistrationDetail?>)= with(viewBinding) {
        // Only this handler stops the refresh spinner, so a refresh ends when the registration
        // detail arrives, whether or not the agent list has arrived yet.
        viewBinding.progress.isRefreshing = false

        when(it){
            is ResultState.Success -> {
                val data = it.data
                var backgroundColor = ContextCompat.getColor(this@EmploymentContractActivity,R.color.very_light_pink_two)
                var visibleClReasonContainer = false
                var text = ""
                var privyId = "-"
                var reason = ""
                var privyImage = R.drawable.ic_indicator_failed
                var showPrivyImage = false
                var showPrivyTitle = false
                var showPrivy = true
                var isDimissButton = false
                var indicatorShowUp  = false
                var enableRePrivyButton = false
                var showSubmitButton = false
                var isVerified = false

                when(data?.privyStatus) {
                    "verified","registered" ->{
                        backgroundColor = ContextCompat.getColor(this@EmploymentContractActivity,R.color.jungle_light)
                        text = getString(R.string.text_privy_registration_success)
                        privyId = data.privyId?:"-"
                        visibleClReasonContainer = true
                        isVerified = true
                        privyImage = R.drawable.ic_success
                        showPrivyTitle = false
                    }
                    "rejected" ->{
                        text = getString(R.string.text_privy_registration_rejected)
                        // The reasons become a numbered list under a heading. For example,
                        // ["A","B"] gives the heading, then "1. A", then "2. B" on new lines. A
                        // null list leaves reason empty and the text view blank.
                        data.privyRejectReason?.forEachIndexed{ index, str ->
                            reason += if(index == 0) "Alasan penolakan:\n${index+1}. $str" else  "\n${index+1}. $str"
                        }
                        showSubmitButton = true
                        visibleClReasonContainer = true
                        isDimissButton = true
                        showPrivyTitle = true
                        indicatorShowUp = true
                    }
                    "waiting" -> {
                        visibleClReasonContainer = true
                        backgroundColor = ContextCompat.getColor(this@EmploymentContractActivity,R.color.yellow_light)
                        text = getString(R.string.text_privy_registration_waiting)
                        indicatorShowUp = false
                        privyImage = R.drawable.ic_heroicons_outline_refresh
                        showPrivyImage = true
                        showPrivyTitle = false
                    }

                    "invalid" -> {
                        text = getString(R.string.text_privy_registration_invalid)
                        // A null URL becomes an empty string, so the registration button can still
                        // build its intent.
                        registrationUrl = data.registrationWebviewUrl.orEmpty()
                        visibleClReasonContainer = true
                        data.privyRejectReason?.forEachIndexed{ index, str ->
                            reason += if(index == 0) "Alasan penolakan:\n${index+1}. $str" else "\n${index+1}. $str"
                        }
                        // Hiding the privy section here hides the id title, the id field and the
                        // divider below them.
                        showPrivy= false
                        isDimissButton = true
                        enableRePrivyButton = true
                        showPrivyTitle= true
                        indicatorShowUp = true
                    }
                }

                clReasonContainer.isVisible = visibleClReasonContainer
                clReasonContainer.setBackgroundColor(backgroundColor)
                ivIndicator.isVisible = indicatorShowUp
                ivIndicator.setImageResource(privyImage)
                tvTitle.isVisible = showPrivyTitle
                tvTitle.text = text
                // The reason text is shown only for rejected and invalid, the two cases that set
                // this flag.
                tvReason.isVisible = isDimissButton
                tvReason.text = reason
                tvPrivyIdTitle.isVisible = showPrivy
                etPrivyId.isVisible = showPrivy
                etPrivyId.setText(privyId)
                view.isVisible= showPrivy
                clRegistrationStepsContainer.isVisible = enableRePrivyButton
                buttonSubmit.isVisible = showSubmitButton
                // The enabled state follows the account's eligibility flag and does not depend on
                // the status branch above.
                buttonSubmit.isEnabled = isEligibleForContractSigning()
                // The second title is shown for waiting, and for verified or registered; only the
                // verified branch also adds the success icon beside it.
                if (showPrivyImage || isVerified) {
                    tvTitle2.isVisible = true
                    tvTitle2.text = text
                    if (isVerified) {
                        tvTitle2.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.ic_success),null,null, null)
                    }
                }
            }
            is ResultState.Error -> handleError(it)
        }

    }

    private fun handleContractAgent(it: ResultState<BaseResponse<ContractWorker>?>) {
        when(it){
            is ResultState.Success -> {
                // The empty state shows when the response, or its list, is null or empty. The
                // adapter gets new rows only when the response itself is not null.
                viewBinding.emptyState.root.setVisible(it.data?.data.orEmpty().isEmpty())
                it.data?.let {  data ->
                    contractAdapter.setItems(data.data.toMutableList()) }
            }
            is ResultState.Error -> handleError(it)
        }
    }

    private fun getPrivyRegistrationDetail() {
        viewModel.getPrivyRegistrationDetail()
    }


    private fun setupToolbarTitle() {
        viewBinding.baseToolbar.toolbar.title = getString(R.string.title_employment_contract)
        viewBinding.baseToolbar.toolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleText_Bold)
    }




    companion object {
        /**
         * The intent carries no extras; the caller gets its answer from the result set in
         * navigateToOnboarding.
         */
        fun newIntent(context: Context) : Intent = Intent(context, EmploymentContractActivity::class.java
        )

    }
}
