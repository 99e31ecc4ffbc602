package di

import android.content.Context
import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences

/** V3's settings as its screens read them: premium is what billing stored as bought (unpaid until then). */
class SharedPreferenceUtils(context: Context) {
    private val preferences = DataSourceLocalPreferences(context)

    val isAppPurchased: Boolean get() = preferences.isAppPurchased()

    /** The settings' store, which V3's checklists write their layout to under "checklistLayoutType". */
    val sharedPreferences: android.content.SharedPreferences get() = preferences.sharedPreferences

    /** How the checklists are laid out: 1 a single column, else two. */
    var checklistLayoutType: Int
        get() = preferences.sharedPreferences.getInt("checklistLayoutType", 0)
        set(value) = preferences.sharedPreferences.edit().putInt("checklistLayoutType", value).apply()

    /**
     * Premium (bought), under the notes screens' name; the entrance subscription page sets it once the store
     * reports a plan bought (the app's subscription, one of the plans that isAppPurchased reads).
     */
    var isPremium: Boolean
        get() = isAppPurchased
        set(value) = preferences.sharedPreferences.edit().putBoolean("old_app_subscription_billing", value).apply()

    /** How the notes are laid out: 1 a single column, else two. */
    var notesLayoutType: Int
        get() = preferences.sharedPreferences.getInt("notepadLayoutType", 0)
        set(value) = preferences.sharedPreferences.edit().putInt("notepadLayoutType", value).apply()

    /** Whether the banners stay away (premium), under the note editor's name. */
    fun getAdsConfig(): Boolean = isAppPurchased

    /** Premium (bought), under the premium screens' name. */
    fun isSubscribed(): Boolean = isAppPurchased

    /** The subscription products that the app sells (the premium screens' plans are built from them). */
    fun subscriptionSettings(): List<String> = billing.BillingProducts.subscriptionProducts

    @JvmName("isPremiumNow")
    fun isPremium(): Boolean = isAppPurchased

    /** A trial is offered to a user who holds no plan. */
    fun isTrialEligible(): Boolean = !isAppPurchased

    /** The subscription products that the app sells, under the premium screen's name. */
    fun subscriptionConfig(): List<String> = subscriptionSettings()

    /** Premium (bought), under the A/B home's name. */
    @JvmName("isAppPurchasedNow")
    fun isAppPurchased(): Boolean = isAppPurchased

    /** Whether the user turned the screen translator (its floating service) on. */
    var isSTBEnable: Boolean
        get() = preferences.sharedPreferences.getBoolean("is_stb_enable", false)
        set(value) = preferences.sharedPreferences.edit().putBoolean("is_stb_enable", value).apply()

    /** Whether the home screen has not been opened yet (true until the first visit). */
    var isUserEnteredFirstTimeInHomeScreen: Boolean
        get() = preferences.sharedPreferences.getBoolean("is_user_entered_first_time_in_home", true)
        set(value) = preferences.sharedPreferences.edit().putBoolean("is_user_entered_first_time_in_home", value).apply()

    /** Whether the app is being entered for the first time (cleared once home opens). */
    var isFirstEntranceInApp: Boolean
        get() = preferences.sharedPreferences.getBoolean("is_first_entrance_in_app", true)
        set(value) = preferences.sharedPreferences.edit().putBoolean("is_first_entrance_in_app", value).apply()

    /** The theme of V3's screens: 1, light (MainApplication keeps the app in the light theme). */
    fun themeMode(): Int = 1

    /** themeMode and isTrialEligible under the offer page's names. */
    fun theme(): Int = themeMode()
    fun hasTrial(): Boolean = isTrialEligible()
}
