/*
 * Drives the profile-completion wizard. The account fetch fixes the page list once, and a
 * ViewPager shows one page at a time with a progress indicator and a counter. Page fragments call
 * back into the public setters, nextPage and previousPage, while this activity keeps every
 * collected body until uploadFile sends them together. A successful update ends the wizard with
 * RESULT_OK, and errors go to handleError.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.landing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.AgentAddressBody
import com.brirotec.app.data.remote.model.ContractType
import com.brirotec.app.data.remote.model.ContractType.Companion.toContractType
import com.brirotec.app.data.remote.model.EmergencyContactBody
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.OtherInformationBody
import com.brirotec.app.data.remote.model.Pager
import com.brirotec.app.data.remote.model.PersonalInformationBody
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.databinding.ActivityOnboardingProfileBinding
import com.brirotec.shared.drivers.model.PaymentInformationBody
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Profile-completion wizard: one page per part of the profile (payment, selfie, personal data,
 * address, emergency contact and, except for partnership workers, other information). Each page
 * hands its part to this activity and moves on; the last page submits everything at once.
 */
class OnboardingProfileLandingActivity : BaseActivity() {

    companion object {
        /**
         * Request code passed with the account fetch.
         */
        private const val GET_ACCOUNT = 1

        fun generateIntent(context: Context) = Intent(context, OnboardingProfileLandingActivity::class.java)
    }

    private val viewBinding by lazy { ActivityOnboardingProfileBinding.inflate(layoutInflater) }
    private val viewModel: OnboardingProfileLandingViewModel by viewModel()

    private var pages: List<Pager> = emptyList()
    /**
     * Copies pages on first access, so it must not be touched before setupPages assigns the list,
     * or it would hold the empty list for good.
     */
    private val indicatorAdapter by lazy { OnboardingProfileLandingIndicatorAdapter(ArrayList(pages)) }

    /**
     * Public, so the pages can assign these two bodies directly instead of through setters.
     */
    var postAddressBody: AgentAddressBody? = null
    var postOtherInformationBody: OtherInformationBody? = null
    private var postPaymentBody: PaymentInformationBody? = null
    private var postPersonalInformationBody: PersonalInformationBody? = null
    private var postEmergencyContactBody: EmergencyContactBody? = null
    private var photoProfileUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        viewModel.account.observe(this, ::handleAccount)
        viewModel.updateDetailProfile.observe(this, ::handleUpdateDetailProfile)
        viewModel.loaderState.observe(this, ::handleLoading)

        // Back moves to the previous page; it leaves the wizard only from the first page.
        onBackPressedDispatcher.addCallback(this) { previousPage() }

        viewModel.checkSessionId()
        viewModel.getAccount(GET_ACCOUNT)
    }

    private fun handleAccount(resultState: ResultState<Account?>) {
        when (resultState) {
            is ResultState.Success -> if (pages.isEmpty()) setupPages(resultState.data)
            is ResultState.Error -> handleError(resultState)
        }
    }

    private fun setupPages(account: Account?) {
        // A null account or work relation gives false, so the other-information page is included.
        val isKemitraan = account?.work_relation?.type?.toContractType() == ContractType.Partnership
        pages = viewModel.generatePage(this, isKemitraan)

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page and keeps the others
        // at STARTED.
        @Suppress("DEPRECATION")
        viewBinding.viewPager.adapter = object : FragmentStatePagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position].fragment
            override fun getPageTitle(position: Int): CharSequence = pages[position].title
        }
        // A limit equal to the page count keeps every page's fragment alive, so entered values
        // survive moving back and forth; six pages give a limit of 6.
        viewBinding.viewPager.offscreenPageLimit = pages.size
        viewBinding.rvIndicatorProgress.adapter = indicatorAdapter
        showPage(0)
        viewModel.trackPageLoaded()
    }

    private fun showPage(index: Int) {
        // The pager, indicator, counter and last-page check are updated together, so all
        // navigation must go through showPage to keep them in step.
        viewBinding.viewPager.currentItem = index
        indicatorAdapter.setSelectedIndicator(index)
        viewBinding.textProgressIndicator.text =
            getString(R.string.text_progress_indicator, index + 1, pages.size)
        // Lets the view model know whether the shown index is the last one.
        viewModel.checkLastPage(index, pages.size)
    }

    fun nextPage() {
        val next = viewBinding.viewPager.currentItem + 1
        // On the last page this does nothing; with 5 pages, index 4 gives 5, which is not less
        // than 5.
        if (next < pages.size) showPage(next)
    }

    /** On the first page, going back leaves the wizard. */
    fun previousPage() {
        val previous = viewBinding.viewPager.currentItem - 1
        if (previous >= 0) showPage(previous) else finish()
    }

    fun setPostPaymentBody(body: PaymentInformationBody) {
        postPaymentBody = body
    }

    fun setPostPersonalInformationBody(body: PersonalInformationBody) {
        postPersonalInformationBody = body
    }

    fun setPostEmergencyContactBody(body: EmergencyContactBody) {
        postEmergencyContactBody = body
    }

    fun setPhotoProfileUrl(url: String?) {
        photoProfileUrl = url
    }

    /**
     * Called by the last page: every part collected so far goes out in one detailed-profile
     * update.
     */
    fun uploadFile() {
        // Any part a page never set is passed as null.
        viewModel.updateOtherData(
            viewModel.generateAccountDetailBody(
                postPaymentBody,
                photoProfileUrl,
                postPersonalInformationBody,
                postAddressBody,
                postEmergencyContactBody,
                postOtherInformationBody
            )
        )
    }

    private fun handleUpdateDetailProfile(resultState: ResultState<Any?>) {
        when (resultState) {
            is ResultState.Success -> {
                // RESULT_OK tells the caller that the whole profile was saved.
                setResult(RESULT_OK)
                finish()
            }
            is ResultState.Error -> handleError(resultState)
        }
    }

    private fun handleLoading(loaderState: LoaderState) {
        // Other LoaderState variants are ignored.
        if (loaderState is LoaderState.OnLoading) {
            if (loaderState.isLoading) showLoadingDialog() else hideLoadingDialog()
        }
    }
}
