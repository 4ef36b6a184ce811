/*
 * Resolves a SubmissionRepository from Koin each time it is invoked, passing the stored qualifier
 * and parameters to the lookup. A KoinScopeComponent supplies its own scope, and any other
 * component uses the root scope of its Koin instance.
 */
package com.brirotec.app.data.worker

import com.brirotec.app.data.repository.SubmissionRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PostSubmissionsWorkerSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<SubmissionRepository?> {
    /**
     * Resolve instance
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): SubmissionRepository? =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).let {
            // The lookup runs with the chosen scope as receiver, and its result is returned
            // without being cached here.
            with(it) {
                get(SubmissionRepository::class, qualifier, parameters)
            }
        } 
}
