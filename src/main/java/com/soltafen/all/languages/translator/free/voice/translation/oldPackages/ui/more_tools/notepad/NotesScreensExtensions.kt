package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.notepad

import admob.AdmobBannerManager
import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.asFlow
import com.google.android.gms.ads.AdListener
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.InterstitialAdManager
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.NotepadDao
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import di.AppComponent
import di.InternetManager
import di.SharedPreferenceUtils
import e9.HistoryRepository
import e9.NotepadRepository
import helpers.AdsHelper
import kotlinx.coroutines.flow.Flow

// What V3's notes list, archive and reading screens reach by their own names: the notes, their
// categories, the settings, the interstitials and the banner of V3's shared objects.

/** The notes and the note categories. */
val AppComponent.notepads: NotepadRepository get() = notepadRepository
val AppComponent.categories: HistoryRepository get() = getNoteCategoryRepository()
fun AppComponent.getNotepadRepository(): NotepadRepository = notepadRepository

/** The notes not archived nor trashed, newest first (pinned ones ahead). */
val NotepadRepository.allNotes get() = notes

/** The archived notes as a flow (the archive screen's list). */
fun NotepadRepository.getArchiveNotes(): Flow<List<NotepadItem>> = archiveNotes.asFlow()

/** The note categories, where they are stored, and the pick of one (it becomes the selected one). */
val HistoryRepository.allCategories get() = categoryList
val HistoryRepository.dataSource: HistoryRepository get() = this
val HistoryRepository.categoryDao: NotepadDao get() = dao
fun HistoryRepository.select(id: Long) = selectCategory(id)

/** The settings: the notes' layout (stored under "notepadLayoutType": 1 one column, else two), a release build. */
val AppComponent.adConfig: AppComponent.AdConfig get() = adConfig()
val AppComponent.AdConfig.layoutType: Int get() = prefs.getInt("notepadLayoutType", 0)
fun AppComponent.getPreferences(): SharedPreferenceUtils = sharedPreferenceUtils
fun SharedPreferenceUtils.getNotesLayoutMode(): Int = notesLayoutType
fun SharedPreferenceUtils.isTestMode(): Boolean = false

/** The premium state, and whether remote config turns the banners on, by the reading screen's names. */
val BaseActivity<*>.mainViewModel: AppComponent get() = diComponent
fun AppComponent.purchases(): SharedPreferenceUtils = sharedPreferenceUtils
fun AppComponent.adsConfig(): AppComponent.RemoteConfig = remoteConfig()
fun AppComponent.RemoteConfig.isBannerEnabled(): Boolean = adsEnabled()
fun AppComponent.getAbTestHelper(): AppComponent.RemoteConfig = remoteConfig()
fun AppComponent.RemoteConfig.getConfig(): Boolean = adsEnabled()

/** The interstitials; the banners' remote switch (AdsHelper's) and remote unit id (none here: the app's own). */
val AppComponent.interstitialAds: InterstitialAdManager get() = interAdsManager
val AppComponent.adsInfo: AppComponent.AdConfig get() = adConfig()
fun AppComponent.AdConfig.adPlacement(): Int = AdsHelper.bannerAllConfig
fun AppComponent.AdConfig.adUnitId(): String = bannerId()

/**
 * The archive's banner: shown while remote config turns the banners on and not a test build, to
 * unpaid users online; callback hears true once it shows. (The Mobile Ads stand-in calls no listener.)
 */
fun AdmobBannerManager.loadBanner(
    act: Activity, root: FrameLayout, bannerKey: String, listener: AdListener?, isTestMode: Boolean,
    ABTestHelper: Boolean, bannerType: BannerType, callback: (Boolean) -> Unit,
) = loadBannerAd(act, root, bannerKey, if (ABTestHelper && !isTestMode) 1 else 0,
    SharedPreferenceUtils(act).isAppPurchased, InternetManager(act).isConnected, bannerType) { callback(true) }

/**
 * The notes list's banner: the remote unit id (adConfig; else the app's adIdFirebase) while the
 * banner switch (placement) is on, to unpaid users online; callback hears true once it shows.
 */
fun AdmobBannerManager.loadBanner(
    context: Activity, adContainerView: FrameLayout, adIdFirebase: String, adIdRemote: String, placement: Int,
    adConfig: String, bannerType: BannerType, callback: (Boolean) -> Unit,
) = loadBannerAd(context, adContainerView, adConfig.ifEmpty { adIdFirebase }, placement,
    SharedPreferenceUtils(context).isAppPurchased, InternetManager(context).isConnected, bannerType) { callback(true) }

/** The reading screen's banner: shown while remoteFlag and isBannerEnabled allow, unless premium, online; onResult hears true once it shows. */
fun AdmobBannerManager.show(
    activity: Activity, container: FrameLayout, adId: String, remoteFlag: Int, isBannerEnabled: Boolean,
    isPremium: Boolean, bannerType: BannerType, onResult: (Boolean) -> Unit,
) = loadBannerAd(activity, container, adId, if (isBannerEnabled) remoteFlag else 0, isPremium,
    InternetManager(activity).isConnected, bannerType) { onResult(true) }
