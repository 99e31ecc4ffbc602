package base

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.helpers.SubscriptionManager
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home.ViewModelHome
import ads.BannerAdRequest

/*
 * What V4's home, entrance, onboarding and premium screens reach through appComponent() (and its other names:
 * diComponent(), prefsContext(), activityState(), getAppContainer(), sharedHolder(), appDependencies): the app's
 * settings, remote values, premium state and the billing and ad parts. The store and the ads give nothing here:
 * no products, no ad, no update; the app stays unpaid (SubscriptionManager).
 */

private fun Context.settings(): SharedPreferences = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)

/** The remote values V4's screens read: Firebase's, as the app keeps them in its settings (defaults here). */
class RemoteValues(context: Context) {
    val prefs: SharedPreferences = context.settings()

    /** Whether the first run asks for the app's language first. */
    val isLanguageSelection: Boolean get() = prefs.getBoolean("is_language_selection", false)

    /** The store's product ids of each premium place. */
    val compoundIdHome: String get() = prefs.getString("compound_id_home", "1_month_subscription")!!
    val compoundIdMenu: String get() = prefs.getString("compound_id_menu", "1_year_subscription")!!
    val compoundIdCompass: String get() = prefs.getString("compound_id_compass", "1_year_subscription")!!

    /** Fetches the remote values, then calls back with whether they came (Firebase's stand-in keeps the defaults). */
    fun checkRemoteConfig(onDone: (Boolean) -> Unit) = onDone(false)
}

/** The settings' flags of the first run and the premium state, by the onboarding screens' names. */
class PrefsHolder(context: Context) {
    val sharedPreferences: SharedPreferences = context.settings()
    val isPremium: Boolean get() = SubscriptionManager.isPremium()
}

/** The screen translator's setting ("sonic_service"), by the translation tab's names. */
class SonicPrefs(context: Context) {
    val preferences: SharedPreferences = context.settings()
    fun setSonicServiceEnabled(enabled: Boolean) = preferences.edit().putBoolean("sonic_service", enabled).apply()
}

/** The app's flags that home observes: the premium teasers show while the app is unpaid. */
object AppPrefs {
    val shouldShowUiGimmicks: LiveData<Boolean> get() = MutableLiveData(!SubscriptionManager.isPremium())
}

/** The premium state the premium screens observe (true once paid), and whether a premium screen shows. */
object PremiumState {
    val liveData = MutableLiveData(SubscriptionManager.isPremium())
    val purchaseState: LiveData<Boolean> get() = liveData
    var isPremiumShown: Boolean
        get() = AppComponent.AppState.isPremiumScreenOpen
        set(value) { AppComponent.AppState.isPremiumScreenOpen = value }
}

/** The app-open ad's flag: none over a premium screen. */
object AppOpenManager {
    var isPremiumOpenShow: Boolean
        get() = AppComponent.AppState.isPremiumScreenOpen
        set(value) { AppComponent.AppState.isPremiumScreenOpen = value }
}

/** A subscription as the offer screens show it (the store stand-in lists none here). */
class StoreProduct(val productId: String, val monthlyPrice: String, val weekWisePrice: String)

/** The price the offer screens show (the store stand-in gives none). */
object StoreBilling {
    val priceConfig = MutableLiveData<String>()
}

/** The view models' factory of the home screens. */
val homeViewModelFactory: ViewModelProvider.Factory get() = ViewModelHome.Factory

/** A screen's native ad view model by the names V4's screens call it (no ad comes here). */
class NativeAds(private val viewModel: NativeAdViewModel) {
    val adsLoaded: LiveData<Boolean> get() = viewModel.loadCallback
    val nativeRequest: LiveData<Boolean> get() = viewModel.loadCallback
    val adFailed: LiveData<Unit> get() = viewModel.nativeAdFailed
    val showNative: LiveData<Unit> get() = viewModel.nativeAdFailed
    val adEvents: LiveData<String> get() = viewModel.eventsCallback
    val nativeAdData: LiveData<com.google.android.gms.ads.nativead.NativeAd?> get() = viewModel.eventLiveData

    fun loadAd(key: Enum<*>) = viewModel.loadNativeAd(key)
    fun loadNative(nativeAdKey: Enum<*>) = viewModel.loadNativeAd(nativeAdKey)
}
