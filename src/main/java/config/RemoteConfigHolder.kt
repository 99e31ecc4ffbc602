/*
 * Pairs the Firebase Remote Config handle with a plain object of integer settings that the app
 * reads. The holder only keeps the two together; nothing here copies config values into the
 * fields. Building a holder with the default arguments calls FirebaseRemoteConfig.getInstance(),
 * which needs the default FirebaseApp to be initialized first.
 */
package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** V4's remote settings (ads per screen, premium screens, A/B flow) as last read from Remote Config. */
class RemoteValues {
    /**
     * Every field is a mutable Int starting at 0, so until new values are written in, a reader
     * sees 0 for every setting.
     */
    var rcABTestFlow = 0
    var rcAppOpen = 0
    var rcBannerAIChat = 0
    var rcBannerCameraTranslate = 0
    var rcBannerChecklist = 0
    var rcBannerCountryDetail = 0
    var rcBannerCurrencyConverter = 0
    var rcBannerDictionary = 0
    var rcBannerDocumentTranslate = 0
    var rcBannerHistoryFavorite = 0
    var rcBannerHome = 0
    var rcBannerNotepad = 0
    var rcBannerOnBoarding = 0
    var rcBannerOnScreenTranslate = 0
    var rcBannerTextTranslate = 0
    var rcBannerVoiceChat = 0
    var rcCounterInterHome = 0
    var rcCounterInterTranslation = 0
    var rcCounterInterVoiceTranslation = 0
    var rcInterBackPress = 0
    var rcInterEntranceFirstTime = 0
    var rcInterEntranceSecondTime = 0
    var rcInterExit = 0
    var rcInterHome = 0
    var rcInterPremiumFirstTime = 0
    var rcInterPremiumSecondTime = 0
    var rcInterTranslation = 0
    var rcInterVoiceChat = 0
    var rcNativeAICharacter = 0
    var rcNativeCameraTranslate = 0
    var rcNativeDocumentTranslator = 0
    var rcNativeExit = 0
    var rcNativeHome = 0
    var rcNativeLanguage = 0
    var rcNativeLanguageSelection = 0
    var rcNativeMenu = 0
    var rcNativeOnBoarding = 0
    var rcShowPremiumFirstTime = 0
    var rcShowPremiumSecondTime = 0
}

/** Remote Config and the values read from it (updateRemoteValues). */
class RemoteConfigHolder(
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance(),
    val remoteValues: RemoteValues = RemoteValues(),
)
