/*
 * Shows one leave policy as a card page. newInstance stores the policy in the arguments Bundle,
 * onCreate reads it back into item, and onViewCreated fills the title and the remaining-balance
 * text from it. The balance badge is coloured pink/reddish when the balance is exactly zero and
 * blue otherwise.
 */
package com.brirotec.app.presentation.page.leave_request

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import by.kirich1409.viewbindingdelegate.viewBinding

import com.brirotec.app.R
import com.brirotec.app.core.base.BaseFragment
import com.brirotec.app.data.remote.model.LeavePolicyResponse
import com.brirotec.app.databinding.ItemCardLeavePolicyBinding

class LeavePolicyFragment : BaseFragment(R.layout.item_card_leave_policy) {
    private val binding by viewBinding(ItemCardLeavePolicyBinding::bind)

    /**
     * Stays null if the fragment was created without arguments; the view is then left unfilled.
     */
    var item: LeavePolicyResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The "data" key must match the one written in newInstance.
            item = it.getParcelable("data")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(item: LeavePolicyResponse) =
            LeavePolicyFragment().apply {
                // Arguments survive fragment re-creation, which a constructor parameter would not.
                arguments = Bundle().apply {
                    putParcelable("data", item)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        item?.let { item ->
            binding.tvTitlePolicy.text = item.leavePolicyName
            // A null balance is formatted as 0, so with a balance of 2.5 the string gets 2.5 and
            // with null it gets 0.
            binding.tvQuotaPolicy.text = getString(R.string.text_remaining_leave_balance, item.remainingBalance ?: 0f)

            // Only an exact 0f selects the pink and reddish pair; any other value, including null,
            // gets the blue pair.
            if(item.remainingBalance == 0f) {
                binding.tvQuotaPolicy.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.light_pink))
                binding.tvQuotaPolicy.setTextColor(ContextCompat.getColor(binding.root.context, R.color.reddish))
            } else {
                binding.tvQuotaPolicy.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.blue5))
                binding.tvQuotaPolicy.setTextColor(ContextCompat.getColor(binding.root.context, R.color.blue50))
            }
        }
    }
}
