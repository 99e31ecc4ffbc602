/*
 * Three tab view models share one shape: each holds its tab's use case and a live list the tab
 * observes. The use case is a constructor default, so a caller can pass another. None of them
 * reads its use case when created, so the tab stays empty until its list is set.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemTabAITools
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemTabMore
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemTabTranslation
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.UseCaseTabAITools
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.UseCaseTabMore
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.UseCaseTabTranslation

/** The AI tools tab's list (getFeatureList posts it). */
class ViewModelTabAITools(val featureListUseCase: UseCaseTabAITools = UseCaseTabAITools()) : ViewModel() {
    /**
     * Starts with no value, so an observer gets no call until the list is first set.
     */
    val featureListLiveData = MutableLiveData<List<ItemTabAITools>>()
}

/** The "more" tab's list (getFeatureList posts it). */
class ViewModelTabMore(val featureListUseCase: UseCaseTabMore = UseCaseTabMore()) : ViewModel() {
    /**
     * Like the AI tools list, it has no value until set, so observers wait.
     */
    val featureListLiveData = MutableLiveData<List<ItemTabMore>>()
}

/** The translation tab's list (getFeatureList posts it, the on-screen translator's switch as given). */
class ViewModelTabTranslation(val featureListUseCase: UseCaseTabTranslation = UseCaseTabTranslation()) : ViewModel() {
    /**
     * Same rule for the translation tab's items: nothing reaches observers before the first set.
     */
    val featureListLiveData = MutableLiveData<List<ItemTabTranslation>>()
}
