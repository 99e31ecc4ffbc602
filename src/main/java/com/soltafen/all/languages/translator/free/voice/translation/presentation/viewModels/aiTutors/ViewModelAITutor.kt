/*
 * Builds the AI tutors' feature list, optionally with a native ad, on a background thread and
 * posts the result to LiveData. Both methods run the same use case with the ad they receive.
 * fetchAITutors posts to the untyped aiTutors, and setNativeAd posts to the typed data list, so
 * observers of one see no update from the other.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.aiTutors

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.nativead.NativeAd
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.FeatureListUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewModelAITutor @Inject constructor(
    private val featureListUseCase: FeatureListUseCase,
) : ViewModel() {

    val aiTutors = MutableLiveData<Any?>()

    fun fetchAITutors(ad: NativeAd?) {
        // The work runs on Dispatchers.IO, so the result is posted with postValue rather than set
        // directly.
        viewModelScope.launch(Dispatchers.IO) {
            val featureList = featureListUseCase(ad)
            aiTutors.postValue(featureList)
        }
    }

    /** The tutors' list by the AI tutors screen's name, built with the native ad that came (or none). */
    val data = MutableLiveData<List<com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemAITutor>>()

    fun setNativeAd(ad: NativeAd?) {
        viewModelScope.launch(Dispatchers.IO) {
            data.postValue(featureListUseCase(ad))
        }
    }
}
