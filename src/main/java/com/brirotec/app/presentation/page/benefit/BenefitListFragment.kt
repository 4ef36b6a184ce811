/*
 * Shows one category's benefits in a RecyclerView, read from a parcelable wrapper that newInstance
 * stores in the fragment arguments, and shows an empty-state view when the list is null or empty.
 * Each view creation records a load tracking event. A tap records a click event with banner
 * details, opens the banner's target URL in WebViewActivity and clears the parent's selected
 * benefit id. The parent is the enclosing fragment or, failing that, the host activity; on the
 * "semua" category its selected id is opened automatically.
 */
package com.brirotec.app.presentation.page.benefit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.core.constants.TrackingCons
import com.brirotec.app.core.constants.TrackingCons.EventType
import com.brirotec.app.data.remote.model.Benefit
import com.brirotec.app.databinding.FragmentBenefitListBinding
import com.brirotec.app.databinding.ItemBenefitBinding
import com.brirotec.app.presentation.adapter.GenericAdapter
import com.brirotec.app.presentation.adapter.vh.BenefitVH
import com.brirotec.app.presentation.page.benefit.v2.BenefitV2ViewModel
import com.brirotec.app.presentation.page.webView.WebViewActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Deprecated(
    message = "this class is unused since v2.9 because now benefit is migrated to EWA",
    level = DeprecationLevel.WARNING
)
class BenefitListFragment : BaseFragment(R.layout.fragment_benefit_list) {

    private val viewModel by sharedViewModel<BenefitV2ViewModel>()
    private val binding by viewBinding(FragmentBenefitListBinding::bind)

    /**
     * The click lambda calls this fragment's onItemClicked; the adapter is built with the
     * fragment, before any view exists.
     */
    private val benefitAdapter = object : GenericAdapter<Benefit>({ onItemClicked(it) }) {
        override fun getViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ItemBenefitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BenefitVH(binding)
        }

        // The cast holds because getViewHolder here only ever creates BenefitVH.
        override fun onBindData(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            (holder as BenefitVH).bind(item)
        }
    }

    private var benefitListWrapper: BenefitListWrapper? = null

    private var category: String? = ""

    /**
     * Lazy so the lookup runs after attachment; a nested fragment's parent wins over the activity,
     * and the cast throws ClassCastException if the chosen one does not implement BenefitParent.
     */
    private val parentActivity: BenefitParent by lazy {
        if (parentFragment != null) {
            parentFragment as BenefitParent
        }else{
            activity as BenefitParent
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selectedBenefitId = parentActivity.selectedBenefitId
        binding.rvBenefit.adapter = benefitAdapter
        benefitListWrapper = arguments?.getParcelable(BENEFIT_LIST_WRAPPER)
        val items = benefitListWrapper?.data?.toMutableList()
        // A missing wrapper or missing data leaves items null, so both cases fall to the empty
        // state just like an empty list.
        if (items != null && items.isNotEmpty()) {
            benefitAdapter.setItems(items)
        } else {
            binding.emptyState.root.visibility = View.VISIBLE
            binding.rvBenefit.visibility = View.GONE
        }
        // toString on a null category gives the string "null", which reaches the else branch of
        // the mapping and becomes the event name itself.
        trackEventWorkerBenefit(getCategoryBenefitType(benefitListWrapper?.category.toString()), EventType.LOAD)

        //check and trigger selected Benefit Id
        if (benefitListWrapper?.category == "semua" && selectedBenefitId != null) {
            // Only the first benefit with a matching id is opened; no match opens nothing.
            benefitListWrapper?.data?.find { it.id == selectedBenefitId }?.let { onItemClicked(it) }
        }
    }

    private fun onItemClicked(itemSelected: Benefit) {
        category = itemSelected.category
        // A null or empty item category is reported as "semua"; tags ["a","b"] become "a,b", and
        // missing tags or title become empty strings.
        val event = BannerEventWrapper(
            title = itemSelected.bannerTitle ?: "",
            bannerTags = itemSelected.bannerTags?.joinToString(",") ?: "",
            category = if (category.isNullOrEmpty()) "semua" else category ?: "",
            id = itemSelected.id.toString()
        )
        // Click tracking is skipped when the banner has no title, but the web page still opens.
        itemSelected.bannerTitle?.let {
            trackEventWorkerBenefit(getCategoryBenefitType(benefitListWrapper?.category.toString(), it), EventType.CLICK, event)
        }
        startActivity(
            WebViewActivity.generateIntent(requireContext(),
                (itemSelected.isNeedBrirotecAuth ?: false),
                itemSelected.bannerTargetActionUrl ?: "",
            ))
        // Runs after every click, whether tapped or triggered from onViewCreated.
        parentActivity.resetSelectedBenefitId()
    }

    private fun trackEventWorkerBenefit(eventName: String, eventType: EventType, event: BannerEventWrapper? = null) {
        // Load events pass no banner details, so only the account and event type describe them.
        val property = TrackingCons.generateProperty(viewModel.getAccount(), eventType, event)
        trackingManager.record(eventName, property)
    }

    /**
     * Load calls pass no title, so "semua" gives "Worker Benefit Loaded", "pembayaran_instan"
     * gives "Instant Payment EWA Loaded" and "asuransi" gives "Asuransi Lainnya Page Loaded"; a
     * click on "Asuransi Kesehatan" in "asuransi" matches "kesehatan" and gives "Asuransi
     * Kesehatan Page Loaded".
     */
    private fun getCategoryBenefitType(category: String, title: String = ""): String {
        return when (category) {
            "semua" -> {
                if (title.isNotEmpty()) {
                    "$title Loaded"
                } else {
                    "Worker Benefit Loaded"
                }
            }
            "pembayaran_instan" -> {
                if (title.lowercase().contains("lainnya")) {
                    "Instant Payment Loaded"
                } else {
                    "Instant Payment EWA Loaded"
                }
            }
            "asuransi" -> {
                if (title.lowercase().contains("kesehatan")) {
                    "Asuransi Kesehatan Page Loaded"
                } else {
                    "Asuransi Lainnya Page Loaded"
                }
            }
            "training" -> "Training Page Loaded"
            "kerja_merdeka" -> "Kerja Merdeka Loaded"
            else -> category
        }
    }

    companion object {
        /**
         * Bundle key shared by newInstance and onViewCreated.
         */
        private const val BENEFIT_LIST_WRAPPER = "benefitListWrapper"

        @Deprecated(
            message = "this class is unused since v2.9 because now benefit is migrated to EWA",
            level = DeprecationLevel.WARNING
        )
        /**
         * Stores the wrapper in fragment arguments, which Android restores when the fragment is
         * recreated.
         */
        fun newInstance(benefitListWrapper: BenefitListWrapper) = BenefitListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(BENEFIT_LIST_WRAPPER, benefitListWrapper)
            }
        }
    }

}
