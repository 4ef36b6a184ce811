/*
 * Supplies Koin with an EditEmergencyContactUseCase. It pulls AccountRepository from the resolving
 * scope and passes it by the named argument accountRepository.
 */
package com.brirotec.app.di

import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.presentation.page.account.edit.emergency_contact.EditEmergencyContactUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x35 :
    Function2<Scope, ParametersHolder, EditEmergencyContactUseCase> {
    /**
     * Each call yields a new instance. The values in params are never read, so any arguments given
     * at injection time are ignored.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): EditEmergencyContactUseCase = EditEmergencyContactUseCase(
        accountRepository = scope.get<AccountRepository>(),
    )
}
