/*
 * Shows benefits in category tabs, with the tab categories read from Firebase Remote Config and
 * the data loaded through a shared Orbit view model. onViewCreated reads the selected id from the
 * arguments, sets up Remote Config, observes the view model, then asks it for tags. When the view
 * model emits FetchBannerCategory, the fragment fetches the category JSON and passes it back; each
 * state it renders becomes a ViewPager2 of BenefitListFragment tabs. Errors pass through
 * ErrorHandler callbacks into ErrorStateDialog, whose response codes can log the user out or close
 * the activity.
 */
package com.brirotec.app.presentation.page.benefit.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.work.WorkManager
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.brirotec.app.core.base.TrackingManager
import com.brirotec.app.core.extension.data_type.ErrorHandler
import com.brirotec.app.core.extension.data_type.handleErrorCode
import com.brirotec.app.core.extension.data_type.handleThrowable
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.BannerCategory
import com.brirotec.app.data.remote.model.Benefit
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.toBenefitListWrapper
import com.brirotec.app.databinding.FragmentBenefitV2Binding
import com.brirotec.app.presentation.dialog.ErrorStateDialog
import com.brirotec.app.presentation.page.benefit.BenefitListFragment
import com.brirotec.app.presentation.page.benefit.BenefitListPagerFragmentAdapter
import com.brirotec.app.presentation.page.benefit.BenefitParent
import com.brirotec.shared.navigator.AuthNavigator
import com.brirotec.shared.navigator.provideLoginIntent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.orbitmvi.orbit.viewmodel.observe
import kotlin.DeprecationLevel

@Deprecated("this class is unused since v2.9 because now benefit is migrated to EWA", level = DeprecationLevel.WARNING)
class BenefitV2Fragment : Fragment(), BenefitParent, ErrorHandler {

    /**
     * Set in onCreateView; every use goes through ?. so calls made without a view do nothing.
     */
    private var binding: FragmentBenefitV2Binding? = null
    private val authNavigator: AuthNavigator by inject()
    private val viewModel: BenefitV2ViewModel by sharedViewModel()
    private val trackingManager: TrackingManager by inject()
    /**
     * Lazy because requireActivity() fails before the fragment is attached; the callback sends
     * each dialog's request code to onDialogResponse.
     */
    private val errorStateDialog by lazy { ErrorStateDialog(requireActivity()) {
        onDialogResponse(it)
    } }
    private val sharedPreferences by lazy { SharedPreferences(requireContext()) }

    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Read by child pages through selectedBenefitId; it stays null only after
     * resetSelectedBenefitId.
     */
    private var selectBenefitId : Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentBenefitV2Binding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setup()
        // Must run before observe: a FetchBannerCategory effect calls fetchBannerCategories, which
        // does nothing while remoteConfig is null.
        firebaseRemoteInit()
        viewModel.observe(viewLifecycleOwner, state = ::handleState, sideEffect = ::handleEffect)

        viewModel.fetchTags()

    }

    private fun setup() {
        // Bundle.getInt returns the default 0 when the key is missing or holds null, so
        // newInstance(null) gives 0 here, not null.
        selectBenefitId = arguments?.getInt("itemId", 0)
    }

    private fun handleState(state: BenefitV2State) {
        handleLoader(state.isLoadingGeneral)
        showBenefitList(state.benefits, state.benefitCategories)
    }

    private fun handleEffect(sideEffect: BenefitV2Effect) {
        when(sideEffect) {
            BenefitV2Effect.FetchBannerCategory -> fetchBannerCategories()
            is BenefitV2Effect.FetchBenefitBanner -> viewModel.fetchBenefitBanner(sideEffect.categories)
            is BenefitV2Effect.ShowErrorGeneral -> handleError(sideEffect.error)
        }
    }

    fun handleLoader(isLoading: Boolean) {
        binding?.progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun handleError(error: ResultState.Error) {
        binding?.progressBar?.visibility = View.GONE
        error.handleErrorCode(this)
        error.handleThrowable(this)
    }

    private fun showBenefitList(benefits: List<Benefit>, categories: List<BannerCategory.Category>) {
        // The tabs are built only when both lists have items; otherwise the flipper switches to
        // child 1 in place of the pager.
        if (categories.isNotEmpty() && benefits.isNotEmpty()) {
            binding?.flipperBanner?.displayedChild = 0
            val tabFragmentList = createTabFragments(benefits, categories)
            // Each state builds a new adapter, so the pages are rebuilt for every state emitted.
            val pagerAdapter = BenefitListPagerFragmentAdapter(this).apply {
                addFragments(tabFragmentList.values, tabFragmentList.keys)
            }
            showTabFragments(pagerAdapter)
        } else {
            binding?.flipperBanner?.displayedChild = 1
        }
    }

    /**
     * Groups benefits by category and adds a "semua" group holding every benefit, then adds one
     * tab per category whose enum has a non-empty group, in the order of categories. For example,
     * benefits A(asuransi) and B(training) with categories semua, asuransi and lainnya give two
     * tabs: the semua tab with A and B, and the asuransi tab with A; lainnya is skipped. Two
     * categories with the same label leave only the later one.
     */
    private fun createTabFragments(benefits: List<Benefit>, categories: List<BannerCategory.Category>): Map<String, Fragment> {
        val benefitCategories = benefits.groupBy { benefit -> benefit.category }.toMutableMap()
        benefitCategories["semua"] = benefits

        // mutableMapOf keeps insertion order, which keeps keys and values aligned when they go to
        // the adapter.
        val tabFragments = mutableMapOf<String, Fragment>()
        categories.forEach {
            val benefitsFiltered = benefitCategories[it.enum] ?: emptyList()
            if (benefitsFiltered.isNotEmpty()) {
                tabFragments[it.label] = BenefitListFragment.newInstance(benefitsFiltered.toBenefitListWrapper(
                    category = it.enum))
            }
        }

        return tabFragments
    }

    private fun showTabFragments(benefitListPagerAdapter: BenefitListPagerFragmentAdapter) {
        binding?.apply {
            vpBenefit.adapter = benefitListPagerAdapter
            vpBenefit.currentItem = 0
            // coerceAtLeast keeps the limit at 1 or above when the adapter is empty, since
            // ViewPager2 rejects 0.
            vpBenefit.offscreenPageLimit = benefitListPagerAdapter.getSize().coerceAtLeast(1)

            // Tab titles come from the adapter by position, so they follow the same order as the
            // pages.
            TabLayoutMediator(tlCategory, vpBenefit) { tab, position ->
                tab.text = benefitListPagerAdapter.getTitle(position)
            }.attach()
        }
    }

    override fun resetSelectedBenefitId() {
        selectBenefitId = null
    }

    override val selectedBenefitId: Int? get() {
        return selectBenefitId
    }

    override fun sessionTimeOut(requestCode: Int) {
        errorStateDialog.showSessionTimeout(requestCode)
    }

    override fun connectionTimeout(requestCode: Int) {
        errorStateDialog.showConnectionTimeout(requestCode)
    }

    override fun getDataError(requestCode: Int, status: String?) {
        errorStateDialog.showGetDataError(requestCode, status)
    }

    override fun eventAPIError(message: String?, errorCode: Int?) {
        // The message becomes a dash when empty; "Error Code" is added only when a code is
        // present.
        trackingManager.record("API Error", hashMapOf<String, Any>().apply {
            this["Error"] = message.toDashIfEmpty
            errorCode?.let {
                this["Error Code"] = it
            }
        })
    }

    override fun featureHasGone() {
        errorStateDialog.showFeatureHasGone()
    }

    override fun connectionError(requestCode: Int, status: String?) {
        errorStateDialog.showConnectionError(requestCode, status)
    }

    internal fun onDialogResponse(requestCode: Int) {
        // The dialog reports the request code it was shown with; any code not listed here is
        // ignored.
        when(requestCode) {
            -1 -> logout()
            1148436016 -> requireActivity().finish()
        }
    }

    /**
     * Background work is cancelled before the session, token, expiry and refresh token are
     * cleared. If provideLoginIntent returns null, the activity is still finished without starting
     * login.
     */
    private fun logout() {
        disableWorkManager()
        sharedPreferences.setSession(false)
        sharedPreferences.setAuthToken("")
        sharedPreferences.setSessionExpired(0)
        sharedPreferences.setRefreshToken("")
        authNavigator.provideLoginIntent(requireContext())?.run {
            startActivity(this)
        }
        requireActivity().finish()
    }

    private fun disableWorkManager() {
        WorkManager
            .getInstance(requireContext())
            .apply {
                cancelAllWork()
            }
    }

    private fun firebaseRemoteInit() {
        remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // A fetchAndActivate within 60 seconds of the last fetch uses the cached values.
            minimumFetchIntervalInSeconds = 60
        }
        remoteConfig?.setConfigSettingsAsync(configSettings)
    }

    private fun fetchBannerCategories() {
        // Parsing and the handoff to the view model run only after a successful fetch; a failed
        // fetch is sent to the view model as a general error.
        remoteConfig?.fetchAndActivate()
            ?.addOnSuccessListener {
                // getString returns an empty string for an unset key, so this fallback JSON applies
                // then as well as while remoteConfig is null.
                val bannerCategories = remoteConfig?.getString("banner_category")?.takeIf { it.isNotBlank() }
                    ?: "{\"benefit_banner\":[{\"enum\":\"pembayaran_instan\",\"label\":\"Pembayaran Instant\"},{\"enum\":\"kerja_merdeka\",\"label\":\"Kerja Merdeka\"},{\"enum\":\"asuransi\",\"label\":\"Asuransi\"},{\"enum\":\"training\",\"label\":\"Training\"},{\"enum\":\"lainnya\",\"label\":\"Lainnya\"}],\"worker_banner\":[{\"enum\":\"performa_karyawan\",\"label\":\"Performa Karyawan\"},{\"enum\":\"promotion\",\"label\":\"Promosi\"},{\"enum\":\"info_lainnya\",\"label\":\"Info Lainnya\"}]}"

                // The JSON must match BannerCategory's fields; Gson throws on malformed JSON
                // inside this listener.
                val bannerCategory = Gson().fromJson<BannerCategory>(bannerCategories, BannerCategory::class.java)

                viewModel.fetchBenefitBannerCategory(bannerCategory)
            }
            ?.addOnFailureListener {
                viewModel.showErrorGeneral(it)
            }
    }

    companion object {
        @Deprecated("this class is unused since v2.9 because now benefit is migrated to EWA", level = DeprecationLevel.ERROR)
        fun newInstance(benefitId : Int? = null): BenefitV2Fragment {
            return BenefitV2Fragment().apply {
                arguments = bundleOf("itemId" to benefitId)
            }
        }
    }

}
