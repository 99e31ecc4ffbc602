/*
 * Runs when the splash screen's remote configuration task completes and copies the fetched values
 * into global settings before the splash screen continues. It closes the progress dialog and marks
 * the fallback as pending. It then reads a long for InterstitialAdManager's click threshold and a
 * series of booleans, longs and strings into static fields of AppUtils, each from the key named on
 * its line. showSplashContent comes last, so whatever it starts sees the new values. The task's
 * own result is never inspected, so the same reads run whether or not the fetch succeeded.
 */
package app.ui.listeners;

import app.helper.AppUtils;
import app.helpers.InterstitialAdManager;
import app.helpers.ProgressDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySplash;

import org.jetbrains.annotations.NotNull;

public final class SplashConfigListener implements OnCompleteListener<Boolean> {
	
	public final ActivitySplash activity;
	
	public SplashConfigListener(ActivitySplash activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onComplete(@NotNull Task<Boolean> it) {
		// Throws if the completed task is null.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
		ProgressDialog progressHelper = activity.progressHelper;
		// progressHelper is a late-initialised property. If it is still unset, the call below
		// throws UninitializedPropertyAccessException, so the throw null after it is never
		// reached.
		if (progressHelper == null) {
			kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressHelper");
			throw null;
		}
		// The dialog is closed before any values are read, so it disappears even if a read below
		// throws.
		progressHelper.dismiss();
		activity.setFallbackPending(true);
		// The AppUtils field names do not follow the key names, so when changing a setting, find
		// its key on this line rather than going by the field.
		InterstitialAdManager.clickThreshold = activity.getRemoteConfig().getLong("default_ad_count");
		AppUtils.autoDetect = activity.getRemoteConfig().getBoolean("DictionaryDetailBannerEnabled");
		AppUtils.showHints = activity.getRemoteConfig().getBoolean("CurrencyCountrySelectBannerEnabled");
		AppUtils.saveHistory = activity.getRemoteConfig().getBoolean("TranslatorLanguageSelectBannerEnabled");
		AppUtils.keepScreenOn = activity.getRemoteConfig().getBoolean("DictionaryTranslationBannerEnabled");
		AppUtils.showTransliteration = activity.getRemoteConfig().getBoolean("TranslatorBannerEnabled");
		AppUtils.showDefinitions = activity.getRemoteConfig().getBoolean("DictionaryBannerEnabled");
		AppUtils.showSynonyms = activity.getRemoteConfig().getBoolean("CountryDetailBannerEnabled");
		AppUtils.showAntonyms = activity.getRemoteConfig().getBoolean("DocumentBannerEnabled");
		AppUtils.soundEnabled = activity.getRemoteConfig().getBoolean("NotepadBannerEnabled");
		AppUtils.vibrateEnabled = activity.getRemoteConfig().getBoolean("TrashBannerEnabled");
		AppUtils.autoPlay = activity.getRemoteConfig().getBoolean("NotepadSearchBannerEnabled");
		AppUtils.premiumUser = activity.getRemoteConfig().getBoolean("FacebookDocumentBannerEnabled");
		AppUtils.bannerShown = activity.getRemoteConfig().getBoolean("FacebookTrashBannerEnabled");
		AppUtils.adsEnabled = activity.getRemoteConfig().getBoolean("FacebookDictionaryDetailBannerEnabled");
		AppUtils.interstitialShown = activity.getRemoteConfig().getBoolean("FacebookNotepadBannerEnabled");
		AppUtils.rateDialogShown = activity.getRemoteConfig().getBoolean("FacebookCurrencyCountrySelectBannerEnabled");
		AppUtils.voiceInputActive = activity.getRemoteConfig().getBoolean("FacebookTranslatorLanguageSelectBannerEnabled");
		AppUtils.speechReady = activity.getRemoteConfig().getBoolean("FacebookDictionaryTranslationBannerEnabled");
		AppUtils.translationPending = activity.getRemoteConfig().getBoolean("FacebookTranslatorBannerEnabled");
		AppUtils.historyLoaded = activity.getRemoteConfig().getBoolean("FacebookDictionaryBannerEnabled");
		AppUtils.offlineMode = activity.getRemoteConfig().getBoolean("FacebookCountryDetailBannerEnabled");
		AppUtils.nativeAdLoaded = activity.getRemoteConfig().getBoolean("FacebookNotepadSearchBannerEnabled");
		// Each read fills one static field, and these values overwrite any earlier ones every time
		// this listener runs.
		AppUtils.showExamples = activity.getRemoteConfig().getBoolean("ButtonExitDialogInterstitialEnabled");
		AppUtils.showPhonetics = activity.getRemoteConfig().getBoolean("BackPressDocumentInterstitialEnabled");
		AppUtils.showOrigin = activity.getRemoteConfig().getBoolean("BackPressDocumentInterstitialEnabled");
		AppUtils.showFlags = activity.getRemoteConfig().getBoolean("BackPressCountryDetailInterstitialEnabled");
		AppUtils.showAds = activity.getRemoteConfig().getBoolean("BackPressDictionaryInterstitialEnabled");
		AppUtils.wrapText = activity.getRemoteConfig().getBoolean("BackPressTranslatorInterstitialEnabled");
		AppUtils.fullscreenMode = activity.getRemoteConfig().getBoolean("BackPressHistoryInterstitialEnabled");
		AppUtils.autoCopy = activity.getRemoteConfig().getBoolean("ButtonsCountryDetailInterstitialEnabled");
		AppUtils.darkTheme = activity.getRemoteConfig().getBoolean("ButtonsTranslatorInterstitialEnabled");
		AppUtils.vibrationFeedback = activity.getRemoteConfig().getBoolean("ButtonsDictionaryInterstitialEnabled");
		AppUtils.confirmExit = activity.getRemoteConfig().getBoolean("ButtonsDictionaryDetailInterstitialEnabled");
		AppUtils.topAdVisible = activity.getRemoteConfig().getBoolean("ButtonsDictionaryTranslatorInterstitialEnabled");
		AppUtils.bottomAdVisible = activity.getRemoteConfig().getBoolean("SplashInstructionInterstitialEnabled");
		AppUtils.ratingPrompted = activity.getRemoteConfig().getBoolean("NewSplashNativeEnabled");
		AppUtils.subscriptionChecked = activity.getRemoteConfig().getBoolean("ShowNativeCard");
		// Two numeric values are read as longs into AppUtils; their units are not set here.
		AppUtils.delayMillis = activity.getRemoteConfig().getLong("OcrPoints");
		AppUtils.retryDelayMillis = activity.getRemoteConfig().getLong("RewardOcrPoints");
		// The last group is read as strings and stored unchanged in AppUtils.
		AppUtils.dictionaryUrlBase = activity.getRemoteConfig().getString("CustomAdIcon");
		AppUtils.wordsUrlBase = activity.getRemoteConfig().getString("CustomAdTitle");
		AppUtils.imageUrlBase = activity.getRemoteConfig().getString("CustomAdPackage");
		AppUtils.pronunciationMarker = activity.getRemoteConfig().getString("RemoteCurrencyFetchSecret");
		AppUtils.pronunciationEndMarker = activity.getRemoteConfig().getString("RemoteCurrencySplitSecret");
		// Called only after every static above is assigned, which is why it is the final step.
		activity.showSplashContent();
	}
}
