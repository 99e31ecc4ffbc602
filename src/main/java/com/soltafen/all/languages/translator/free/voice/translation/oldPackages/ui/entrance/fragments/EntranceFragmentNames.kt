package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.entrance.fragments

import ads.InterstitialLoader
import adstate.nativeAdsLoadState
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import billing.BillingProducts
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumParentItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments.BaseFragment
import di.AppComponent
import di.SharedPreferenceUtils
import org.koin.core.context.GlobalContext
import utils.logEvent
import utils.logException

// V3's old entrance fragments call BaseFragment's members, di.AppComponent's and the settings' under their own
// names: these are those names, each the member it stands for.

fun BaseFragment<*>.appComponent(): AppComponent = appComponent
fun BaseFragment<*>.diComponent(): AppComponent = diComponent

/** The onboarding page's native ad state (adstate.nativeAdsLoadState), as the page reads it through viewModel(). */
object OnboardAdsState {
    val adsState: LiveData<Int> get() = nativeAdsLoadState
}

fun BaseFragment<*>.viewModel(): OnboardAdsState = OnboardAdsState

/** Runs block; an exception it throws is recorded, not passed on. */
fun runSafe(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        logException("runSafe", e)
    }
}

fun logEventAudit(eventName: String) = logEvent(eventName)

fun String.UT() = logEvent(this)

fun io(tag: String, e: Exception) = logException(tag, e)

/** The start interstitial's step (block attaches its callback and shows it), once the page is resumed. */
fun BaseFragment<*>.showInterstitial(block: () -> Unit) = launchWhenResumed(block)

/** Ad stand-in: the exit interstitial is not loaded (the Mobile Ads stand-in answers none). */
fun InterstitialLoader.preLoad(activity: Activity?, adUnitId: String, isAppPurchased: Boolean, isInternetConnected: Boolean) {}

fun AppComponent.prefs(): SharedPreferenceUtils = preferences
fun AppComponent.adsRepository(): SharedPreferenceUtils = preferences
fun AppComponent.networkState() = internetManager
fun AppComponent.billingManager(): AppComponent.BillingManager = billingManager
fun AppComponent.billing(): AppComponent.BillingManager = billingManager
fun AppComponent.billingService(): AppComponent.BillingManager = billingManager
fun AppComponent.subscriptionService(): AppComponent.PremiumItemsMapper = premiumItemsMapper

/** The remote switch (ads on while the remote flag is set and the app is unpaid), under the pages' names. */
fun AppComponent.featureFlags(): AppComponent.RemoteConfig = remoteConfig()
fun AppComponent.analytics(): AppComponent.RemoteConfig = remoteConfig()
val AppComponent.RemoteConfig.isEnabled: Boolean get() = adsEnabled()
@JvmName("remoteIsEnabled")
fun AppComponent.RemoteConfig.isEnabled(): Boolean = adsEnabled()

/** The app's settings file (the one SharedPreferenceUtils reads). */
val SharedPreferenceUtils.prefs: SharedPreferences
    get() = PreferenceManager.getDefaultSharedPreferences(GlobalContext.get().get<Context>())

/** True until the start page has been shown once. */
var SharedPreferenceUtils.isFirstTimeOpenApp: Boolean
    get() = prefs.getBoolean("is_first_time_open_app", true)
    set(value) = prefs.edit().putBoolean("is_first_time_open_app", value).apply()

fun SharedPreferenceUtils.isVipUser(): Boolean = isAppPurchased
fun SharedPreferenceUtils.theme(): Int = themeMode()
fun SharedPreferenceUtils.hasRequiredFeatureActivated(): Boolean = prefs.getBoolean("required_feature_activated", false)
fun SharedPreferenceUtils.isOnboardingDone(): Boolean = prefs.getBoolean("is_onboarding_done", false)
fun SharedPreferenceUtils.isLanguageSelected(): Boolean = prefs.getBoolean("is_language_selected", false)
val SharedPreferenceUtils.region: String get() = prefs.getString("region", "") ?: ""
fun SharedPreferenceUtils.offerType(): String = prefs.getString("offer_type", "") ?: ""
fun SharedPreferenceUtils.exp_ft_st_splash(): Boolean = prefs.getBoolean("exp_ft_st_splash", true)

/** A user who already holds a plan is told so instead of buying again. */
fun SharedPreferenceUtils.shouldShowPremiumDialog(): Boolean = isAppPurchased
fun SharedPreferenceUtils.premiumConfig(): List<String> = subscriptionSettings()

/** The plan bought last (set once the store reports the purchase). */
var SharedPreferenceUtils.subProductId: String
    get() = prefs.getString("sub_product_id", "") ?: ""
    set(value) = prefs.edit().putString("sub_product_id", value).apply()
var SharedPreferenceUtils.subPlanId: String
    get() = prefs.getString("sub_plan_id", "") ?: ""
    set(value) = prefs.edit().putString("sub_plan_id", value).apply()

/** The store's subscriptions, under the pages' names (the same list). */
val AppComponent.BillingManager.productsLiveData: LiveData<List<Any>> get() = productDetailsLiveData
val AppComponent.BillingManager.productDetails: LiveData<List<Any>> get() = productDetailsLiveData
val AppComponent.BillingManager.skuWithProduct: LiveData<List<Any>> get() = productDetailsLiveData

/** Buys the plan; onPurchased runs only once the store reports it bought (never with the billing stand-in). */
fun AppComponent.BillingManager.purchase(activity: Activity?, productId: String, planId: String, onPurchased: () -> Unit) =
    purchase(activity, productId, planId) { bought, _ -> if (bought) onPurchased() }

/** Buys the plan; onResult hears the plan bought, or null when none was. */
fun AppComponent.BillingManager.purchaseSubscription(activity: Activity?, productId: String, planId: String, onResult: (String?) -> Unit) {
    if (activity != null) purchaseSubscription(activity, productId, planId) { bought, _ -> onResult(if (bought) planId else null) }
}

fun AppComponent.BillingManager.initiatePurchase(activity: Activity?, productId: String, planId: String, callback: (Boolean, String?) -> Unit) =
    purchase(activity, productId, planId, callback)

/** The plans of the store's subscriptions, under the pages' names (products the store did not describe give none). */
fun AppComponent.PremiumItemsMapper.handle(context: Context?, products: List<Any>?, region: String,
                                           doOnSuccess: (List<PremiumParentItem>) -> Unit) {
    if (context != null) mapProducts(context, products, BillingProducts.subscriptionProducts, doOnSuccess)
}

fun AppComponent.PremiumItemsMapper.processSkuList(context: Context, products: List<Any>?, productIds: List<String>,
                                                   onMapped: (List<PremiumParentItem>) -> Unit) =
    mapProducts(context, products, productIds, onMapped)

fun AppComponent.SubscriptionState.showCountriesItems(context: Context?, products: List<Any>?, offerType: String,
                                                      onMapped: (List<PremiumParentItem>) -> Unit) =
    subscriptionHandler().handle(context, products, offerType, onMapped)
