package di

import android.content.Context
import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences

/** V3's settings as its screens read them: premium is what billing stored as bought (unpaid until then). */
class SharedPreferenceUtils(context: Context) {
    private val preferences = DataSourceLocalPreferences(context)

    val isAppPurchased: Boolean get() = preferences.isAppPurchased()

    /** How the checklists are laid out: 1 a single column, else two. */
    var checklistLayoutType: Int
        get() = preferences.sharedPreferences.getInt("checklist_layout_type", 0)
        set(value) = preferences.sharedPreferences.edit().putInt("checklist_layout_type", value).apply()

    /** Premium (bought), under the notes screens' name. */
    val isPremium: Boolean get() = isAppPurchased

    /** How the notes are laid out: 1 a single column, else two. */
    var notesLayoutType: Int
        get() = preferences.sharedPreferences.getInt("notes_layout_type", 0)
        set(value) = preferences.sharedPreferences.edit().putInt("notes_layout_type", value).apply()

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
