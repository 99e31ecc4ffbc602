package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import android.content.Context
import android.net.ConnectivityManager
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.InterstitialAdManager
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.data.dataSources.local.NativeAdLocalDataSource
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.data.repositories.NativeAdRepository
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.viewModels.NativeAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.OpenApiClient
import connectivity.BannerAdTracker
import helpers.ContextHelper
import loaders.NativeAdLoader
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import policy.ThreadPolicy
import presenters.NativeAdPresenter
import timer.SubscriptionViewModel

val interAdModule = module {
    single { InterstitialAdManager() }
    // Named qualifier makes this a second, separate instance; an unqualified get() resolves only
    // the one above, so back-press code must request named("back_press").
    single(named("back_press")) { InterstitialAdManager() }
}

val managerModules = module {
    single {
        // Created lazily on first request; androidContext() fails unless Koin was started with an
        // Android context.
        BannerAdTracker(androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    }
    single { ContextHelper(androidContext()) }
    single { ThreadPolicy(0) }
}

val nativeAdModule = module {
    single { NativeAdLocalDataSource() }
    single { NativeAdLoader(get()) }
    single { NativeAdRepository(get(), get()) }
    single { NativeAdPresenter(get(), get(), get(), get()) }
    // Factory builds a new view model on every request, while the repository it receives stays a
    // shared singleton.
    factory { NativeAdViewModel(get()) }
}

val networksModule = module {
    single { OpenApiClient() }
}

val timerModule = module {
    single { SubscriptionViewModel() }
}
