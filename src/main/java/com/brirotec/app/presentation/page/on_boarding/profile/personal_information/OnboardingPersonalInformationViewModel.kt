/*
 * Backs the personal information onboarding screen by turning enum values into localized dropdown
 * and radio models, and by loading cities through the use case. City results reach a LiveData as
 * Success or Error. The inherited loaderState is set to loading before the request and cleared
 * after it, whether the call succeeds, returns an error status or throws. The dropdown builders
 * need a Context only to resolve string resources.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.personal_information

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.extension.data_type.AccountGender
import com.brirotec.app.core.extension.data_type.AccountMarital
import com.brirotec.app.core.extension.data_type.AccountReligion
import com.brirotec.app.core.extension.data_type.AccountVaccine
import com.brirotec.app.core.extension.data_type.PhoneOS
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.widget.BrirotecDropdownModel
import com.brirotec.app.presentation.widget.BrirotecRadioModel
import java.util.Locale
import kotlinx.coroutines.launch

class OnboardingPersonalInformationViewModel(private val useCase: OnboardingPersonalInformationUseCase) :
    BaseViewModel() {

    /**
     * Holds the latest city lookup; a Success may carry a null body because res.body() is
     * nullable.
     */
    private val _city: MutableLiveData<ResultState<BaseResponseData<City>?>> = MutableLiveData()
    val city: LiveData<ResultState<BaseResponseData<City>?>>
        get() = _city

    /**
     * Ids follow enum order starting at 1, so the first AccountGender constant gets id 1 and the
     * third gets 3. The value is the constant name lower-cased with the default locale.
     */
    fun getGender(context: Context): ArrayList<BrirotecDropdownModel> {
        val list = ArrayList(AccountGender.values().mapIndexed { index, accountGender ->
            BrirotecDropdownModel(index + 1,
                context.getString(accountGender.nameRes),
                accountGender.name.lowercase(Locale.getDefault()))
        })
        return list
    }

    /**
     * Same 1-based numbering and lower-cased values as getGender, over AccountReligion.
     */
    fun getReligion(context: Context): ArrayList<BrirotecDropdownModel> {
        val list = ArrayList(AccountReligion.values().mapIndexed { index, religion ->
            BrirotecDropdownModel(index + 1,
                context.getString(religion.nameRes),
                religion.name.lowercase(Locale.getDefault()))
        })
        return list
    }

    /**
     * Same 1-based pattern over AccountMarital, so ids match the enum order plus one.
     */
    fun getMarriageStatus(context: Context): ArrayList<BrirotecDropdownModel> {
        val list = ArrayList(AccountMarital.values().mapIndexed { index, accountMarital ->
            BrirotecDropdownModel(index + 1,
                context.getString(accountMarital.nameRes),
                accountMarital.name.lowercase(Locale.getDefault()))
        })
        return list
    }

    fun getVaccineDose(context: Context): ArrayList<BrirotecDropdownModel> {
        // Vaccine doses are numbered from 0, unlike the other dropdowns
        val list = ArrayList(AccountVaccine.values().mapIndexed { index, accountVaccine ->
            BrirotecDropdownModel(index,
                context.getString(accountVaccine.nameRes),
                accountVaccine.name.lowercase(Locale.getDefault()))
        })
        return list
    }

    /**
     * Radio models carry no id, only the localized label and the lower-cased constant name.
     */
    fun getPhoneType(context: Context): ArrayList<BrirotecRadioModel> {
        val list = ArrayList(PhoneOS.values().map { phoneOs ->
            BrirotecRadioModel(context.getString(phoneOs.nameRes), phoneOs.name.lowercase(Locale.getDefault()))
        })
        return list
    }

    fun getPrivyRegistrationEnable(): Boolean {
        return useCase.getPrivyRegistrationEnable()
    }

    /**
     * With the defaults, this requests the first page of 16 cities with no province or text
     * filter; filter and sort are always null.
     */
    fun getCity(
        provinceId: Int? = null,
        query: String? = null,
        skip: Int = 0,
        limit: Int = 16
    ) {
        // Loading is signalled before the coroutine launches, so observers see it before the
        // request starts.
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val res = useCase.getCities(provinceId, query, null, null, skip, limit)
                if (res.isSuccessful) {
                    _city.postValue(ResultState.Success(res.body()))
                } else {
                    // A non-successful response posts its status code and raw error body, so a 404
                    // yields an Error with errorCode 404.
                    _city.postValue(ResultState.Error(errorCode = res.code(), data = res.errorBody()))
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (thr: Throwable) {
                // Network or parsing failures land here as an Error holding the exception, and the
                // loader is still switched off.
                _city.postValue(ResultState.Error(exception = thr))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }
}
