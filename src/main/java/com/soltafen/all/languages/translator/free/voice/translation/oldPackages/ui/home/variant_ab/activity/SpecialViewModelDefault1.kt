/*
 * Lazily provides the activity's BannerAdViewModel. It resolves the model through Koin's
 * resolveViewModel, using the activity's ViewModelStore, its default creation extras and its Koin
 * scope.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import androidx.activity.ComponentActivity
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.banners.presentation.viewmodels.BannerAdViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class SpecialViewModelDefault1(
    private val componentActivity: ComponentActivity,
) : Function0<BannerAdViewModel> {
    override fun invoke(): BannerAdViewModel {
        // The three null arguments pass no key, qualifier or parameters, so Koin resolves the
        // class through its default definition.
        return resolveViewModel(
            BannerAdViewModel::class,
            componentActivity.viewModelStore,
            null,
            componentActivity.defaultViewModelCreationExtras,
            null,
            componentActivity.getKoinScope(),
            null,
        )
    }
}
