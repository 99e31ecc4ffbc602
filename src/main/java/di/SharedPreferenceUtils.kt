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

    /** The theme of V3's screens: 1, light (MainApplication keeps the app in the light theme). */
    fun themeMode(): Int = 1
}
