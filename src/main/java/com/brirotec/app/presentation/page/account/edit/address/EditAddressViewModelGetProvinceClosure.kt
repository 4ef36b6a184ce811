/*
 * Loads provinces matching a query into the view state, twenty at a time, ordered by id. Paging
 * state lives on the view model: lastQuery decides whether this call starts a fresh load, and
 * isProvincesAllLoaded stops further requests once the server total is reached. A failed call or
 * an unsuccessful response clears the loading flag and posts an ErrorGeneral effect.
 */
package com.brirotec.app.presentation.page.account.edit.address

import com.brirotec.app.data.remote.model.Province
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

class EditAddressViewModelGetProvinceClosure(private val query: String, private val model: EditAddressViewModel, private val isRefresh: Boolean) :
  suspend (SimpleSyntax<EditAddressViewState, EditAddressEffect>) -> Unit {
  override suspend fun invoke(syntax: SimpleSyntax<EditAddressViewState, EditAddressEffect>) {
    with(syntax) {
      // A new query or a refresh restarts paging from the first page
      val isInitialLoad = query != model.lastQuery || isRefresh
      model.lastQuery = query
      if (isInitialLoad) model.isProvincesAllLoaded = false
      // The loading check runs after the flag reset, so a request already in flight blocks even a
      // new query.
      if (model.isProvincesAllLoaded || state.isLoadingProvince) return

      reduce { state.copy(isLoadingProvince = true) }
      val result = runCatching {
        // The offset is 0 on an initial load and otherwise the number of provinces already held,
        // for example 40 after two pages.
        model.editAddressUseCase.getProvinces(
          query,
          null,
          "id",
          if (isInitialLoad) 0 else state.provinces.size,
          20
        )
      }
      result.onFailure {
        reduce { state.copy(isLoadingProvince = false) }
        postSideEffect(EditAddressEffect.ErrorGeneral(it))
      }.onSuccess {
        if (it.isSuccessful) {
          var response: List<Province> = it.body()?.data.orEmpty().toMutableList()
          if (!isInitialLoad) response = state.provinces + response
          model.isProvincesAllLoaded = response.size >= (it.body()?.total ?: 0)
          reduce { state.copy(isLoadingProvince = false, provinces = response) }
        } else {
          reduce { state.copy(isLoadingProvince = false) }
          postSideEffect(EditAddressEffect.ErrorGeneral(Throwable(it.message().orEmpty())))
        }
      }
    }
  }
}
