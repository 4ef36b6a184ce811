/*
 * Binds a contract record into a list row, showing its name, a coloured status badge and a date
 * range. The date text depends on the contract type: one kind shows only the start date, and every
 * other kind shows start and end dates. The row's view holder is created through the reflective
 * getView factory.
 */
package com.brirotec.app.presentation.adapter.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.core.common.helper.DateHelper.convertResponseTimeToString
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.extension.view.setColorDrawable
import com.brirotec.app.data.remote.model.ContractStatus
import com.brirotec.app.data.remote.model.ContractType
import com.brirotec.app.data.remote.model.ContractType.Companion.toContractType
import com.brirotec.app.data.remote.model.ContractWorker
import com.brirotec.app.databinding.ItemContractWorkBinding

class ContractWorkerVH(val binding : ItemContractWorkBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ContractWorker) {
        with(binding) {
            tvTitle.text = item.name
            item.status?.let { it ->
                with(tvStatus) {
                    try {
                        // valueOf throws for any status with no matching ContractStatus constant.
                        // The catch reports it to Crashlytics and leaves tvStatus as it was. A
                        // null status skips this whole block.
                        val contractStatus = ContractStatus.valueOf(it.uppercase())
                        text = contractStatus.label
                        background.setColorDrawable(context, contractStatus.bgColor)
                        setTextColor(ContextCompat.getColor(root.context, contractStatus.textColor))
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }
            }

            // Each date is reformatted from the SIMPLE_DATE response pattern to DATE_SIMPLE_MONTH.
            // A null date stays null rather than being formatted.
            val startDate = item.startDate?.let { convertResponseTimeToString(it, DatePattern.DATE_SIMPLE_MONTH, ResponsePattern.SIMPLE_DATE) }
            val endDate = item.endDate?.let { convertResponseTimeToString(it, DatePattern.DATE_SIMPLE_MONTH, ResponsePattern.SIMPLE_DATE) }

            tvDate.text = when {
                // with(ContractType) brings the companion's toContractType extension into scope
                // for the raw type string. If the type is null, the null is passed on to
                // orEmpty().
                with(ContractType) { item.contractType?.toContractType().orEmpty().isPKWTT() } -> {
                    startDate.toString()
                }
                else -> {
                    "$startDate - $endDate"
                }
            }
        }
    }

    companion object {
        /**
         * Calls the binding's static inflate(LayoutInflater, ViewGroup, Boolean) by reflection
         * with attachToParent false, because RecyclerView attaches the row itself. The result is
         * then cast back to the binding type.
         */
        fun getView(parent: ViewGroup): RecyclerView.ViewHolder =
            ItemContractWorkBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, LayoutInflater.from(parent.context), parent, false)
                .let {
                    ContractWorkerVH(it as ItemContractWorkBinding)
                }
    }
}
