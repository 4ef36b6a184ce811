/*
 * An Android screen that lists banners in category tabs, fed by an Orbit view model and Firebase
 * Remote Config. onCreate inflates the layout, reads the optional id from the intent, configures
 * Remote Config, then observes the view model's state and side effects and calls fetchTags. A
 * FetchBannerCategory effect makes the activity fetch and parse the category JSON and hand it to
 * the view model, and a FetchBenefitBanner effect passes its categories back through
 * fetchBenefitBanner. Each state update toggles the toolbar progress bar and either rebuilds the
 * tab pager or flips to the other view when there is nothing to tab.
 */
package com.brirotec.app.presentation.page.benefit.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseActivity
import com.brirotec.app.data.remote.model.BannerCategory
import com.brirotec.app.data.remote.model.Benefit
import com.brirotec.app.data.remote.model.toBenefitListWrapper
import com.brirotec.app.databinding.ActivityBenefitListBinding
import com.brirotec.app.presentation.page.benefit.BenefitListFragment
import com.brirotec.app.presentation.page.benefit.BenefitListPagerAdapter
import com.brirotec.app.presentation.page.benefit.BenefitParent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.orbitmvi.orbit.viewmodel.observe

class WorkerInfoBannerActivity : BaseActivity(), BenefitParent {

    private val binding by lazy {
        ActivityBenefitListBinding.inflate(layoutInflater)
    }
    /**
     * Filled from the intent and read by fragments through selectedBenefitId (BenefitParent);
     * resetSelectedBenefitId clears it to null.
     */
    private var selectBenefitId: Int? = null
    private val viewModel: BenefitV2ViewModel by viewModel()

    /**
     * Stays null until firebaseRemoteInit runs; while null, fetchBannerCategories does nothing
     * because of the safe calls.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null


    companion object {
        fun startActivity(context: Context, benefitId: Int? = null) {
            context.startActivity(
                Intent(context, WorkerInfoBannerActivity::class.java)
                    .putExtra("itemId", benefitId)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setup()
        // Must run before observe below, so that a FetchBannerCategory effect finds remoteConfig
        // already set instead of silently skipping the fetch.
        firebaseRemoteInit()
        binding.baseToolbar.toolbar.title = getString(R.string.text_label_brirotec_benefit)
        viewModel.observe(
            this,
            state = ::handleState,
            sideEffect = ::handleEffect
        )
        viewModel.fetchTags()
    }

    override fun setToolbar(): Toolbar = binding.baseToolbar.toolbar

    private fun setup() {
        // An absent extra yields the default 0, so the id is 0 rather than null after launch.
        selectBenefitId = intent?.getIntExtra("itemId", 0)
    }

    private fun handleState(state: BenefitV2State) {
        handleLoader(state.isLoadingGeneral)
        showBenefitList(state.benefits, state.workerCategories)
    }

    private fun handleEffect(effect: BenefitV2Effect) {
        when(effect) {
            is BenefitV2Effect.FetchBannerCategory -> fetchBannerCategories()
            is BenefitV2Effect.FetchBenefitBanner -> {
                viewModel.fetchBenefitBanner(effect.categories)
            }

            is BenefitV2Effect.ShowErrorGeneral -> handleError(effect.error)
            else -> {}
        }
    }

    fun handleLoader(isLoading: Boolean) {
        binding.baseToolbar.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun showBenefitList(tabList: List<Benefit>, categories: List<BannerCategory.Category>) {
        // Both lists must be non-empty; otherwise the flipper shows child 1 and the pager is left
        // as it was.
        if (categories.isNotEmpty() && tabList.isNotEmpty()) {
            binding.flipperBanner.displayedChild = 0

            val fragmentList = createTabFragments(tabList, categories)
            val adapter = BenefitListPagerAdapter(this)
            // mutableMapOf keeps insertion order, so keys and values iterate in the same order and
            // each tab title lines up with its fragment, following the order of categories.
            adapter.addFragments(fragmentList.values, fragmentList.keys)
            showTabFragments(adapter)
        } else {
            binding.flipperBanner.displayedChild = 1
        }
    }

    private fun createTabFragments(
        tabList: List<Benefit>,
        categories: List<BannerCategory.Category>
    ): Map<String, Fragment> {
        val fragmentList = mutableMapOf<String, Fragment>()

        // Assigning "semua" after grouping replaces any group whose category is literally "semua"
        // with the full list.
        val groupedList = tabList.groupBy { it.category }.toMutableMap()
        // "semua" holds every benefit regardless of category
        groupedList["semua"] = tabList

        // Example: categories [semua, asuransi, training] with two benefits both in asuransi give
        // two tabs, semua (2) and asuransi (2); training has no benefits and gets no tab. A
        // repeated label overwrites the earlier fragment but keeps its position.
        categories.forEach { item ->
            val benefitList = groupedList[item.enum] ?: emptyList()
            if (benefitList.isNotEmpty()) {
                fragmentList[item.label] = BenefitListFragment.newInstance(
                    benefitListWrapper = benefitList.toBenefitListWrapper(item.enum),
                )
            }
        }

        return fragmentList
    }

    private fun showTabFragments(benefitListPagerAdapter: BenefitListPagerAdapter) {
        binding.apply {
            vpBenefit.adapter = benefitListPagerAdapter

            vpBenefit.currentItem = 0
            // ViewPager2 rejects a limit of 0, and the map can be empty when no category matches,
            // so the floor of 1 avoids an exception; otherwise every page stays alive.
            vpBenefit.offscreenPageLimit = benefitListPagerAdapter.getSize().coerceAtLeast(1)
            val tabMediator = TabLayoutMediator(tlCategory, vpBenefit) { tab, position ->
                tab.text = benefitListPagerAdapter.getTitle(position)
            }
            // Runs on each qualifying state update, attaching a fresh adapter and mediator each
            // time.
            tabMediator.attach()
        }
    }

    override fun resetSelectedBenefitId() {
        selectBenefitId = null
    }

    override val selectedBenefitId get() = selectBenefitId

    private fun firebaseRemoteInit() {
        remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Within 60 seconds of the last fetch, fetchAndActivate serves the cached values
            // instead of going to the network.
            minimumFetchIntervalInSeconds = 60
        }
        remoteConfig?.setConfigSettingsAsync(configSettings)
    }

    private fun fetchBannerCategories() {
        // On success the parsed categories go to fetchWorkerBannerCategory; a failed fetch is
        // routed to showErrorGeneral instead.
        remoteConfig?.fetchAndActivate()?.addOnSuccessListener {
            // Fallback categories when no remote config value is available
            val configJson = remoteConfig?.getString("banner_category")?.takeIf { it.isNotBlank() }
                ?: "{\"benefit_banner\":[{\"enum\":\"pembayaran_instan\",\"label\":\"Pembayaran Instant\"},{\"enum\":\"kerja_merdeka\",\"label\":\"Kerja Merdeka\"},{\"enum\":\"asuransi\",\"label\":\"Asuransi\"},{\"enum\":\"training\",\"label\":\"Training\"},{\"enum\":\"lainnya\",\"label\":\"Lainnya\"}],\"worker_banner\":[{\"enum\":\"performa_karyawan\",\"label\":\"Performa Karyawan\"},{\"enum\":\"promotion\",\"label\":\"Promosi\"},{\"enum\":\"info_lainnya\",\"label\":\"Info Lainnya\"}]}"
            // getString returns an empty string when no value is set, so a blank value falls back
            // to the default above rather than making Gson return null.
            val bannerCategory = Gson().fromJson(configJson, BannerCategory::class.java)
            viewModel.fetchWorkerBannerCategory(bannerCategory)
        }?.addOnFailureListener { error ->
            viewModel.showErrorGeneral(error)
        }
    }
}
