/*
 * Builds the Koin dependency graph in four modules. Preferences and LocationDispatcher are
 * singletons built on the application context. The network module chains Moshi and an OkHttpClient
 * into one Retrofit, which creates the single ApiService. Repositories take two dependencies each,
 * resolved by the types their constructors ask for, and view models come from factories; the
 * application start hands all four modules to Koin through appModules.
 */
package app.di

import app.data.api.ApiService
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.preferences.CheckInPreferences
import com.drarivan.areyouok.data.preferences.SettingsPreferences
import com.drarivan.areyouok.data.preferences.UserPreferences
import com.drarivan.areyouok.presentation.echo.EchoViewModel
import com.drarivan.areyouok.presentation.home.HomeViewModel
import com.drarivan.areyouok.presentation.lifeecho.LifeEchoViewModel
import com.drarivan.areyouok.presentation.map.GlobalMapViewModel
import com.drarivan.areyouok.presentation.settings.SettingsViewModel
import location.LocationDispatcher
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import network.encryption.EncryptionInterceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import repository.CheckInRepository
import repository.UserRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val preferencesModule = module {
    single { UserPreferences(androidContext()) }
    single { SettingsPreferences(androidContext()) }
    single { CheckInPreferences(androidContext()) }
    single { LocationDispatcher(androidContext()) }
}

val networkModule = module {
    single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    // Every request made through this client passes the EncryptionInterceptor, keyed with a value
    // read from string resources.
    single {
        OkHttpClient.Builder()
            .addInterceptor(EncryptionInterceptor(androidContext().getString(R.string.api_secret)))
            .build()
    }
    // Each get() resolves a singleton above, the OkHttpClient for the client and Moshi for the
    // converter; Retrofit rejects a base URL that does not end in a slash, so the resource value
    // must end in one.
    single {
        Retrofit.Builder()
            .baseUrl(androidContext().getString(R.string.api_base_url))
            .client(get())
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
    }
    single { get<Retrofit>().create(ApiService::class.java) }
}

val repositoryModule = module {
    single { UserRepository(get(), get()) }
    single { CheckInRepository(get(), get()) }
}

val viewModelModule = module {
    // factory builds a new view model every time one is resolved, unlike single, which hands out
    // one shared instance.
    factory { HomeViewModel(get<CheckInRepository>(), get(), get(), get(), androidContext()) }
    factory { SettingsViewModel(get<CheckInRepository>(), get(), get()) }
    factory { EchoViewModel(get<CheckInRepository>()) }
    factory { LifeEchoViewModel(get<CheckInRepository>()) }
    factory { GlobalMapViewModel(get<CheckInRepository>(), get()) }
}

/** 应用的全部 Koin 模块 */
val appModules = listOf(preferencesModule, networkModule, repositoryModule, viewModelModule)
