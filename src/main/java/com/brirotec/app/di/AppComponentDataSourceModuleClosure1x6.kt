/*
 * Supplies Koin with a BranchRepository built from four dependencies resolved in the scope: remote
 * branch services, the project DAO, a reachability check and shared preferences.
 */
package com.brirotec.app.di

import com.brirotec.app.core.common.Reachability
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.local.dao.ProjectDao
import com.brirotec.app.data.remote.domain.BranchServices
import com.brirotec.app.data.repository.BranchRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppComponentDataSourceModuleClosure1x6 : (Scope, ParametersHolder) -> BranchRepository {
    /**
     * Arguments are fetched in constructor order, and a missing definition for any type stops
     * construction with a Koin error.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): BranchRepository =
        BranchRepository(
            scope.get<BranchServices>(),
            scope.get<ProjectDao>(),
            scope.get<Reachability>(),
            scope.get<SharedPreferences>()
        )
}
