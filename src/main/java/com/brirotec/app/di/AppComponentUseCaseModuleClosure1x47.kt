/*
 * Supplies Koin with an AnnouncementUseCase. It resolves AnnouncementRepository and the app's
 * SharedPreferences from the scope given to invoke.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.repository.AnnouncementRepository
import com.brirotec.app.presentation.page.announcement.AnnouncementUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x47 : Function2<Scope, ParametersHolder, AnnouncementUseCase> {
    /**
     * Arguments are evaluated in order, repository before preferences. A new use case is built per
     * call, and params is not read.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): AnnouncementUseCase = AnnouncementUseCase(
        announcementRepository = scope.get<AnnouncementRepository>(),
        sharedPreferences = scope.get<SharedPreferences>(),
    )
}
