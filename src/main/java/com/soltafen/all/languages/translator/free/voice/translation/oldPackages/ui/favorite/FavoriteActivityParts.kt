/*
 * Gives any BaseActivity the favourites screen's model, built anew over diComponent on each read
 * of viewModel. The model keeps no state of its own: it forwards to the shared TranslationsStore
 * and to the component's shared objects.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.favorite

import androidx.lifecycle.LiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.TranslationItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.TranslationsStore
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import di.AppComponent
import di.InternetManager
import di.SharedPreferenceUtils

/** The favourites screen's view model, as the screen reads it. */
val BaseActivity<*>.viewModel: FavoriteScreenModel get() = FavoriteScreenModel(diComponent)

/** The favourite translations (state.items), the settings and the connectivity. */
class FavoriteScreenModel(private val component: AppComponent) {
    class State(val items: LiveData<List<TranslationItem>>)

    // A new State is built on each read, but its items is always the same shared LiveData, so
    // every observer sees one list.
    val state: State get() = State(TranslationsStore.favoriteList)
    fun preferences(): SharedPreferenceUtils = component.sharedPreferenceUtils
    fun connectivity(): InternetManager = component.internetManager
}
