/*
 * Shows a bottom sheet that edits either one SKU's sale price or a paid total, and hands the
 * result to a ChangePriceListener. A factory stores one argument in the fragment's Bundle.
 * onViewCreated reads it back, sets the title and fills the Compose view through one of two setup
 * methods. The closure classes in this package hold references to the shared MutableState values,
 * and those that take the dialog end by calling dismiss().
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brirotec.app.core.extension.data_type.getParcelableCompat
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.databinding.DialogTaskReportDetailProductBinding
import kotlin.DeprecationLevel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brirotec.app.presentation.component.theme.BrirotecTypography

/**
 * Because listener defaults to null, Kotlin also generates the no-argument constructor that the
 * fragment framework uses. The listener itself is never written to arguments.
 */
@Suppress("SameParameterValue", "RedundantSamConstructor")
class ChangePriceDialog(
    val listener: ChangePriceListener? = null
) : BottomSheetDialogFragment() {

    companion object {
        /**
         * Each factory writes only one of these keys, and onViewCreated checks the SKU key first.
         */
        private const val ARGS_SKU_DETAIL = "skuDetail"
        private const val ARGS_TOTAL_SALE = "totalSale"

        /**
         * this method has been deprecated since we decide to move from Dialog to Activity
         */
        @Deprecated(
            message = "since v2.15.0 we decide to replace this dialog with an activity instead",
            replaceWith = ReplaceWith("changePriceResult.launch(ChangePriceActivity.provideIntent(context, skuDetailUIModel))", "com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice.ChangePriceActivity"),
            level = DeprecationLevel.ERROR
        )
        /**
         * Level ERROR turns every call to this overload into a compile error, which leaves the Int
         * overload as the usable factory.
         */
        fun newInstance(
            skuDetailModel: SkuDetailUIModel,
            callback: ChangePriceListener
        ): ChangePriceDialog {
            val changePriceDialog = ChangePriceDialog(callback)
            val args = Bundle()
            args.putParcelable(ARGS_SKU_DETAIL, skuDetailModel)
            changePriceDialog.arguments = args
            return changePriceDialog
        }

        fun newInstance(
            totalSale: Int,
            callback: ChangePriceListener
        ): ChangePriceDialog {
            val changePricePaidDialog = ChangePriceDialog(callback)
            val args = Bundle()
            // Only the total is stored, so the SKU lookup in onViewCreated finds nothing and the
            // paid branch runs.
            args.putInt(ARGS_TOTAL_SALE, totalSale)
            changePricePaidDialog.arguments = args
            return changePricePaidDialog
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogTaskReportDetailProductBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTaskReportDetailProductBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener { dismiss() }
        // Re-created by the system, the dialog has lost its listener: nothing could take the edit.
        if (listener == null) return dismiss()
        arguments?.getParcelableCompat(ARGS_SKU_DETAIL, SkuDetailUIModel::class.java)?.let { skuDetailUIModel ->
            binding.tvTitle.text = "Ubah Harga"
            setupChangePrice(skuDetailUIModel)
            return
        }
        // Bundle.getInt returns 0 for a missing key, never null, so this branch runs whenever
        // arguments exist without a SKU, and it shows a total of 0. With null arguments neither
        // branch runs.
        arguments?.getInt(ARGS_TOTAL_SALE)?.let { totalSale ->
            binding.tvTitle.text = "Ubah Total yang dibayarkan"
            setupChangePaid(totalSale)
            return
        }
    }

    /**
     * this method has been deprecated since we decide to move from Dialog to Activity
     */
    @Deprecated(
        message = "since v2.15.0 we decide to replace this dialog with an activity instead",
        level = DeprecationLevel.WARNING
    )
    private fun setupChangePrice(skuDetailUIModel: SkuDetailUIModel) {
        binding.composeView.setContent(ChangePriceDialogSetupChangePriceClosure(skuDetailUIModel, this))
    }

    /**
     * totalSale is 0 when the key was absent, as described in onViewCreated.
     */
    private fun setupChangePaid(totalSale: Int) {
        binding.composeView.setContent(ChangePriceDialogSetupChangePaidClosure(totalSale, this))
    }
}

/**
 * Stacks a label above its value with 4 dp between them. Both use Title4, and the value is forced
 * to normal weight, so only the label keeps the style's own weight.
 */
@Composable
internal fun FieldScreen(
  modifier: Modifier = Modifier,
  title: String,
  value: String,
) {
  Column(
    verticalArrangement = Arrangement.spacedBy(4.dp),
    horizontalAlignment = Alignment.Start,
    modifier = modifier
  ) {
    Text(
      text = title,
      style = BrirotecTypography.Title4.style
    )
    Text(
      text = value,
      style = BrirotecTypography.Title4.style,
      fontWeight = FontWeight.Normal
    )
  }
}
