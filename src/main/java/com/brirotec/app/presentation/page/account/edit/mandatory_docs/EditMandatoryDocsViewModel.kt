/*
 * Builds the tax-status dropdown options, checks whether the edited form differs from the loaded
 * mandatory documents, and submits the form through the use case. postMandatoryDocs turns the
 * inherited loaderState on, awaits the use case, publishes the outcome on postData, and then turns
 * loaderState off. Observers should watch postData for Success or Error and watch loaderState for
 * progress.
 */
package com.brirotec.app.presentation.page.account.edit.mandatory_docs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.extension.data_type.StatusPTKP
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.MandatoryDocs
import com.brirotec.app.data.remote.model.MandatoryDocsBody
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.widget.BrirotecDropdownModel
import kotlinx.coroutines.launch
import java.util.Locale

class EditMandatoryDocsViewModel(
    private val editMandatoryDocsUseCase: EditMandatoryDocsUseCase
): BaseViewModel() {
    private val _postData = MutableLiveData<ResultState<MandatoryDocs?>>()
    val postData : LiveData<ResultState<MandatoryDocs?>> = _postData

    /**
     * Option ids follow the enum's declaration order starting at 0. Each label joins the status
     * value and its description with " - ", and the key is the lowercased enum name.
     */
    fun getPTKPList(): ArrayList<BrirotecDropdownModel> {
        val ptkpList = arrayListOf<BrirotecDropdownModel>()
        StatusPTKP.values().forEachIndexed { index, statusPTKP ->
            ptkpList.add(BrirotecDropdownModel(index, "${statusPTKP.value} - ${statusPTKP.description}", statusPTKP.name.lowercase(Locale.getDefault()), statusPTKP.value))
        }
        return ptkpList
    }

    /**
     * If data is null, every data?.field is null, so this returns true unless all four body fields
     * are also null.
     */
    fun isCheckChangeData(data: MandatoryDocs?, postData: MandatoryDocsBody): Boolean {
        return data?.bpjsOfHealthNumber != postData.bpjsOfHealthNumber ||
            data?.taxIdNumber != postData.taxIdNumber ||
            data?.bpjsOfEmploymentNumber != postData.bpjsOfEmploymentNumber ||
            data?.nonTaxableIncomeStatus != postData.nonTaxableIncomeStatus
    }

    fun postMandatoryDocs(body: MandatoryDocsBody) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                // The success branch wraps response.body(), which may be null. The failure branch
                // carries the HTTP code and the raw error body.
                val response = editMandatoryDocsUseCase.postMandatoryDocs("", body)
                if (response.isSuccessful) _postData.postValue(ResultState.Success(response.body()))
                else _postData.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))

                // viewModelScope resumes on the main thread, so setting loaderState.value directly
                // is allowed here.
                loaderState.value = LoaderState.OnLoading(false)
            } catch (throwable: Throwable) {
                // Any throwable from the call becomes an Error carrying only the exception, with
                // no error code.
                _postData.postValue(ResultState.Error(exception = throwable))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }
}
