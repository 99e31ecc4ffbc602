/*
 * Loads translation features for the given isActive flag from featureListUseCase and passes them
 * to featureListLiveData's g.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ViewModelTabTranslation.getFeatureList(isActive: Boolean) = viewModelScope.launch {
    featureListLiveData.g(
        featureListUseCase.getTranslationFeatures(
            isActive
        )
    )
}
