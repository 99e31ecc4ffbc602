package di

import android.app.Activity
import android.content.Context
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CheckListItem
import e9.HistoryRepository
import e9.NotepadRepository
import repository.ChecklistRepository
import repository.ChecklistRepository2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import billing.BillingController
import billing.BillingProducts
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.InterstitialAdManager
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumParentItem
import org.koin.core.context.GlobalContext

/**
 * V3's container of shared objects, handed to each screen as diComponent (BaseActivity,
 * BaseFragment, the adapters) and kept by MainApplication. Each member is made on first use and
 * kept by this component; the app context comes from Koin, which MainApplication starts.
 */
class AppComponent {
    val billingController: BillingController by lazy { BillingController(GlobalContext.get().get()) }
    val sharedPreferenceUtils: SharedPreferenceUtils by lazy { SharedPreferenceUtils(GlobalContext.get().get()) }
    val internetManager: InternetManager by lazy { InternetManager(GlobalContext.get().get()) }

    /** The settings, under the name the notes screens read them by. */
    val preferences: SharedPreferenceUtils get() = sharedPreferenceUtils

    /** Whether the device is online, under the notes screens' name. */
    val connectivityHelper: InternetManager get() = internetManager

    /** V3's notes (the Koin module's repository). */
    val notepadRepository: NotepadRepository by lazy { GlobalContext.get().get() }

    /** The settings and the connectivity, under the note editor's names. */
    fun getAppPreferences(): SharedPreferenceUtils = sharedPreferenceUtils
    fun getConnectivity(): InternetManager = internetManager

    /** V3's note categories (the Koin module's repository: e9.HistoryRepository holds them). */
    fun getNoteCategoryRepository(): HistoryRepository = GlobalContext.get().get()

    /** V3's checklist categories, as the category screen reaches them. */
    fun viewModel(): ChecklistRepository2 = GlobalContext.get().get()

    /** V3's checklists (the Koin module's repository). */
    val checklistRepository: ChecklistRepository by lazy { GlobalContext.get().get() }

    /** Asks whether the checklist goes for good; if so deletes it and calls onDeleted. */
    fun deleteConfirmation(activity: Activity, item: CheckListItem, onDeleted: () -> Unit) {
        DialogHelper.showConfirmationDialog(activity, activity.getString(R.string.delete_permanently)) { confirmed: Boolean ->
            if (confirmed) {
                checklistRepository.delete(item)
                onDeleted()
            }
        }
    }

    /** The interstitials of the screens (Koin's one where it is registered). */
    val interAdsManager: InterstitialAdManager by lazy {
        GlobalContext.getOrNull()?.getOrNull<InterstitialAdManager>() ?: InterstitialAdManager()
    }

    /** The interstitials and the connectivity, under the A/B home's names (interstitialPreloader loads ahead). */
    fun interstitialManager(): InterstitialAdManager = interAdsManager
    fun interstitialPreloader(): InterstitialAdManager = interAdsManager
    fun internetManager(): InternetManager = internetManager

    /** The interstitials under the A/B translation tab's name. */
    val adsHelper: InterstitialAdManager get() = interAdsManager

    /** The interstitials (the screen's and the back-press one) and the connectivity, under the conversation's names. */
    fun interstitialAds(): InterstitialAdManager = interAdsManager
    fun exitAds(): InterstitialAdManager = interAdsManager
    fun network(): InternetManager = internetManager

    /** V3's conversation lines (the Koin module's view model). */
    val conversationViewModel: com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.ConversationViewModel
        by lazy { GlobalContext.get().get() }

    /** The store's subscription products as the billing client reports them. */
    val billingManager: BillingManager by lazy { BillingManager() }

    /** Turns the store's products into the premium screens' plans. */
    val premiumItemsMapper: PremiumItemsMapper by lazy { PremiumItemsMapper() }

    /** The product ids that the app sells. */
    val configManager: ConfigManager by lazy { ConfigManager() }

    /** The store's subscriptions and their purchase, under the premium screens' name. */
    fun billingHelper(): BillingManager = billingManager

    /** Turns the store's subscriptions into the premium screens' plans, under their name. */
    fun subscriptionHandler(): PremiumItemsMapper = premiumItemsMapper

    /** The settings, under the premium screens' names. */
    fun preferences(): SharedPreferenceUtils = sharedPreferenceUtils
    fun userPrefs(): SharedPreferenceUtils = sharedPreferenceUtils

    /** The store's purchases, under the premium screen's name (the same billing as billingHelper()). */
    fun billingRepository(): BillingManager = billingManager

    /** The same billing and plan mapper under the entrance offer page's names. */
    val billingViewModel: BillingManager get() = billingManager
    val subscriptionHandler: PremiumItemsMapper get() = premiumItemsMapper

    /** The billing under the offer page's name. */
    fun billingViewModel(): BillingManager = billingManager

    class BillingManager {
        /** The store answers no products here (billing stand-in): the list stays unset. */
        val productDetailsLiveData: LiveData<List<Any>> = MutableLiveData()

        /** The store's subscriptions as the premium screen reads them (the same list). */
        val purchases: LiveData<List<Any>> get() = productDetailsLiveData

        /** purchaseSubscription under the premium screen's names. */
        fun purchase(activity: Activity?, subProductId: String, subPlanId: String,
                     billingResultCallback: (Boolean, String?) -> Unit) {
            if (activity != null) purchaseSubscription(activity, subProductId, subPlanId, billingResultCallback)
        }

        /** The store's subscriptions under the entrance offer page's name (the same list). */
        val subscriptionDetails: LiveData<List<Any>> get() = productDetailsLiveData

        /** The store's subscriptions (the same list). */
        val subscriptionsLiveData: LiveData<List<Any>> get() = productDetailsLiveData

        /** The store's subscriptions under the entrance premium page's name (the same list). */
        val premiumItems: LiveData<List<Any>> get() = productDetailsLiveData

        /** The store's subscriptions under the offer page's name (the same list). */
        val detailLiveData: LiveData<List<Any>> get() = productDetailsLiveData

        /**
         * Buys the plan planId of the subscription productId. The store described no product here
         * (billing stand-in), so no purchase can start: onResult hears false and why.
         */
        fun purchaseSubscription(activity: Activity, productId: String, planId: String,
                                 onResult: (Boolean, String?) -> Unit) {
            onResult(false, "$productId ($planId) is not offered by the store")
        }
    }

    class PremiumItemsMapper {
        /** The plans of the products given; products the store did not describe give none. */
        fun mapProducts(context: Context, products: List<Any>?, productIds: List<String>,
                        onMapped: (List<PremiumParentItem>) -> Unit) {
            onMapped(emptyList())
        }

        /** mapProducts under the premium screens' names. */
        fun load(context: Context, products: List<Any>?, productIds: List<String>,
                 onMapped: (List<PremiumParentItem>) -> Unit) = mapProducts(context, products, productIds, onMapped)

        fun buildPremiumItems(context: Context, products: List<Any>?, productIds: List<String>,
                              onMapped: (List<PremiumParentItem>) -> Unit) = mapProducts(context, products, productIds, onMapped)

        /** mapProducts under the entrance offer page's names (its trial offers when isTrialEligible). */
        fun handleSubscriptions(context: Context?, subscriptions: List<Any>, isTrialEligible: Boolean,
                                onMapped: (List<PremiumParentItem>) -> Unit) {
            if (context != null) mapProducts(context, subscriptions, BillingProducts.subscriptionProducts, onMapped)
        }

        /** mapProducts under the offer page's names (its trial offers when hasTrial). */
        fun checkOffers(context: Context, subscriptions: List<Any>, hasTrial: Boolean,
                        onMapped: (List<PremiumParentItem>) -> Unit) =
            mapProducts(context, subscriptions, BillingProducts.subscriptionProducts, onMapped)

        /** mapProducts under the entrance premium page's names, for the plan activePlanId marks. */
        fun handle(context: Context, products: List<Any>?, activePlanId: String,
                   onMapped: (List<PremiumParentItem>) -> Unit) =
            mapProducts(context, products, BillingProducts.subscriptionProducts, onMapped)
    }

    class ConfigManager {
        val subsProducts: List<String> get() = BillingProducts.subscriptionProducts

        /** The plan the user holds: none, as the billing stand-in answers unpaid. */
        fun activePlanId(): String = ""
    }

    /** The entrance premium page's subscription state: the store's list, its mapper and the active plan. */
    fun subscriptionViewModel(): SubscriptionState = SubscriptionState(this)

    class SubscriptionState(private val component: AppComponent) {
        fun state(): BillingManager = component.billingManager
        fun subscriptionHandler(): PremiumItemsMapper = component.premiumItemsMapper
        fun subscriptionData(): ConfigManager = component.configManager
    }

    // V3's country details: its interstitials, its feature unlock and points, and the remote ads switch.
    fun interAds(): InterAds = InterAds(interAdsManager)

    /** The interstitials under the country details' argument name. */
    class InterAds(private val manager: InterstitialAdManager) {
        fun show(key: com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey,
                 onFinished: (() -> Unit)?) = manager.show(key, onFinished)
    }

    fun adConfig(): AdConfig = AdConfig(sharedPreferenceUtils)

    fun remoteConfig(): RemoteConfig = RemoteConfig(sharedPreferenceUtils)

    /** A feature is unlocked for premium users; the country details' points start at 3 and are stored in prefs. */
    class AdConfig(private val settings: SharedPreferenceUtils) {
        val prefs: android.content.SharedPreferences get() =
            android.preference.PreferenceManager.getDefaultSharedPreferences(GlobalContext.get().get<Context>())

        fun isFeatureUnlocked(feature: com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.FeatureStatus): Boolean =
            settings.isAppPurchased

        fun points(): Long = prefs.getLong("country_detail_points", 3L)

        /** The settings under the conversation's name. */
        val preferences: android.content.SharedPreferences get() = prefs

        /** The conversation's points left: 3 at first, stored in prefs as the screen spends them. */
        fun getConversationPoints(): Long = prefs.getLong("conversation_points", 3L)

        /** The banner unit id that remote config gives (none here: the app's own is used). */
        fun bannerId(): String = ""
    }

    /** Ads are on while the remote ads flag is set and the app is unpaid. */
    class RemoteConfig(private val settings: SharedPreferenceUtils) {
        fun adsEnabled(): Boolean = helpers.AdsHelper.ADS_FLAG != 0 && !settings.isAppPurchased
    }
}
