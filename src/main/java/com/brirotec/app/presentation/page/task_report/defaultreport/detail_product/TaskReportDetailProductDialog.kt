/*
 * Bottom sheet that shows one SKU detail, passed in through its arguments bundle and drawn by the
 * Compose SkuDetailScreen inside the inflated layout's compose view. newInstance stores the model
 * as a parcelable under a fixed key, and onViewCreated reads it back and hands it to
 * setupSkuDetail. That means the binding must already be inflated in onCreateView. A global layout
 * listener keeps the sheet fully expanded, and the close button dismisses it.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.detail_product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brirotec.app.core.extension.view.fullExpanded
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.databinding.DialogTaskReportDetailProductBinding
import com.brirotec.app.presentation.page.task_report.defaultreport.screen.SkuDetailScreen

class TaskReportDetailProductDialog : BottomSheetDialogFragment() {
    private lateinit var binding: DialogTaskReportDetailProductBinding

    companion object {
        /**
         * The same key is used for writing in newInstance and reading in onViewCreated, so both
         * must change together or the detail never appears.
         */
        private const val ARGS_SKU_DETAIL = "skuDetail"

        fun newInstance(skuDetailModel: SkuDetailUIModel): TaskReportDetailProductDialog {
            return TaskReportDetailProductDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_SKU_DETAIL, skuDetailModel)
                }
            }
        }
    }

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

        //Full expanded of bottom sheet
        view.viewTreeObserver.addOnGlobalLayoutListener {
            // The listener is never removed, so this runs on every layout pass. A null dialog
            // yields null through the nullable cast and the expansion is skipped.
            val dialog = dialog as BottomSheetDialog?
            dialog?.let { it.fullExpanded(view) }
        }

        arguments?.let {
            // A missing bundle or key gives a null model, and setupSkuDetail then renders nothing.
            setupSkuDetail(it.getParcelable(ARGS_SKU_DETAIL))
        }

        binding.btnClose.setOnClickListener {
            dialog?.dismiss()
        }
    }

    private fun setupSkuDetail(skuDetailModel: SkuDetailUIModel?) {
        // A null model leaves the compose view without content.
        skuDetailModel?.apply {
            binding.composeView.setContent {
                SkuDetailScreen(
                    modifier = Modifier.padding(16.dp),
                    skuDetailUIModel = skuDetailModel,
                    false,
                    false,
                    false
                )
            }
        }
    }
}
