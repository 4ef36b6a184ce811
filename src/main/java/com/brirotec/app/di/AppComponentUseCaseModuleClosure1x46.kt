/*
 * Supplies Koin with a MessageUseCase built from three scope lookups: AnnouncementRepository, the
 * app's SharedPreferences, and ConfigurationRepository, which is passed under the name
 * configuration.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.repository.AnnouncementRepository
import com.brirotec.app.data.repository.ConfigurationRepository
import com.brirotec.app.presentation.page.message.MessageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentUseCaseModuleClosure1x46 : Function2<Scope, ParametersHolder, MessageUseCase> {
    /**
     * The lookups run in written order. The first binding that is missing throws, so the later
     * ones are never resolved.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): MessageUseCase = MessageUseCase(
        announcementRepository = scope.get<AnnouncementRepository>(),
        sharedPreferences = scope.get<SharedPreferences>(),
        configuration = scope.get<ConfigurationRepository>(),
    )
}
