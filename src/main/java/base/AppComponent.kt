package base

import android.content.Context
import android.content.SharedPreferences

/** What V4's screens reach through appComponent(): the app's settings. */
class AppComponent(private val context: Context) {

    fun prefs(): Prefs = Prefs(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE))

    class Prefs(val sharedPreferences: SharedPreferences) {
        val preferences: SharedPreferences get() = sharedPreferences

        /** Whether the premium offer dialog shows (the premium screen flag). */
        var bIsPremiumDialogOpen: Boolean
            get() = AppState.isPremiumScreenOpen
            set(value) { AppState.isPremiumScreenOpen = value }
    }

    /** The premium state (V1's: a purchase or the ads-remove flag). */
    fun billingRepository(): BillingRepository = BillingRepository

    object BillingRepository {
        fun isPremium(): Boolean = com.soltafen.all.languages.translator.free.voice.translation.helpers.SubscriptionManager.isPremium()
    }

    /** The app's settings, by the name the menu screen uses. */
    fun sharedPreferenceUtils(): SharedPreferenceUtils = SharedPreferenceUtils(prefs().sharedPreferences)

    class SharedPreferenceUtils(val preferences: SharedPreferences)

    /** What the premium screens reach through sharedComponent(). */
    fun premiumFlow(): PremiumFlow = PremiumFlow
    fun preferences(): ScreenPreferences = ScreenPreferences
    fun adManager(): InterAdManager = InterAdManager

    /** The subscription price as the store gives it (the billing stand-in gives none). */
    object PremiumFlow {
        val stateLiveData = androidx.lifecycle.MutableLiveData<String?>()
    }

    object ScreenPreferences {
        /** Whether a premium screen is showing (no app-open ad over it). */
        var isOnPremiumScreen = false

        /** Whether the menu's welcome has been seen (the entrance then goes straight home). */
        fun isWelcomeShown(): Boolean = com.soltafen.all.languages.translator.free.voice.translation.MyApp.appContext
            ?.let { it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE).getBoolean("isWelcomeShown", false) } ?: false
    }

    /** The interstitials: ads load nothing here. */
    object InterAdManager {
        fun load(key: Enum<*>, callback: Any?) {}
        fun loadAd(key: Enum<*>, callback: Any?) = load(key, callback)
        fun loadInterAd(key: Enum<*>, callback: Any?) = load(key, callback)

        /** Shows the ad of key: none is ever available, so the next step (callback) runs at once. */
        fun show(key: Enum<*>, callback: (() -> Unit)?) { callback?.invoke() }
        fun setupAds(key: Enum<*>, callback: Any?) = load(key, callback)
        fun loadInterstitialAd(key: Enum<*>, callback: Any?) = load(key, callback)

        /** No interstitial is ever loaded here. */
        fun isAdReady(): Boolean = false
        @get:JvmName("adLoaded")
        val isAdLoaded: Boolean get() = isAdReady()
        fun isAdLoaded(): Boolean = isAdReady()
        val isLoadAd: Boolean get() = isAdReady()

        /** Shows the interstitial of key, then runs onDone; with none loaded, onDone runs at once. */
        fun showAd(activity: android.app.Activity?, key: Enum<*>, onDone: () -> Unit) = onDone()
        fun showInterstitialAd(activity: android.app.Activity?, key: Enum<*>, onDone: () -> Unit) = onDone()
        fun showInterAd(activity: android.app.Activity?, key: Enum<*>, onDone: Runnable) = onDone.run()

        /** The same loads, showings and checks by the other screens' names: no ad is ever ready, so a showing runs next at once. */
        fun loadInterstitial(key: Enum<*>, callback: Any?) = load(key, callback)
        fun loadAndShowByKey(key: Enum<*>, callback: Any?) = load(key, callback)
        fun requestAd(key: Enum<*>, callback: Any?) = load(key, callback)
        fun preload(key: Enum<*>, callback: Any?) = load(key, callback)
        fun isAdAvailable(): Boolean = false
        fun isInterstitialLoaded(): Boolean = isAdAvailable()
        fun canShowAd(): Boolean = isAdAvailable()
        fun isLoaded(): Boolean = isAdAvailable()
        fun showInterstitial(activity: android.app.Activity?, key: Enum<*>, next: () -> Unit) = next()
        fun showInterAd(activity: android.app.Activity?, key: Enum<*>, next: () -> Unit) = next()
        fun show(activity: android.app.Activity?, key: Enum<*>, next: () -> Unit) = next()

        /** Runs when a shown interstitial is closed (none is shown here). */
        var onDismissed: (() -> Unit)? = null
        fun release() {}
    }

    /** The app's text-to-speech (one engine for the app). */
    val textToSpeech: AppTextToSpeech get() = AppTextToSpeech.get(context)

    /** The interstitials by the names the tools screens use. */
    val interstitialAds: InterAdManager get() = InterAdManager
    val interstitialAdsManager: InterAdManager get() = InterAdManager
    val interAdManager: InterAdManager get() = InterAdManager
    val interstitialAdManager: InterAdManager get() = InterAdManager
    /** What the text translation screen reaches through appCore: its interstitials, the settings, the features owned. */
    val textTranslationAds: InterAdManager get() = InterAdManager
    val backPressAds: InterAdManager get() = InterAdManager
    val uiPreferences: Prefs get() = prefs()
    val featureFlags: FeatureFlags get() = FeatureFlags(context)

    class FeatureFlags(context: Context) {
        private val preferences = com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences(context)
        val sharedPreferences get() = preferences.sharedPreferences

        /** Whether the feature is the user's without counting uses (premium, or bought on its own). */
        fun isEnabled(feature: com.soltafen.all.languages.translator.free.voice.translation.data.enums.FeatureStatus): Boolean =
            preferences.hasFeature(feature)
    }

    /** The premium state by the saved translation screen's name. */
    val premiumPreference: BillingRepository get() = BillingRepository

    /** What reads a screen's text aloud: its listener hears whether it speaks; stop() silences it. */
    val textToSpeechHelper: TextToSpeechHelper get() = TextToSpeechHelper

    object TextToSpeechHelper {
        var listener: ((Any?) -> Unit)? = null

        fun stop() {
            listener?.invoke(false)
        }
    }

    /** The native ads of the screens (none loads here): what runs once one has loaded, and its release. */
    fun nativeAds(): NativeAds = NativeAds

    object NativeAds {
        var onAdLoaded: (() -> Unit)? = null
        fun destroy() {}
    }

    /** The interstitials by the other screens' names (interAds.controller: the camera translation's). */
    val controller: InterAdManager get() = InterAdManager
    val interstitialAdsConfig: InterAdManager get() = InterAdManager
    fun interstitialAds(): InterAdManager = InterAdManager

    /** What the yearly premium screen reaches through diComponent(). */
    fun billingManager(): BillingManager = BillingManager
    fun appState(): AppState = AppState
    fun interstitialAdManager(): InterAdManager = InterAdManager
    fun interAdManager(): InterAdManager = InterAdManager
    fun appUtils(): AppUtils = AppUtils(context)

    /** What V4's home, entrance, onboarding and premium screens reach (their parts: ScreenParts.kt). */
    fun remoteValues(): RemoteValues = RemoteValues(context)
    fun remoteConfig(): RemoteValues = RemoteValues(context)
    val remoteConfiguration: RemoteValues get() = RemoteValues(context)
    fun adContext(): Context = context
    val exitInter: InterAdManager get() = InterAdManager
    fun interstitial(): InterAdManager = InterAdManager
    fun appPrefs(): AppPrefs = AppPrefs
    fun prefsHolder(): PrefsHolder = PrefsHolder(context)
    fun premiumPrefs(): Prefs = prefs()
    fun sonicPrefs(): SonicPrefs = SonicPrefs(context)
    fun premiumState(): PremiumState = PremiumState
    fun screenState(): PremiumState = PremiumState
    fun subscriptionViewModel(): PremiumState = PremiumState
    fun viewModelFactory(): androidx.lifecycle.ViewModelProvider.Factory = homeViewModelFactory
    fun appOpenManager(): AppOpenManager = AppOpenManager
    fun repo(): StoreBilling = StoreBilling

    /** The store's offer: trial days and price (the billing stand-in gives none). */
    class IapResult(val trialDays: Int, val price: String)

    /** The yearly offer as the store details it: trial days and price. */
    class ProductDetails(val freeTrialDays: Int, val formattedPrice: String)

    object BillingManager {
        val iapResult = androidx.lifecycle.MutableLiveData<IapResult>()
        val productDetails = androidx.lifecycle.MutableLiveData<ProductDetails>()

        /** The store's subscriptions and products of each premium place (V4's home screens; the stand-in has none). */
        val productList = androidx.lifecycle.MutableLiveData<List<StoreProduct>>(emptyList())
        private val placeProducts = HashMap<String, List<com.android.billingclient.api.ProductDetails>>()
        fun initBilling(inAppIds: List<String>, homeId: String, menuId: String, compassId: String) {}
        fun setHomeProducts(list: List<com.android.billingclient.api.ProductDetails>) { placeProducts["home"] = list }
        fun setMenuProducts(list: List<com.android.billingclient.api.ProductDetails>) { placeProducts["menu"] = list }
        fun setCompassProducts(list: List<com.android.billingclient.api.ProductDetails>) { placeProducts["compass"] = list }
        fun setOfferProducts(list: List<com.android.billingclient.api.ProductDetails>) { placeProducts["offer"] = list }
        /** A purchase: nothing is bought here, the app stays unpaid. */
        fun purchaseSubscription(activity: android.app.Activity, productId: String) {}
    }

    object AppState {
        /** Whether a premium screen is showing. */
        var isPremiumScreenOpen = false

        /** Whether the entrance screen shows. */
        var isEntranceScreenActive = false

        /** The same flag by the offer screens' name. */
        var isPremiumScreenShown: Boolean
            get() = isPremiumScreenOpen
            set(value) { isPremiumScreenOpen = value }
    }

    class AppUtils(private val context: Context) {
        /** Opens the program's privacy page (V1's ActivityPrivacy). */
        fun openPolicy() {
            context.startActivity(android.content.Intent(context,
                com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityPrivacy::class.java)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
