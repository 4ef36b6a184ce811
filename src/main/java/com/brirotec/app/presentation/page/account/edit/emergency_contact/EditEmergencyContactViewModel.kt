/*
 * Submits an edited emergency contact through EditEmergencyContactUseCase and loads relation
 * options from GeneralRepository. Each outcome and its loading flag are exposed as read-only
 * LiveData backed by private mutable fields. Failures become ResultState.Error: HTTP errors carry
 * the status code and error body, and thrown exceptions carry the throwable. isCheckChangeData and
 * phoneFormat are pure helpers.
 */
package com.brirotec.app.presentation.page.account.edit.emergency_contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.data.remote.model.EmergencyContact
import com.brirotec.app.data.remote.model.EmergencyContactBody
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status
import com.brirotec.app.data.remote.model.general.SystemEnum
import com.brirotec.app.data.remote.model.general.SystemEnumModel
import com.brirotec.app.data.remote.model.general.SystemEnumType
import com.brirotec.app.data.remote.model.general.filterByType
import com.brirotec.app.data.remote.model.general.provideFallbackRelations
import com.brirotec.app.data.repository.GeneralRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class EditEmergencyContactViewModel(private val dispatchers: CoroutineDispatcher,
      private val useCase: EditEmergencyContactUseCase, private val generalRepository: GeneralRepository) :
      BaseViewModel() {
   private final val _postData: MutableLiveData<ResultState<EmergencyContact?>>

   val postData: LiveData<ResultState<EmergencyContact?>>
      get() {
         return this._postData;
      }


   private final val _loadingPostData: MutableLiveData<Boolean>

   val loadingPostData: LiveData<Boolean>
      get() {
         return this._loadingPostData;
      }


   private final val _relationsResult: MutableLiveData<ResultState<List<SystemEnum>>>

   val relationsResult: LiveData<ResultState<List<SystemEnum>>>
      get() {
         return this._relationsResult;
      }


   /**
    * Empty until a relations fetch succeeds, then holds the filtered or fallback list that was
    * last posted.
    */
   public final var relations: List<SystemEnum>

   internal final val _loadingRelation: MutableLiveData<Boolean>

   val loadingRelation: LiveData<Boolean>
      get() {
         return this._loadingRelation;
      }


   init {
      this._postData = MutableLiveData();
      this._loadingPostData = MutableLiveData();
      this._relationsResult = MutableLiveData();
      this.relations = emptyList();
      this._loadingRelation = MutableLiveData();
   }

   // True when any field of the form differs from the stored contact
   fun isCheckChangeData(data: EmergencyContact?, postData: EmergencyContactBody): Boolean {
      // A null data makes every left side null, so a change is reported unless every body field is
      // null too. For example, the same name, phone and address with another relation returns
      // true.
      return if ((data?.name) == postData.name && (data?.phoneNumber) == postData.phoneNumber && (data?.address) == postData.address && (data?.relation) == postData.relation) false else true;
   }

   fun postEmergencyContact(body: EmergencyContactBody) {
      // Uses viewModelScope's default Main dispatcher, not the injected one.
      viewModelScope.launch {
         try {
            _loadingPostData.postValue(true);
            val result = useCase.postEmergencyContact(body);
            // Retrofit does not throw on a non-2xx status. Such a response is mapped here to an
            // Error with the code and raw error body but no throwable.
            if (!result.isSuccessful) {
               _postData.postValue(ResultState.Error(0, result.code(), null, result.errorBody()));
            } else {
               _postData.postValue(ResultState.Success(result.body()));
            }

            _loadingPostData.postValue(false);
         } catch (e: Throwable) {
            // Failures thrown by the call land here as an Error with the throwable and no HTTP
            // code, and the loading flag is still cleared.
            _postData.postValue(ResultState.Error(0, null, e, null));
            _loadingPostData.postValue(false);
         }
      }
   }

   // Normalizes numbers starting with "8" or the "62" country code to the local "0" prefix
   fun phoneFormat(phone: String): String {
      var phone = phone;
      // For example, "81234" keeps the whole string through substring(0) and becomes "081234".
      // "6281234" drops its two leading digits, giving "081234". "081234" is returned unchanged.
      if (phone.startsWith("8")) {
         phone = "0" + phone.substring(0);
      } else if (phone.startsWith("62")) {
         phone = "0" + phone.substring(2);
      }

      return phone;
   }

   fun fetchRelations() {
      viewModelScope.launch(dispatchers) {
         val type = SystemEnumType.RELATION
         // Guards only the loading post and obtaining the flow. Exceptions raised later while
         // collecting are not caught here.
         val result = runCatching {
            _loadingRelation.postValue(true);
            generalRepository.getSystemEnums(type).asFlow()
         }

         if (result.isSuccess) {
            // collectLatest cancels the handling of an earlier emission when a newer one arrives.
            result.getOrThrow().collectLatest { resource ->
               when (resource.status) {
                  Status.SUCCESS -> {
                     handleSuccessFetchRelations(resource, type);
                     _loadingRelation.postValue(false);
                  }
                  Status.ERROR -> {
                     handleErrorFetchRelations(resource);
                     _loadingRelation.postValue(false);
                  }
                  Status.LOADING -> {
                     _loadingRelation.postValue(true);
                  }
                  else -> {}
               }
            }
         }

         val error: Throwable? = result.exceptionOrNull();
         // Non-null only when obtaining the flow failed, and relations is left as it was.
         if (error != null) {
            _relationsResult.postValue(ResultState.Error(0, null, error, null));
            _loadingRelation.postValue(false);
         }
      }
   }

   internal fun handleSuccessFetchRelations(resource: Resource<out List<SystemEnumModel>?>, type: SystemEnumType) {
      // A null data list falls back to provideFallbackRelations, so a success without data still
      // yields relations. A non-null list is narrowed to the requested type.
      this.relations = resource.data?.filterByType(type) ?: provideFallbackRelations();
      this._relationsResult.postValue(ResultState.Success(this.relations));
   }

   internal fun handleErrorFetchRelations(resource: Resource<out List<SystemEnumModel>?>) {
      // The code and error body are null when the resource has no HTTP error. The exception is
      // passed on as is.
      this._relationsResult.postValue(ResultState.Error(0, resource.error?.code(),
         resource.exception, resource.error?.errorBody()));
   }
}
