package di

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.InterstitialAdManager
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.ai.OpenApiClient
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.FeatureStatus
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChatAiItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.DictionaryItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.DictionaryViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.viewmodel.insertDictionary
import com.soltafen.all.languages.translator.free.voice.translation.roomdb.viewmodel.AiChatViewModel
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

// V3's AI screens (AI chat, AI characters, AI dictionary): the shared objects under the names they
// reach them by through appComponent.

/** Whether the device is online, under the AI screens' names. */
val AppComponent.networkManager: InternetManager get() = internetManager
val AppComponent.networkHelper: InternetManager get() = internetManager
fun InternetManager.isNetworkAvailable(): Boolean = isInternetConnected

/** The settings, under the AI characters' name (premium: isPremium). */
fun AppComponent.premium(): SharedPreferenceUtils = sharedPreferenceUtils

/** The interstitials, under the AI screens' names. */
fun AppComponent.adManager(): InterstitialAdManager = interAdsManager
val AppComponent.interstitialAds: InterstitialAdManager get() = interAdsManager
val AppComponent.homeInterstitialAds: InterstitialAdManager get() = interAdsManager
val AppComponent.interstitialManager: InterstitialAdManager get() = interAdsManager

/** Shows the interstitial of key for activity, then runs onDone (at once when none shows). */
fun InterstitialAdManager.showWithCallback(activity: Activity, key: InterAdKey, onDone: () -> Unit) =
    showAd(activity, key, onDone)

/** The AI chat's messages (the Koin module's view model), fetched when first read. */
val AppComponent.aiChatViewModel: Lazy<AiChatViewModel> get() = lazy { GlobalContext.get().get() }

/** The messages of one character's chat, oldest first. */
fun AiChatViewModel.getAiChatHistory(characterName: String): LiveData<List<ChatAiItem>> =
    repository.dao.getChat(characterName)

fun AiChatViewModel.insert(item: ChatAiItem) = insertAiChat(item)

/** The chat completions client (one for the app), read as the AI chat reads it (openApiClient.value). */
val AppComponent.openApiClient: OpenApiClient get() = AiClient.client
val OpenApiClient.value: OpenApiClient get() = this

private object AiClient {
    val client by lazy { OpenApiClient() }
}

/** V3's looked-up words (the Koin module's view model). */
val AppComponent.dictionaryViewModel: DictionaryViewModel get() = GlobalContext.get().get()

fun DictionaryViewModel.insert(item: DictionaryItem) = viewModelScope.launch { insertDictionary(item) }

/** Marks (status 1) or unmarks (0) as favourite the word of the dictionary (role) given. */
fun DictionaryViewModel.updateFavouriteStatus(role: Int, status: Int, word: String) =
    viewModelScope.launch { repository.updateFavorite(status, role, word) }

/** The app's settings file, as the AI screens read and write it. */
val SharedPreferenceUtils.sharedPreferences: SharedPreferences
    get() = DataSourceLocalPreferences(GlobalContext.get().get<Context>()).sharedPreferences

/** The AI chat's messages left (3 to start); the chat writes them under the same key. */
val SharedPreferenceUtils.points: Long get() = sharedPreferences.getLong("ai_chat_points", 3L)

/** A premium user has every AI feature without limit. */
fun SharedPreferenceUtils.pro(feature: FeatureStatus): Boolean = isAppPurchased
fun SharedPreferenceUtils.isFeatureUnlocked(feature: FeatureStatus): Boolean = isAppPurchased
fun SharedPreferenceUtils.getIsPurchased(): Boolean = isAppPurchased

/** The AI dictionary's searches left (3 to start). */
fun SharedPreferenceUtils.getCoins(): Long = sharedPreferences.getLong("ai_dictionary_points", 3L)
fun SharedPreferenceUtils.setCoins(coins: Long) = sharedPreferences.edit().putLong("ai_dictionary_points", coins).apply()

/** Whether V3's screens are dark (themeMode 1 is the light theme). */
val SharedPreferenceUtils.isDarkTheme: Boolean get() = themeMode() != 1
