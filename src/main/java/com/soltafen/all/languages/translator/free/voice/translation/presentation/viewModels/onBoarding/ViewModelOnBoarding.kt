package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.onBoarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemOnBoarding
import kotlinx.coroutines.launch

/**
 * The V4 onboarding's state: its pages (fetchFeatureList), the button shown after a wait (showButton), the page
 * shown and whether the user is done (next past the last page, or skip), and the interstitial it asks for.
 */
class ViewModelOnBoarding(val repository: OnBoardingRepository = OnBoardingRepository()) : ViewModel() {
    val featureListLiveData = MutableLiveData<List<ItemOnBoarding>>()
    val buttonVisibility = MutableLiveData<Unit>()

    val currentPage = MutableLiveData(0)
    val isComplete = MutableLiveData(false)

    /** The interstitial's key to load, and the one to show (ads load nothing here). */
    val interstitialRequest = MutableLiveData<Any?>()
    val showInterstitial = MutableLiveData<Any?>()

    init {
        viewModelScope.launch { fetchFeatureList() }
        viewModelScope.launch { showButton() }
    }

    fun onNextClicked() {
        val page = (currentPage.value ?: 0) + 1
        if (page >= PAGE_COUNT) isComplete.value = true else currentPage.value = page
    }

    fun onSkipClicked() {
        isComplete.value = true
    }

    companion object {
        const val PAGE_COUNT = 3

        val Factory: ViewModelProvider.Factory = viewModelFactory { initializer { ViewModelOnBoarding() } }
    }
}

/** The onboarding screens' name for this view model. */
typealias OnBoardingViewModel = ViewModelOnBoarding

/** Where the onboarding pages come from: the app's own resources. */
class OnBoardingRepository {
    val source: String = "resources"
}
