/*
 * Builds the app's Koin modules, most of them from declaration lambdas held in separate values,
 * and gathers them with navigatorComponent into appComponent so they can be loaded as one set.
 * Once loaded, a get() in one module's definition is resolved against every loaded module, so a
 * dependency may live in any of them.
 */
package com.brirotec.app.di

import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingAnalytics
import org.koin.core.module.Module
import org.koin.dsl.module

val singleton: Module = module(moduleDeclaration = AppComponentSingletonClosure)

val localModule: Module = module(moduleDeclaration = AppComponentLocalModuleClosure)

val networkModule: Module = module(moduleDeclaration = AppComponentNetworkModuleClosure)

val fileModule: Module = module(moduleDeclaration = AppComponentFileModuleClosure)

val uploadServiceModule: Module = module(moduleDeclaration = AppComponentUploadServiceModuleClosure)

val dataSourceModule: Module = module(moduleDeclaration = AppComponentDataSourceModuleClosure)

val useCaseModule: Module = module(moduleDeclaration = AppComponentUseCaseModuleClosure)

val viewModelModule: Module = module(moduleDeclaration = AppComponentViewModelModuleClosure)

val workerModule: Module = module(moduleDeclaration = AppComponentWorkerModuleClosure)

/**
 * This is the only module whose declaration is written inline. single keeps one shared
 * OnboardingProfileLandingAnalytics, and get() supplies its constructor argument by type.
 */
val analyticsModule: Module = module {
    single { OnboardingProfileLandingAnalytics(get()) }
}

/**
 * Definitions are resolved lazily when first requested, so this list doesn't need to follow
 * dependency order.
 */
val appComponent: List<Module> = listOf(
    singleton,
    dataSourceModule,
    networkModule,
    viewModelModule,
    localModule,
    workerModule,
    fileModule,
    useCaseModule,
    analyticsModule,
    uploadServiceModule,
    navigatorComponent,
)
