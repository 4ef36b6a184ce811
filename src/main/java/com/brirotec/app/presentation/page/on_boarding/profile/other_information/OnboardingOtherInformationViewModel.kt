/*
 * Builds the dropdown option lists for the onboarding other-information form: blood types with
 * localized titles and PTKP statuses taken from their enum.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.other_information

import android.content.Context
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.extension.data_type.AccountBloodType
import com.brirotec.app.core.extension.data_type.StatusPTKP
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.presentation.widget.BrirotecDropdownModel
import java.util.Locale

class OnboardingOtherInformationViewModel(private val useCase: OnboardingOtherInformationUseCase, private val uploadFileUseCase: UploadFileUseCase) : BaseViewModel() {

    fun getBloodType(context: Context): ArrayList<BrirotecDropdownModel> {
        // Ids run 1 to 5 in fixed order; each title comes from the enum's string resource, and
        // each value is the lowercased enum name, e.g. AB gives value "ab".
        return arrayListOf(
            BrirotecDropdownModel(id = 1, title = context.getString(AccountBloodType.A.nameRes), value = AccountBloodType.A.name.lowercase(Locale.getDefault())),
            BrirotecDropdownModel(id = 2, title = context.getString(AccountBloodType.B.nameRes), value = AccountBloodType.B.name.lowercase(Locale.getDefault())),
            BrirotecDropdownModel(id = 3, title = context.getString(AccountBloodType.AB.nameRes), value = AccountBloodType.AB.name.lowercase(Locale.getDefault())),
            BrirotecDropdownModel(id = 4, title = context.getString(AccountBloodType.O.nameRes), value = AccountBloodType.O.name.lowercase(Locale.getDefault())),
            BrirotecDropdownModel(id = 5, title = context.getString(AccountBloodType.UNKNOWN.nameRes), value = AccountBloodType.UNKNOWN.name.lowercase(Locale.getDefault()))
        )
    }

    /**
     * Ids are zero-based enum positions, unlike the blood type list, and titles use each status's
     * value field; e.g. the first StatusPTKP constant gets id 0 and its lowercased name as value.
     */
    fun getPTKPList() = ArrayList(StatusPTKP.values().mapIndexed { index, data ->
        BrirotecDropdownModel(
            id = index,
            title = data.value,
            value = data.name.lowercase(Locale.getDefault())
        )
    })
}
