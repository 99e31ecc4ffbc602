package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemTabAITools
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemTabMore
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.UseCaseTabAITools
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.UseCaseTabMore
import timers.OfferCountDownTimer

/**
 * The V4 home screen's state, shared by its tabs: the premium offer's countdown (initOfferTimer), the in-app
 * update prompt (checkForInAppUpdate), the AI tools and "more" features of its tabs, and the events the home
 * screen observes. Its steps stand in their own files.
 */
class ViewModelHome(application: Application) : AndroidViewModel(application) {

    /** Where the offer's end is kept. */
    val offerRepository = OfferRepository(application)

    /** Set once the offer's countdown has run out. */
    var offerExpired = false
    var offerTimerRunning = false
    var offerTimer: OfferCountDownTimer? = null

    /** Whether the offer's countdown shows on home. */
    val offerVisibleEvent = MutableLiveData<Boolean>()

    /** The offer's time left as shown on home ("hh:mm:ss"). */
    val offerEvent = MutableLiveData<String>()

    /** Posted 3 s after home opens: time to check the store for an update. */
    val inAppUpdateEvent = MutableLiveData<Unit>()

    /** Where home goes next (a destination id), and the premium screen it opens. */
    val navigationEvent = MutableLiveData<Int>()
    val premiumEvent = MutableLiveData<Unit>()

    /** The AI tools tab's list, with its count. */
    val databaseQuantity: LiveData<Pair<Int, List<ItemTabAITools>>> =
        MutableLiveData(UseCaseTabAITools().getFeatures().let { it.size to it })

    /** The "more" tab's features. */
    val moreFeatureItem: LiveData<List<ItemTabMore>> = MutableLiveData(UseCaseTabMore().getFeatures())

    /** The text translation card's last result on the translation tab (none until one is made). */
    val translationResult = MutableLiveData<String>()

    /** The discount offer the offer screen shows; null (no offer from the store here) sends it to the premium screen. */
    val premiumSubscriptionOfferConfig = MutableLiveData<OfferConfig?>(null)

    class OfferConfig(val discountPercentage: Int)

    /** The offer by the older offer screen's name. */
    val config: LiveData<OfferConfig?> get() = premiumSubscriptionOfferConfig

    /**
     * The banner of the screens that show home's (the voice chat's), forwarded to a banner view model (ads load
     * nothing here): the banner loaded, its failure, its removal.
     */
    private val banner = base.BannerAdViewModel()
    val bannerState: LiveData<android.view.View> = androidx.lifecycle.MediatorLiveData<android.view.View>().apply {
        addSource(banner.loaded) { adView -> adView?.let { value = it } }
    }
    val bannerError: LiveData<String?> get() = banner.failed
    val events: LiveData<Enum<*>> get() = banner.event

    fun load(request: ads.BannerAdRequest, key: Enum<*>) = banner.load(request, key)
    fun release(key: Enum<*>) = banner.release(key)

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { ViewModelHome(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!) }
        }
    }
}

/** The home screen's name for this view model. */
typealias HomeViewModel = ViewModelHome
