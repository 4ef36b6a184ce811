/*
 * Registers each remote service interface as a Koin singleton, so a service is built once per
 * container and then shared by everything that requests it. Three services are assembled inline
 * from an OkHttp client, a Moshi instance and a Retrofit builder. The others take their definition
 * from separate function objects passed by reference. Nothing runs until Koin calls invoke with a
 * module, and each definition body runs only when its service is first resolved.
 */
package com.brirotec.app.di

import com.brirotec.app.core.shared.api.RetrofitServices
import com.brirotec.app.data.remote.domain.AccountServices
import com.brirotec.app.data.remote.domain.AnnouncementServices
import com.brirotec.app.data.remote.domain.AttendanceServices
import com.brirotec.app.data.remote.domain.AuthService
import com.brirotec.app.data.remote.domain.BenefitService
import com.brirotec.app.data.remote.domain.BranchServices
import com.brirotec.app.data.remote.domain.FileServices
import com.brirotec.app.data.remote.domain.GeneralService
import com.brirotec.app.data.remote.domain.PartnerService
import com.brirotec.app.data.remote.domain.PrivyService
import com.brirotec.app.data.remote.domain.ProjectServices
import com.brirotec.app.data.remote.domain.SkuManagementsService
import com.brirotec.app.data.remote.domain.SubmissionServices
import com.brirotec.app.data.remote.domain.TaskReportService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.core.module.Module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Because it is a function from Module to Unit, the object can be passed anywhere a module body
 * lambda is expected.
 */
internal object AppComponentNetworkModuleClosure : (Module) -> Unit {

    override fun invoke(module: Module) {

        // The type argument is the key that later get() calls resolve by. The definition object
        // supplies the instance.
        module.single<AuthService>(definition = AppComponentNetworkModuleClosure1x1)

        module.single<AccountServices>(definition = AppComponentNetworkModuleClosure1x2)

        module.single<ProjectServices>(definition = AppComponentNetworkModuleClosure1x3)

        module.single<SubmissionServices>(definition = AppComponentNetworkModuleClosure1x4)

        module.single<FileServices>(definition = AppComponentNetworkModuleClosure1x5)

        module.single<BranchServices>(definition = AppComponentNetworkModuleClosure1x6)

        module.single<AttendanceServices> {
            // Koin resolves each get() from the matching parameter type of getOKHttp. Those types
            // must therefore be registered elsewhere, or resolution fails when this service is
            // first requested.
            val okHttpClient = RetrofitServices.getOKHttp(
                context = get(),
                shared = get(),
                authenticator = get(),
                refreshTokenInterceptor = get()
            )
            // KotlinJsonAdapterFactory lets Moshi build reflection-based adapters for Kotlin
            // classes, which respect constructor defaults and nullability.
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
            // withNullSerialization keeps null-valued properties in request bodies instead of
            // dropping them. The base URL ends in a slash, which Retrofit needs for relative
            // endpoint paths to resolve under it.
            val retrofit = Retrofit.Builder()
                .baseUrl("https://api.workplace.example/")
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
                .build()

            // Retrofit returns a generated implementation of the interface and reads each method's
            // annotations when that method is first called.
            retrofit.create(AttendanceServices::class.java)
        }

        // This block repeats the attendance construction, so this service gets its own client,
        // Moshi and Retrofit instances. A change made in one block does not carry over to the
        // others.
        module.single<BenefitService> {
            val okHttpClient = RetrofitServices.getOKHttp(
                context = get(),
                shared = get(),
                authenticator = get(),
                refreshTokenInterceptor = get()
            )
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
            val retrofit = Retrofit.Builder()
                .baseUrl("https://api.workplace.example/")
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
                .build()

            retrofit.create(BenefitService::class.java)
        }

        // Keep this block in step with the two above when changing the client setup, the converter
        // or the base URL.
        module.single<PrivyService> {
            val okHttpClient = RetrofitServices.getOKHttp(
                context = get(),
                shared = get(),
                authenticator = get(),
                refreshTokenInterceptor = get()
            )
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
            val retrofit = Retrofit.Builder()
                .baseUrl("https://api.workplace.example/")
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
                .build()
            retrofit.create(PrivyService::class.java)
        }

        module.single<AnnouncementServices>(definition = AppComponentNetworkModuleClosure1x10)

        module.single<TaskReportService>(definition = AppComponentNetworkModuleClosure1x11)

        module.single<PartnerService>(definition = AppComponentNetworkModuleClosure1x12)

        module.single<GeneralService>(definition = AppComponentNetworkModuleClosure1x13)

        module.single<SkuManagementsService>(definition = AppComponentNetworkModuleClosure1x14)
    }
}
