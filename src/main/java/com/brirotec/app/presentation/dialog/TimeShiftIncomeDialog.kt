/*
 * Shows a fully expanded bottom sheet that sums up a shift's pay: the amount, a frequency label,
 * an optional pro-rate note and additional information. Each call to show builds a new dialog and
 * binding, formats the payment date two ways for the pro-rate text and fills the views from
 * PaymentInfo.
 */
package com.brirotec.app.presentation.dialog

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.extension.data_type.formatPrice
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.core.extension.view.setVisible
import com.brirotec.app.data.remote.model.PaymentInfo
import com.brirotec.app.databinding.DialogTimeShiftIncomeBinding

class TimeShiftIncomeDialog(private val activity: Activity) {

  /**
   * Replaced on every show call; it is lateinit because nothing assigns it before then.
   */
  private lateinit var bottomDialog: BottomSheetDialog

  fun show(paymentInfo: PaymentInfo) {
    bottomDialog = BottomSheetDialog(activity)

    val bindingDialog = DialogTimeShiftIncomeBinding.inflate(LayoutInflater.from(activity))
    bottomDialog.setContentView(bindingDialog.root)
    bottomDialog.show()

    val container = bindingDialog.root
    bottomDialog.fullExpanded(container)

    // A null payment_date gives null here, so both formatted strings below fall back to "-".
    val paymentDate = paymentInfo.payment_date?.let { dateString -> DateHelper.convertStringToDate(dateString) }
    val prorateDate = paymentDate?.let { DateHelper.convertDateToString(it, DatePattern.NAME_DAY) } ?: "-"
    val prorateMonth = paymentDate?.let { DateHelper.convertDateToString(it, DatePattern.DAY) } ?: "-"

    // The frequency string picks both the label and the pro-rate text: monthly uses the
    // DAY-formatted date and weekly the NAME_DAY one. Any other value, including null, leaves both
    // blank.
    val (frequency, infoProRate) = when (paymentInfo.frequency) {
      "monthly" -> Pair(activity.getString(R.string.text_per_month), activity.getString(R.string.shift_income_pro_rate_monthly, prorateMonth))
      "weekly" -> Pair(activity.getString(R.string.text_per_week), activity.getString(R.string.shift_income_pro_rate_weekly, prorateDate))
      "daily" -> Pair(activity.getString(R.string.text_per_day), activity.getString(R.string.shift_income_pro_rate_daily))
      else -> Pair("", "")
    }

    bindingDialog.apply {
      // A null is_prorate hides the pro-rate frame.
      frameProRateInformation.setVisible(paymentInfo.is_prorate ?: false)
      textPaymentInfo.text = infoProRate
      // A null amount shows "-" instead of a formatted price.
      textAmount.text = paymentInfo.amount?.formatPrice(true) ?: "-"
      textFrequency.text = frequency
      textAdditionalInformation.text = paymentInfo.additional_info
    }
  }
}
