/*
 * Declares the Koin modules for the auth feature and registers them all through
 * AuthComponent.init. The network singletons build Retrofit services on an OkHttp client from
 * NetworkServices. The repository singletons bind domain interfaces to data-layer classes. The use
 * case, view model and singleton modules come from the AuthComponent closure declarations.
 */
package com.brirotec.features.auth.presentation.di

import org.koin.core.context.loadKoinModules
import com.brirotec.features.auth.data.remote.services.AccountServices
import com.brirotec.features.auth.data.remote.services.AuthService
import com.brirotec.features.auth.domain.repository.AccountRepository
import com.brirotec.features.auth.domain.repository.AuthRepository
import com.brirotec.features.auth.domain.repository.ConfigurationRepository
import com.brirotec.features.auth.domain.repository.SharedPreferencesRepository
import com.brirotec.shared.drivers.network.NetworkServices
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object AuthComponent {

  fun init() {
    // loadKoinModules needs a Koin application that has already been started, and it adds every
    // module in authComponent to it.
    loadKoinModules(authComponent)
  }
}

val singleton = module(moduleDeclaration = AuthComponentSingletonClosure)

val networkModule = module {
    // Each single is built once, on its first request. The two get() calls resolve the OkHttp
    // client's arguments from the Koin graph.
    single {
        val network = NetworkServices.getOKHttp(get(), get(), null, null)
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.service.example/")
            .client(network)
            .addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
            .build()

        retrofit.create(AuthService::class.java)
    }
    // Repeats the client setup above, so AccountServices gets its own OkHttp client, Moshi and
    // Retrofit instances.
    single {
        val network = NetworkServices.getOKHttp(get(), get(), null, null)
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.service.example/")
            .client(network)
            .addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
            .build()
        retrofit.create(AccountServices::class.java)
    }
}

val dataSourceModule = module {
    // Each domain interface is bound to the data-layer class of the same name. get() supplies its
    // single constructor argument by type.
    single<AuthRepository> {
        com.brirotec.features.auth.data.repository.AuthRepository(
            get()
        )
    }
    single<AccountRepository> {
        com.brirotec.features.auth.data.repository.AccountRepository(
            get()
        )
    }
    single<ConfigurationRepository> {
        com.brirotec.features.auth.data.repository.ConfigurationRepository(
            get()
        )
    }
    single<SharedPreferencesRepository> {
        com.brirotec.features.auth.data.repository.SharedPreferencesRepository(
            get()
        )
    }
}

val useCaseModule = module(moduleDeclaration = AuthComponentUseCaseModuleClosure)
val viewModelModule = module(moduleDeclaration = AuthComponentViewModelModuleClosure)

/**
 * Modules are loaded in this list order when init calls loadKoinModules.
 */
val authComponent = listOf(
    dataSourceModule, networkModule, viewModelModule, useCaseModule, singleton
)
