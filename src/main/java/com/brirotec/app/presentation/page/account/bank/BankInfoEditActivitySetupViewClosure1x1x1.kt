/*
 * Handles a payment-type selection on the bank info edit screen. It shows either the e-wallet or
 * the bank container, reloads the activity's spinner with the matching list and clears any earlier
 * choice.
 */
package com.brirotec.app.presentation.page.account.bank

import android.view.View
import com.brirotec.app.R
import com.brirotec.app.databinding.ActivityBankInfoEditBinding
import com.brirotec.app.presentation.widget.BrirotecRadioModel

internal class BankInfoEditActivitySetupViewClosure1x1x1(
    private val binding: ActivityBankInfoEditBinding,
    private val activity: BankInfoEditActivity
) : Function1<BrirotecRadioModel, Unit> {
    /**
     * The model is compared by equality with index 1 of the activity's default list. Only a match
     * takes the e-wallet branch, and every other selection is treated as a bank.
     */
    override fun invoke(selectedPayment: BrirotecRadioModel) {
        binding.dropdownPayment.title = selectedPayment.title
        // The second default payment method is the e-wallet option
        if (selectedPayment == activity.defaultPaymentMethod[1]) {
            binding.walletContainer.visibility = View.VISIBLE
            binding.bankContainer.visibility = View.GONE
            activity.setupSpinner(activity.wallets)

            // Clearing the stored selection and the dropdown value makes the user pick again from
            // the newly loaded list.
            activity.selectedPayment = null
            binding.dropdownPayment.selectedValue = null
            binding.dropdownPayment.desc = activity.getString(R.string.desc_select_e_wallet)
            binding.dropdownPayment.hint = activity.getString(R.string.hint_select_e_wallet)
        } else {
            binding.walletContainer.visibility = View.GONE
            binding.bankContainer.visibility = View.VISIBLE
            activity.setupSpinner(activity.banks)

            activity.selectedPayment = null
            binding.dropdownPayment.selectedValue = null
            // desc is blanked so the e-wallet description set by the other branch does not linger.
            binding.dropdownPayment.desc = ""
            binding.dropdownPayment.hint = activity.getString(R.string.info_field_bank_name)
        }
    }
}
