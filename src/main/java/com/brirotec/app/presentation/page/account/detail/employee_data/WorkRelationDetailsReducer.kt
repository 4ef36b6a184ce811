/*
 * Builds the labelled rows shown for an employee's work relation from the current state, turning
 * each field into an AccountDetail with a localized title taken from the held Context. Values come
 * from workRelation, with the employment and contract type codes looked up in the state's
 * employmentTypes and contractTypes lists and the three dates reformatted by DateHelper. Within
 * this document it is applied by EmployeeDataViewModelGenerateWorkRelationClosure, which only
 * reduces with it once isDataComplete is true, so the lookups run against whatever enum lists the
 * state holds at that point.
 */
package com.brirotec.app.presentation.page.account.detail.employee_data

import android.content.Context
import com.brirotec.app.R
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.extension.data_type.toDashIfEmpty
import com.brirotec.app.data.remote.model.AccountDetail
import com.brirotec.app.data.remote.model.general.getByValue
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Holds a Context only to resolve title strings, so titles follow the resources of that Context at
 * the moment the reducer runs.
 */
internal class WorkRelationDetailsReducer(private val context: Context) :
    (SimpleContext<EmployeeDataState>) -> EmployeeDataState {

    /**
     * Replaces workRelationDetails wholesale with a fresh list of fourteen rows in the order
     * written here; earlier rows are neither kept nor merged. A null workRelation does not throw,
     * because every field is read through ?. and reaches the row as null.
     */
    override fun invoke(simpleContext: SimpleContext<EmployeeDataState>): EmployeeDataState {
        val state = simpleContext.state
        // The employment status and work relation type rows show the labelId of the entry found by
        // getByValue; when workRelation is null or no entry matches, the ?. chain yields null
        // before toDashIfEmpty is applied.
        return state.copy(
            workRelationDetails = arrayListOf(

                AccountDetail(

                    title = context.getString(R.string.text_external_id),

                    value = state.workRelation?.externalId.toDashIfEmpty
                ),

                AccountDetail(

                    title = context.getString(R.string.account_text_perusahaan),

                    value = state.workRelation?.companyName.toDashIfEmpty
                ),

                AccountDetail(

                    title = context.getString(R.string.text_supervisor),

                    value = state.workRelation?.approvalClientAccountName.toDashIfEmpty
                ),

                AccountDetail(

                    title = context.getString(R.string.account_text_posisi),

                    value = state.workRelation?.position.toDashIfEmpty
                ),

                AccountDetail(

                    title = context.getString(R.string.text_employment_status),

                    value = state.employmentTypes.getByValue(state.workRelation?.employmentType)?.labelId.toDashIfEmpty
                ),

                AccountDetail(

                    title = context.getString(R.string.text_digital_signature_id),

                    value = state.workRelation?.digitalSignatureId.toDashIfEmpty
                ),

                AccountDetail(

                    title = context.getString(R.string.account_text_work_relation_type),

                    value = state.contractTypes.getByValue(state.workRelation?.type)?.labelId.toDashIfEmpty
                ),

                AccountDetail(

                    title = context.getString(R.string.text_join_date),

                    value = state.workRelation?.joinDate?.let {
                        // Join date: a null joinDate skips the conversion and the elvis yields
                        // "-"; otherwise the response string is read with
                        // ResponsePattern.SIMPLE_DATE and written as DatePattern.DATE_WITH_SLASH.
                        DateHelper.convertResponseTimeToString(
                            it,
                            DatePattern.DATE_WITH_SLASH,
                            ResponsePattern.SIMPLE_DATE
                        )
                    }
                        ?: "-"
                ),

                AccountDetail(

                    title = context.getString(R.string.account_text_join_date),

                    value = state.workRelation?.startDate?.let {
                        // Same conversion and "-" fallback for startDate, placed under the
                        // account_text_join_date title.
                        DateHelper.convertResponseTimeToString(
                            it,
                            DatePattern.DATE_WITH_SLASH,
                            ResponsePattern.SIMPLE_DATE
                        )
                    }
                        ?: "-"
                ),

                AccountDetail(

                    title = context.getString(R.string.text_contract_end_date),

                    value = state.workRelation?.endDate?.let {
                        // Contract end date uses endDate with the same patterns, falling back to
                        // "-" when endDate is null.
                        DateHelper.convertResponseTimeToString(
                            it,
                            DatePattern.DATE_WITH_SLASH,
                            ResponsePattern.SIMPLE_DATE
                        )
                    }
                        ?: "-"
                ),

                AccountDetail(

                    title = context.getString(R.string.text_assignment_province),

                    value = state.workRelation?.deploymentProvinceName.toDashIfEmpty
                ),

                AccountDetail(

                    title = context.getString(R.string.text_assignment_city),

                    value = state.workRelation?.deploymentCityName.toDashIfEmpty
                ),

                AccountDetail(

                    title = context.getString(R.string.text_assignment_district),

                    value = state.workRelation?.deploymentDistrictName.toDashIfEmpty
                ),

                AccountDetail(

                    title = context.getString(R.string.text_assignment_group),

                    value = state.workRelation?.deploymentGroup.toDashIfEmpty
                )
            )
        )
    }
}
