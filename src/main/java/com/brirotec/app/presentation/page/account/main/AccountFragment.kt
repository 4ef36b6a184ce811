/*
 * Shows the signed-in user's account screen inside DashboardActivity. On start it wires observers
 * on AccountViewModel, click listeners and pull-to-refresh, then requests the account, shows the
 * app version, records a page-load event and fills the menu list. Account results come back
 * through the state LiveData: a success is stored in shared preferences and then rendered, while
 * an error falls back to the stored account and is reported only when nothing is stored. Logout
 * goes through a warning first when the view model reports pending local submissions.
 */
package com.brirotec.app.presentation.page.account.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.core.constants.TrackingCons
import com.brirotec.app.core.extension.data_type.getResFromAttr
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.MenuItem
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.DialogConnectionErrorBinding
import com.brirotec.app.databinding.FragmentAccountBinding
import com.brirotec.app.presentation.page.account.additional_data.AdditionalDataActivity
import com.brirotec.app.presentation.page.account.detail.AccountDetailActivity
import com.brirotec.app.presentation.page.account.detail.employee_data.EmployeeDataActivity
import com.brirotec.app.presentation.page.account.detail.personalinfo.PersonalInfoActivity
import com.brirotec.app.presentation.page.account.pay_slip.PaySlipActivity
import com.brirotec.app.presentation.page.dashboard.DashboardActivity
import com.brirotec.app.presentation.page.webView.WebViewActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the single click listener for the logout button and the three web-link rows, and onClick
 * dispatches by which binding view was tapped.
 */
class AccountFragment : BaseFragment(R.layout.fragment_account), View.OnClickListener {

    private val viewBinding: FragmentAccountBinding by viewBinding(FragmentAccountBinding::bind)
    private val accountViewModel: AccountViewModel by viewModel()
    /**
     * The cast runs on first use and throws ClassCastException if the host is not a
     * DashboardActivity; only the employment-contract route uses it.
     */
    private val parentActivity by lazy { activity as DashboardActivity }
    /**
     * Set by showDataAccount, whether the account came from the network or from the stored copy.
     */
    private var account: Account? = null

    /**
     * Stays 0 until haveLocalSubmission first emits, so a logout tap before that goes straight to
     * logout without the warning dialog.
     */
    private var countLocalSubmission = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setup()
    }

    override fun onClick(v: View?) {
        with(viewBinding) {
            // A view that is not listed here is ignored.
            when (v) {
                buttonLogout -> {
                    logoutAccount()
                }
                layoutInformationCenter -> {
                    informationCenters()
                }
                layoutTermsConditions -> {
                    termsConditions()
                }
                layoutPrivacyPolicy -> {
                    privacyPolicy()
                }
            }
        }
    }

    override fun onDialogResponse(requestCode: Int) {
        super.onDialogResponse(requestCode)
        // Re-requests the account only for GET_ACCOUNT, the same request code that getAccount
        // passes to the view model.
        if (requestCode == GET_ACCOUNT) {
            getAccount()
        }
    }

    private fun setup() {
        // Tying the observers to viewLifecycleOwner detaches them when the view is destroyed, so
        // callbacks never touch a dead binding.
        accountViewModel.loadingLogout.observe(viewLifecycleOwner) {
            handleLoadingLogout(it)
        }
        accountViewModel.state.observe(viewLifecycleOwner) {
            dataResponse(it)
        }
        accountViewModel.loader.observe(viewLifecycleOwner) {
            loader(it)
        }
        accountViewModel.haveLocalSubmission.observe(viewLifecycleOwner) {
            countLocalSubmission = it
        }

        viewBinding.apply {
            buttonLogout.setOnClickListener(this@AccountFragment)
            layoutPrivacyPolicy.setOnClickListener(this@AccountFragment)
            layoutTermsConditions.setOnClickListener(this@AccountFragment)
            layoutInformationCenter.setOnClickListener(this@AccountFragment)

            refreshPage.setColorSchemeResources(R.color.blue)
            // Hides the swipe spinner at once and shows progressBar instead, which also disables
            // swiping until the loader reports it has finished.
            refreshPage.setOnRefreshListener {
                setAnimationRefreshPage()
                getAccount()
            }
        }

        getAccount()
        showAppVersion()
        eventAccount()
        setupMenuAdapter()
    }

    private fun handleLoadingLogout(isLoading: Boolean) {
        if (isLoading) showLoadingDialog() else hideLoadingDialog()
    }

    /**
     * Lazy, so it is first built in setupMenuAdapter after menus is filled. The callback gets a
     * row position and routes by that row's id, and any unknown id opens the generic detail screen
     * with the whole MenuItem.
     */
    private val accountMenuAdapter by lazy {
        AccountMenuAdapter(menus) {
            when (menus[it].id) {
                "work_relation" -> navigateToEmployeeData()
                "payslip" -> navigateToPaySlip()
                "additional_data" -> navigateToAdditionalData()
                "employment_contract" -> navigateToEmpoymentContract()
                "personal_information" -> PersonalInfoActivity.startActivity(requireContext())
                else -> {
                    navigateToDetail(menus[it])
                }
            }
        }
    }

    /**
     * The adapter holds this same list instance, so setupMenuAdapter refills it in place rather
     * than assigning a new list.
     */
    var menus = arrayListOf<MenuItem>()

    private fun setupMenuAdapter() {
        with(viewBinding.rvAccountMenu) {
            // Clearing first keeps repeated setup calls from duplicating rows.
            menus.clear()
            menus.addAll(accountViewModel.getAccountMenu(requireContext()))
            adapter = accountMenuAdapter
        }
        // A full refresh, since the whole list content was replaced.
        accountMenuAdapter.notifyDataSetChanged()
    }

    private fun navigateToEmpoymentContract() {
        parentActivity.navigateToEmploymentContract()
    }

    private fun navigateToAdditionalData() {
        startActivity(AdditionalDataActivity.newIntent(requireContext()))
    }

    private fun navigateToEmployeeData() {
        startActivity(EmployeeDataActivity.provideIntent(requireContext()))
    }

    private fun getAccount() {
        // Refreshes the local-submission count along with the account, so the logout gate follows
        // the latest count.
        accountViewModel.getLocalSubmission()
        accountViewModel.getAccount(GET_ACCOUNT)
    }

    private fun logoutAccount() {
        // For example, with a count of 3 the dialog title shows "3" and the user can either sync
        // or log out anyway.
        if (countLocalSubmission > 0) {
            haveLocalSubmissionDialog()
        } else {
            accountViewModel.logout()
        }
    }

    private fun haveLocalSubmissionDialog() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val dialogViewBinding =
            DialogConnectionErrorBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(dialogViewBinding.root)
        dialogViewBinding.imageDialog.setImageResource(R.drawable.ic_triangle_waring_red)
        dialogViewBinding.textDialogTitle.text =
            getString(R.string.dialog_logout_local_data_alert_title, countLocalSubmission.toString())
        dialogViewBinding.textDialogDesc.text = getString(R.string.dialog_logout_local_data_alert_desc)
        bottomSheetDialog.show()
        // Expands the sheet around the dialog content; it is called after show().
        bottomSheetDialog.fullExpanded(dialogViewBinding.root)

        dialogViewBinding.buttonAction.text = getString(R.string.text_synchronize_now)
        // The sync choice switches the dashboard to history and closes the sheet without logging
        // out.
        dialogViewBinding.buttonAction.setOnClickListener {
            navToHistory()
            bottomSheetDialog.dismiss()
        }

        dialogViewBinding.buttonAction2.apply {
            setVisible(true)
            text = getString(R.string.text_logout)
            setOnClickListener {
                // Logs out even though local submissions are still pending.
                accountViewModel.logout()
                bottomSheetDialog.dismiss()
            }
        }
    }

    // Asks the dashboard to switch to the history tab
    private fun navToHistory() {
        val intent = Intent("dashboard")
        intent.putExtra("fragment", "history")
        // LocalBroadcastManager delivers the broadcast only inside this app process.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    private fun loader(loaderState: LoaderState) {
        // Only OnLoading changes the progress bar; other loader states are ignored.
        if (loaderState is LoaderState.OnLoading) {
            setProgressBar(loaderState.isLoading)
        }
    }

    private fun dataResponse(resultState: ResultState<*>) {
        when (resultState) {
            is ResultState.Success -> {
                // A success whose payload is not an Account triggers the logout() inherited from
                // BaseFragment instead of rendering.
                when (val data = resultState.data) {
                    is Account -> {
                        saveAccount(data)
                    }
                    else -> {
                        logout()
                    }
                }
            }
            is ResultState.Error -> {
                // Falls back to the copy stored by saveAccount, so an offline refresh still shows
                // the last known account.
                val account = getSharedPreferences().account
                if (account != null) {
                    showDataAccount(account)
                } else {
                    handleError(resultState)
                }
            }
        }
    }

    private fun showDataAccount(account: Account) {
        this.account = account
        val userInfo = "Name: ${account.name} , Phone Number: ${account.phone_number}"
        // Crashlytics reports are tagged with a string built from the name and phone number.
        FirebaseCrashlytics.getInstance().setUserId(userInfo)

        val id = account.id.toString()
        with(viewBinding) {
            textPhoneNumber.text = account.phone_number
            textUserId.text = id
            // A null email is shown as "-".
            textUserEmail.text = account.email ?: "-"
            textName.text = account.name
            // Glide's request follows the fragment lifecycle, crops the logo to a circle and, if
            // loading fails, shows the drawable resolved from the theme attribute iconLogoClient.
            Glide.with(this@AccountFragment)
                .load(account.client_logo_url)
                .error(requireContext().getResFromAttr(R.attr.iconLogoClient))
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(imageProfile)
        }
    }

    private fun showAppVersion() {
        val packageInfo = requireActivity().packageManager
            .getPackageInfo(requireActivity().packageName, 1)

        // Puts the installed package's versionName into the text_version format string.
        viewBinding.textAppVersion.text =
            getString(R.string.text_version, packageInfo.versionName)
    }

    private fun saveAccount(account: Account) {
        // Stored before rendering so that a later Error result can fall back to it.
        getSharedPreferences().setAccount(account)
        showDataAccount(account)
    }

    private fun setAnimationRefreshPage() {
        with(viewBinding) {
            refreshPage.isRefreshing = false
            setProgressBar(true)
        }
    }

    private fun setProgressBar(isLoading: Boolean) {
        with(viewBinding) {
            progressBar.setVisible(isLoading)
            // Swiping is disabled while loading, so a second refresh cannot start during a
            // request.
            refreshPage.isEnabled = !isLoading
        }
    }

    private fun informationCenters() {
        // Each web-link row opens WebViewActivity with a fixed URL.
        val url = "https://help.vendor.example/android-help"
        navigateToWebView(url)
    }

    private fun termsConditions() {
        val url = "https://www.vendor.example/work-terms-and-condition"
        navigateToWebView(url)
    }

    private fun privacyPolicy() {
        val url = "https://www.vendor.example/kebijakan-privasi"
        navigateToWebView(url)
    }

    private fun navigateToDetail(menu: MenuItem) {
        startActivity(AccountDetailActivity.generateIntent(requireContext(), menu))
    }

    private fun navigateToWebView(url: String) {
        startActivity(WebViewActivity.generateIntent(requireContext(), urlTarget = url))
    }

    private fun navigateToPaySlip() {
        startActivity(PaySlipActivity.generateIntent(requireContext()))
    }

    private fun eventAccount() {
        // The no-argument getAccount overload supplies the data for the tracking properties,
        // separate from the network request made with GET_ACCOUNT.
        val properties = TrackingCons.generateProperty(accountViewModel.getAccount())
        trackingManager.record("Akun Page Loaded", properties)
    }

    private fun eventHelpButton() {
        val properties = TrackingCons.generateProperty(accountViewModel.getAccount())
        // Unlike the page-load event, this one drops Client Id and adds a Source entry before
        // recording.
        properties.remove("Client Id")
        properties["Source"] = "Akun"
        trackingManager.record("Bantuan Button Attemped", properties)
    }

    companion object {
        /**
         * Request code sent with the account request and matched in onDialogResponse.
         */
        const val GET_ACCOUNT = 1
    }
}
