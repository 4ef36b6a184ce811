/*
 * ViewModel for a personal-details edit screen: it loads the account, builds localized dropdown
 * option lists, uploads photos, sends the edited details and looks up cities. Network results go
 * out through LiveData as ResultState values. The loader state from BaseViewModel is switched on
 * before each request and off when it ends. The one piece of shared state is sessionId:
 * getSessionId (or checkSessionId) fills it, and uploadPhoto and updatePersonalInfo read it when
 * they are called. Those two should therefore run after the session request has finished;
 * otherwise they send null.
 */
package com.brirotec.app.presentation.page.account.edit.personal

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.extension.data_type.AccountBloodType
import com.brirotec.app.core.extension.data_type.AccountGender
import com.brirotec.app.core.extension.data_type.AccountMarital
import com.brirotec.app.core.extension.data_type.AccountReligion
import com.brirotec.app.core.shared.upload.FileUploaderFactory
import com.brirotec.app.core.shared.upload.FileUploaderType
import com.brirotec.app.core.shared.upload.multipart.FileUploadMultipartData
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.AccountBody
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.widget.BrirotecDropdownModel
import kotlinx.coroutines.launch
import java.io.File
import java.util.ArrayList
import java.util.Locale

/**
 * Gets account, update and city data through editPersonalUseCase, and the session id and file
 * uploads through uploadFileUseCase.
 */
class EditPersonalViewModel(
    private val editPersonalUseCase: EditPersonalUseCase,
    private val uploadFileUseCase: UploadFileUseCase
) : BaseViewModel() {

    /**
     * Stays null until a session request returns a successful response. A failed or unsuccessful
     * request leaves the previous value in place.
     */
    private var sessionId : String? = null

    /**
     * Receives the getAccount results: errors from the catch block here, and whatever the closure
     * built in getAccount posts.
     */
    internal val _data = MutableLiveData<ResultState<Any?>>()
    val state : LiveData<ResultState<Any?>> get() = _data

    private val _updatePersonalInfo = MutableLiveData<ResultState<Any?>>()
    val updatePersonalInfo : LiveData<ResultState<Any?>> get() = _updatePersonalInfo

    private val _city = MutableLiveData<ResultState<BaseResponseData<City>?>>()
    val city : LiveData<ResultState<BaseResponseData<City>?>> get() = _city

    /**
     * The requestCode is passed to the closure and into the error result, so observers of state
     * can tell which load a result belongs to. On the success path this method does not switch the
     * loader off itself.
     */
    fun getAccount(requestCode: Int) {
        getLoaderState().value = LoaderState.OnLoading(true)

        viewModelScope.launch {
            try {
                val data = editPersonalUseCase.getAccount()
                val function = EditPersonalViewModelGetAccountClosure1x1(this@EditPersonalViewModel, requestCode)
                // observeForever registers without a lifecycle owner, so every value the returned
                // LiveData emits reaches the closure for as long as the observer stays attached.
                data.observeForever { function(it) }
            } catch (e: Throwable) {
                _data.postValue(ResultState.Error(requestCode, exception = e))
                // Setting value directly works here because viewModelScope runs on the main
                // dispatcher.
                getLoaderState().value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Each option has a 1-based id, a label from a string resource and a value that is the enum
     * name lowercased with the default locale. For example, MALE gives id 1 and value "male".
     */
    fun getGender(context: Context): ArrayList<BrirotecDropdownModel> {
        val gender = arrayOf(
            BrirotecDropdownModel(
                1,
                context.getString(AccountGender.MALE.nameRes),
                AccountGender.MALE.name.lowercase(Locale.getDefault())
            ),
            BrirotecDropdownModel(
                2,
                context.getString(AccountGender.FEMALE.nameRes),
                AccountGender.FEMALE.name.lowercase(Locale.getDefault())
            )
        )

        // The spread copies the array into a new mutable ArrayList, so callers can change the list
        // without affecting anything else.
        return arrayListOf(*gender)
    }

    /**
     * The ids follow the listed order: A=1, B=2, AB=3, O=4, UNKNOWN=5. The values are "a", "b",
     * "ab", "o" and "unknown".
     */
    fun getBloodType(context: Context): ArrayList<BrirotecDropdownModel> {
        val bloodType = arrayOf(
            BrirotecDropdownModel(
                1,
                context.getString(AccountBloodType.A.nameRes),
                AccountBloodType.A.name.lowercase(Locale.getDefault())
            ),
            BrirotecDropdownModel(
                2,
                context.getString(AccountBloodType.B.nameRes),
                AccountBloodType.B.name.lowercase(Locale.getDefault())
            ),
            BrirotecDropdownModel(
                3,
                context.getString(AccountBloodType.AB.nameRes),
                AccountBloodType.AB.name.lowercase(Locale.getDefault())
            ),
            BrirotecDropdownModel(
                4,
                context.getString(AccountBloodType.O.nameRes),
                AccountBloodType.O.name.lowercase(Locale.getDefault())
            ),
            BrirotecDropdownModel(
                5,
                context.getString(AccountBloodType.UNKNOWN.nameRes),
                AccountBloodType.UNKNOWN.name.lowercase(Locale.getDefault())
            )
        )

        return arrayListOf(*bloodType)
    }

    /**
     * The ids run from 1 for ISLAM to 7 for OTHER, in the listed order.
     */
    fun getReligion(context: Context): ArrayList<BrirotecDropdownModel> {
        val religion = arrayOf(
            BrirotecDropdownModel(
                1,
                context.getString(AccountReligion.ISLAM.nameRes),
                AccountReligion.ISLAM.name.lowercase(Locale.getDefault())
            ),
            BrirotecDropdownModel(
                2,
                context.getString(AccountReligion.PROTESTANTISM.nameRes),
                AccountReligion.PROTESTANTISM.name.lowercase(Locale.getDefault())
            ),
            BrirotecDropdownModel(
                3,
                context.getString(AccountReligion.CATHOLICISM.nameRes),
                AccountReligion.CATHOLICISM.name.lowercase(Locale.getDefault())
            ),
            BrirotecDropdownModel(
                4,
                context.getString(AccountReligion.HINDUISM.nameRes),
                AccountReligion.HINDUISM.name.lowercase(Locale.getDefault())
            ),
            BrirotecDropdownModel(
                5,
                context.getString(AccountReligion.BUDDHISM.nameRes),
                AccountReligion.BUDDHISM.name.lowercase(Locale.getDefault())
            ),
            BrirotecDropdownModel(
                6,
                context.getString(AccountReligion.CONFUCIANISM.nameRes),
                AccountReligion.CONFUCIANISM.name.lowercase(Locale.getDefault())
            ),
            BrirotecDropdownModel(
                7,
                context.getString(AccountReligion.OTHER.nameRes),
                AccountReligion.OTHER.name.lowercase(Locale.getDefault())
            ),
        )

        return arrayListOf(*religion)
    }

    /**
     * The ids run from 1 for NEVER_MARRIED to 4 for DIVORCED, in the listed order.
     */
    fun getMarriageStatus(context: Context): ArrayList<BrirotecDropdownModel> {
        val marriageStatus = arrayOf(
            BrirotecDropdownModel(
                1,
                context.getString(AccountMarital.NEVER_MARRIED.nameRes),
                AccountMarital.NEVER_MARRIED.name.lowercase(Locale.getDefault())
            ),
            BrirotecDropdownModel(
                2,
                context.getString(AccountMarital.MARRIED.nameRes),
                AccountMarital.MARRIED.name.lowercase(Locale.getDefault())
            ),
            BrirotecDropdownModel(
                3,
                context.getString(AccountMarital.WIDOWED.nameRes),
                AccountMarital.WIDOWED.name.lowercase(Locale.getDefault())
            ),
            BrirotecDropdownModel(
                4,
                context.getString(AccountMarital.DIVORCED.nameRes),
                AccountMarital.DIVORCED.name.lowercase(Locale.getDefault())
            )
        )

        return arrayListOf(*marriageStatus)
    }

    /**
     * Progress and the result come back through the given callback, not through this ViewModel's
     * LiveData. The sessionId sent is whatever the field holds at the moment of the call.
     */
    fun uploadPhoto(
        files: Array<File>,
        key: Pair<String, String>,
        multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback
    ) {
        // The uploader type is set first and the multipart data second, and the uploader comes
        // from the object returned by that chain.
        val uploader = FileUploaderFactory
            .setFileUploaderType(FileUploaderType.MULTIPART)
            .set(FileUploadMultipartData(uploadFileUseCase, files, multipartUploadFileCallback, key, sessionId))
        uploader.start()
    }

    /**
     * Skips the request once an id is known. A second call while the first request is still
     * running starts another request, because the field is still null.
     */
    fun checkSessionId() {
        if (sessionId == null) {
            getSessionId()
        }
    }

    /**
     * Runs without the loader and reports nothing to the UI. Exceptions are swallowed, and a
     * non-successful response is simply ignored.
     */
    fun getSessionId() {
        viewModelScope.launch {
            try {
                val getSessionId = uploadFileUseCase.getSessionId()
                if (getSessionId.isSuccessful) {
                    val data = getSessionId.body()
                    // If the body or its sessionId is null, the field becomes null again.
                    sessionId = data?.sessionId
                }
            } catch (e: Throwable) {

            }
        }
    }

    /**
     * Each outcome posts exactly one result. A successful response posts its body, an error
     * response posts its HTTP code and error body, and a thrown exception posts the exception. The
     * loader is cleared in all three cases.
     */
    fun updatePersonalInfo(accountBody: AccountBody) {
        getLoaderState().value = LoaderState.OnLoading(true)

        viewModelScope.launch {
            try {
                val updatePersonalInfo = editPersonalUseCase.updatePersonalInfo(sessionId, accountBody)
                if(updatePersonalInfo.isSuccessful){
                    // postValue is delivered later on the main thread. Observers therefore see the
                    // loader switch off before this result arrives.
                    _updatePersonalInfo.postValue(ResultState.Success(updatePersonalInfo.body()))
                } else {
                    _updatePersonalInfo.postValue(
                        ResultState.Error(errorCode = updatePersonalInfo.code(), data = updatePersonalInfo.errorBody())
                    )
                }
                getLoaderState().value = LoaderState.OnLoading(false)
            } catch (e: Throwable) {
                _updatePersonalInfo.postValue(ResultState.Error(exception = e))
                getLoaderState().value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * A call with no arguments asks for skip 0 and limit 16, with no province or query. Filter and
     * sort are always sent as null.
     */
    fun getCity(
        provinceId : Int? = null,
        query : String? = null,
        skip : Int = 0,
        limit : Int = 16
    ) {
        getLoaderState().value = LoaderState.OnLoading(true)

        viewModelScope.launch {
            try {
                val data = editPersonalUseCase.getCities(
                    provinceId = provinceId,
                    q = query,
                    filter = null,
                    sort = null,
                    skip = skip,
                    limit = limit
                )
                if (data.isSuccessful) {
                    _city.postValue(ResultState.Success(data.body()))
                } else {
                    _city.postValue(ResultState.Error(errorCode = data.code(), data = data.errorBody()))
                }
                getLoaderState().value = LoaderState.OnLoading(false)
            } catch (e: Throwable) {
                _city.postValue(ResultState.Error(exception = e))
                getLoaderState().value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Returns true as soon as any of the 13 compared fields differs by equals. When data is null,
     * every left-hand side is null, so the result is true unless every compared body field is also
     * null. For example, data.name "Ann" against body.name "Anna" returns true without checking
     * the later fields.
     */
    fun isChangeData(data: Account?, body: AccountBody): Boolean {
        return data?.selfie_image_url != body.selfie_image_url
                || data?.name != body.name
                || data?.phone_number != body.phone_number
                || data?.email != body.email
                || data?.gender != body.gender
                || data?.date_of_birth != body.date_of_birth
                || data?.birthPlace != body.birth_place
                || data?.bloodType != body.blood_type
                || data?.maritalStatus != body.marital_status
                || data?.biologicalMotherName != body.biological_mother_name
                || data?.religion != body.religion
                || data?.citizenship_number != body.citizenship_number
                || data?.citizenshipImageUrl != body.citizenship_image_url
    }

}
