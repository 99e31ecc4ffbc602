/*
 * Loads features from featureListUseCase in viewModelScope and passes the list to
 * featureListLiveData's g.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ViewModelTabAITools.getFeatureList() = viewModelScope.launch {
    featureListLiveData.g(featureListUseCase.getFeatures())
}
