package app.ui.listeners;

import app.helper.AppUtils;
import app.helpers.InterstitialAdManager;
import app.helpers.ProgressDialog;

import c.e.b.b.o.d;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySplash;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the result in `it` but never reads its value. Whatever the outcome, it dismisses the
 * progress dialog, copies remote config values into static fields, and then shows the splash
 * content.
 */
public final class SplashConfigListener<TResult> implements d<Boolean> {
	
	public final ActivitySplash activity;
	
	public SplashConfigListener(ActivitySplash activity) {
		this.activity = activity;
	}
	
	@Override
	public final void a(@NotNull c.e.b.b.o.h_2<Boolean> it) {
		j.m.b.i_2.e(it, "it");
		ProgressDialog progressHelper = activity.progressHelper;
		// progressHelper must be set before this listener fires. Otherwise the `throw null` below
		// raises a NullPointerException, and nothing after it runs, including showSplashContent.
		if (progressHelper == null) {
			j.m.b.i_2.k("progressHelper");
			throw null;
		}
		progressHelper.dismiss();
		// This is set before any config read, so it stays true even if a later read throws.
		activity.fallbackPending = true;
		// Field names here do not match the keys they read. Each field takes exactly the key named
		// on its own line, so renaming a key or a field does not carry over to the other.
		InterstitialAdManager.clickThreshold = ActivitySplash.getRemoteConfig(activity).c("default_ad_count");
		AppUtils.autoDetect = ActivitySplash.getRemoteConfig(activity).b("DictionaryDetailBannerEnabled");
		AppUtils.showHints = ActivitySplash.getRemoteConfig(activity).b("CurrencyCountrySelectBannerEnabled");
		AppUtils.saveHistory = ActivitySplash.getRemoteConfig(activity).b("TranslatorLanguageSelectBannerEnabled");
		AppUtils.keepScreenOn = ActivitySplash.getRemoteConfig(activity).b("DictionaryTranslationBannerEnabled");
		AppUtils.showTransliteration = ActivitySplash.getRemoteConfig(activity).b("TranslatorBannerEnabled");
		AppUtils.showDefinitions = ActivitySplash.getRemoteConfig(activity).b("DictionaryBannerEnabled");
		AppUtils.showSynonyms = ActivitySplash.getRemoteConfig(activity).b("CountryDetailBannerEnabled");
		AppUtils.showAntonyms = ActivitySplash.getRemoteConfig(activity).b("DocumentBannerEnabled");
		AppUtils.soundEnabled = ActivitySplash.getRemoteConfig(activity).b("NotepadBannerEnabled");
		AppUtils.vibrateEnabled = ActivitySplash.getRemoteConfig(activity).b("TrashBannerEnabled");
		AppUtils.autoPlay = ActivitySplash.getRemoteConfig(activity).b("NotepadSearchBannerEnabled");
		AppUtils.premiumUser = ActivitySplash.getRemoteConfig(activity).b("FacebookDocumentBannerEnabled");
		AppUtils.bannerShown = ActivitySplash.getRemoteConfig(activity).b("FacebookTrashBannerEnabled");
		AppUtils.adsEnabled = ActivitySplash.getRemoteConfig(activity).b("FacebookDictionaryDetailBannerEnabled");
		AppUtils.interstitialShown = ActivitySplash.getRemoteConfig(activity).b("FacebookNotepadBannerEnabled");
		AppUtils.rateDialogShown = ActivitySplash.getRemoteConfig(activity).b("FacebookCurrencyCountrySelectBannerEnabled");
		AppUtils.voiceInputActive = ActivitySplash.getRemoteConfig(activity).b("FacebookTranslatorLanguageSelectBannerEnabled");
		AppUtils.speechReady = ActivitySplash.getRemoteConfig(activity).b("FacebookDictionaryTranslationBannerEnabled");
		AppUtils.translationPending = ActivitySplash.getRemoteConfig(activity).b("FacebookTranslatorBannerEnabled");
		AppUtils.historyLoaded = ActivitySplash.getRemoteConfig(activity).b("FacebookDictionaryBannerEnabled");
		AppUtils.offlineMode = ActivitySplash.getRemoteConfig(activity).b("FacebookCountryDetailBannerEnabled");
		AppUtils.nativeAdLoaded = ActivitySplash.getRemoteConfig(activity).b("FacebookNotepadSearchBannerEnabled");
		AppUtils.showExamples = ActivitySplash.getRemoteConfig(activity).b("ButtonExitDialogInterstitialEnabled");
		AppUtils.showPhonetics = ActivitySplash.getRemoteConfig(activity).b("BackPressDocumentInterstitialEnabled");
		AppUtils.showOrigin = ActivitySplash.getRemoteConfig(activity).b("BackPressDocumentInterstitialEnabled");
		AppUtils.showFlags = ActivitySplash.getRemoteConfig(activity).b("BackPressCountryDetailInterstitialEnabled");
		AppUtils.showAds = ActivitySplash.getRemoteConfig(activity).b("BackPressDictionaryInterstitialEnabled");
		AppUtils.wrapText = ActivitySplash.getRemoteConfig(activity).b("BackPressTranslatorInterstitialEnabled");
		AppUtils.fullscreenMode = ActivitySplash.getRemoteConfig(activity).b("BackPressHistoryInterstitialEnabled");
		AppUtils.countryDetailInterstitialEnabled = ActivitySplash.getRemoteConfig(activity).b("ButtonsCountryDetailInterstitialEnabled");
		AppUtils.darkTheme = ActivitySplash.getRemoteConfig(activity).b("ButtonsTranslatorInterstitialEnabled");
		AppUtils.vibrationFeedback = ActivitySplash.getRemoteConfig(activity).b("ButtonsDictionaryInterstitialEnabled");
		AppUtils.confirmExit = ActivitySplash.getRemoteConfig(activity).b("ButtonsDictionaryDetailInterstitialEnabled");
		AppUtils.topAdVisible = ActivitySplash.getRemoteConfig(activity).b("ButtonsDictionaryTranslatorInterstitialEnabled");
		AppUtils.bottomAdVisible = ActivitySplash.getRemoteConfig(activity).b("SplashInstructionInterstitialEnabled");
		AppUtils.ratingPrompted = ActivitySplash.getRemoteConfig(activity).b("NewSplashNativeEnabled");
		AppUtils.subscriptionChecked = ActivitySplash.getRemoteConfig(activity).b("ShowNativeCard");
		AppUtils.delayMillis = ActivitySplash.getRemoteConfig(activity).c("OcrPoints");
		AppUtils.retryDelayMillis = ActivitySplash.getRemoteConfig(activity).c("RewardOcrPoints");
		// The CustomAd and RemoteCurrency string values go into fields whose names are unrelated
		// to those keys. Code reading those fields gets these config values.
		AppUtils.dictionaryUrlBase = ActivitySplash.getRemoteConfig(activity).d("CustomAdIcon");
		AppUtils.wordsUrlBase = ActivitySplash.getRemoteConfig(activity).d("CustomAdTitle");
		AppUtils.imageUrlBase = ActivitySplash.getRemoteConfig(activity).d("CustomAdPackage");
		AppUtils.pronunciationMarker = ActivitySplash.getRemoteConfig(activity).d("RemoteCurrencyFetchSecret");
		AppUtils.pronunciationEndMarker = ActivitySplash.getRemoteConfig(activity).d("RemoteCurrencySplitSecret");
		// This is the last step. It runs only after every field above has been assigned, and an
		// exception from any read skips it.
		activity.showSplashContent();
	}
}
