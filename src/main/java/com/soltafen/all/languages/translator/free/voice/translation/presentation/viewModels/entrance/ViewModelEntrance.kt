package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.entrance

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.ProductDetails

/**
 * The V4 entrance screen's state: its ad and consent timers (startAdTimer, startCMPTimer), the footer message
 * (checkFooterMessage) and the store's products of each premium place, which the screen hands to the billing
 * manager (the billing stand-in lists none, so they stay empty).
 */
class ViewModelEntrance(application: Application) : AndroidViewModel(application) {
    var adTimerStarted = false
    val adStartedEvent = MutableLiveData<Unit>()
    val adFinishedEvent = MutableLiveData<Unit>()
    val cmpLiveData = MutableLiveData<Unit>()
    val footerMessageEvent = MutableLiveData<Unit>()

    val footerMessageUseCase = FooterMessageUseCase(FooterMessageRepository(application))

    val offerProducts = MutableLiveData<List<ProductDetails>?>()
    val compassProducts = MutableLiveData<List<ProductDetails>?>()
    val homeProducts = MutableLiveData<List<ProductDetails>?>()
    val menuProducts = MutableLiveData<List<ProductDetails>?>()
}

/** The entrance screen's name for this view model. */
typealias EntranceViewModel = ViewModelEntrance

class FooterMessageUseCase(val repository: FooterMessageRepository)

/** The entrance footer's message shows on the first run only (until onboarding clears "isFirstTime"). */
class FooterMessageRepository(private val context: Context) {
    fun shouldShowFooterMessage(): Boolean =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            .getBoolean("isFirstTime", true)
}
