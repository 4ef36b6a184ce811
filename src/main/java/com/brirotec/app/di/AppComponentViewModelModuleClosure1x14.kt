/*
 * Creates an AccountDetailViewModel for Koin, pulling a CoroutineDispatcher and a
 * GeneralRepository from the scope alongside its use case.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.GeneralRepository
import com.brirotec.app.presentation.page.account.detail.AccountDetailUseCase
import com.brirotec.app.presentation.page.account.detail.AccountDetailViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentViewModelModuleClosure1x14: Function2<Scope, ParametersHolder, AccountDetailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountDetailViewModel {
        // The dispatcher is looked up by type alone with no qualifier, so it resolves whichever
        // unqualified CoroutineDispatcher definition the scope provides.
        return AccountDetailViewModel(scope.get<AccountDetailUseCase>(), scope.get<CoroutineDispatcher>(), scope.get<GeneralRepository>())
    }
}
