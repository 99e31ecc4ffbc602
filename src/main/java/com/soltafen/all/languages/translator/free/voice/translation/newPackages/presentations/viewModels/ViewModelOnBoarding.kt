package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.data.entities.ItemOnBoarding

/** The onboarding pager's button, shown once showButton's wait is over, and its pages (fetchFeatureList). */
class ViewModelOnBoarding : ViewModel() {
    val showButtonLiveData = MutableLiveData<Unit>()
    val featureListLiveData = MutableLiveData<List<ItemOnBoarding>>()
}
