/*
 * Copies a set of integer settings, keyed by string names, from the holder's remoteConfig into the
 * holder's remoteValues object, then reports the result to an optional callback on the main
 * dispatcher. Each key is read, converted with asLong().toInt() and assigned to one field, in a
 * fixed order: app open, banners, interstitials, natives, counters, premium screen and the A/B
 * flow value. Once all assignments are done, keys are read a second time only to write info log
 * lines. A true callback follows a run with no exception. Any Exception from reading, converting,
 * logging or the success callback goes to the analytics logger instead, followed by a false
 * callback.
 */
package com.soltafen.all.languages.translator.free.voice.translation.utilities.firebase

import android.util.Log
import config.RemoteConfigHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import analytics.AnalyticsLogger
import utils.configValue

/**
 * Must be called from a coroutine because it suspends to switch to Dispatchers.Main for the
 * callback. The reads and assignments run on whatever dispatcher the caller uses, since nothing
 * here moves them. Passing null for callback still performs every assignment and log line; only
 * the notification is skipped. Nothing is returned, so the Boolean given to callback is the only
 * signal of success.
 */
suspend fun updateRemoteValues(
    remoteConfigHolder: RemoteConfigHolder,
    callback: ((isFetched: Boolean) -> Unit)?,
) {
    // Read once into remote, so every assignment below targets the object this property returned
    // on entry. There is no staging copy: fields change one at a time as each read succeeds.
    val remote = remoteConfigHolder.remoteValues

    // One try block covers all reads. If a read or conversion throws partway, fields assigned
    // before it keep their new values and later ones keep whatever they held before. remoteValues
    // can therefore end up holding a mix of fresh and earlier settings.
    try {
        /*App Open Ad:*/
        remote.rcAppOpen = remoteConfigHolder.remoteConfig.configValue("ui_open_app_ad").asLong().toInt()

        /*Banner Ads:*/
        remote.rcBannerOnBoarding = remoteConfigHolder.remoteConfig.configValue("ui_banner_on_boarding").asLong().toInt()
        // Each banner setting follows the same pattern: look up the key, take it as a Long and
        // narrow it with toInt. toInt keeps only the low 32 bits, so a stored value of 4294967297
        // becomes 1.
        remote.rcBannerHome = remoteConfigHolder.remoteConfig.configValue("ui_banner_home").asLong().toInt()
        remote.rcBannerOnScreenTranslate = remoteConfigHolder.remoteConfig.configValue("ui_banner_on_screen_translate").asLong().toInt()
        remote.rcBannerDocumentTranslate = remoteConfigHolder.remoteConfig.configValue("ui_banner_document_translate").asLong().toInt()
        remote.rcBannerCameraTranslate = remoteConfigHolder.remoteConfig.configValue("ui_banner_camera_translate").asLong().toInt()
        remote.rcBannerHistoryFavorite = remoteConfigHolder.remoteConfig.configValue("ui_banner_history_favorite").asLong().toInt()
        remote.rcBannerTextTranslate = remoteConfigHolder.remoteConfig.configValue("ui_banner_text_translate").asLong().toInt()
        remote.rcBannerAIChat = remoteConfigHolder.remoteConfig.configValue("ui_banner_ai_chat").asLong().toInt()
        remote.rcBannerCountryDetail = remoteConfigHolder.remoteConfig.configValue("ui_banner_country_detail").asLong().toInt()
        remote.rcBannerCurrencyConverter = remoteConfigHolder.remoteConfig.configValue("ui_banner_currency_converter").asLong().toInt()
        remote.rcBannerNotepad = remoteConfigHolder.remoteConfig.configValue("ui_banner_notepad").asLong().toInt()
        remote.rcBannerDictionary = remoteConfigHolder.remoteConfig.configValue("ui_banner_dictionary").asLong().toInt()
        remote.rcBannerChecklist = remoteConfigHolder.remoteConfig.configValue("ui_banner_checklist").asLong().toInt()
        remote.rcBannerVoiceChat = remoteConfigHolder.remoteConfig.configValue("ui_banner_voice_chat").asLong().toInt()

        /*Interstitial Ads:*/
        val rcShowFirstTimeEntranceInterAd =
            remoteConfigHolder.remoteConfig.configValue("ui_inter_entrance_first_time")
        // The entrance value is first held in a local and converted here. The stored result is the
        // same as the single-expression form used for the other keys.
        remote.rcInterEntranceFirstTime = rcShowFirstTimeEntranceInterAd.asLong().toInt()
        remote.rcInterEntranceSecondTime =
            remoteConfigHolder.remoteConfig.configValue("ui_inter_entrance_second_time").asLong().toInt()
        remote.rcInterPremiumFirstTime =
            remoteConfigHolder.remoteConfig.configValue("ui_inter_premium_first_time").asLong().toInt()
        remote.rcInterPremiumSecondTime =
            remoteConfigHolder.remoteConfig.configValue("ui_inter_premium_second_time").asLong().toInt()
        remote.rcInterHome = remoteConfigHolder.remoteConfig.configValue("ui_inter_home").asLong().toInt()

        remote.rcInterTranslation =
            remoteConfigHolder.remoteConfig.configValue("ui_inter_translation").asLong().toInt()
        remote.rcInterVoiceChat =
            remoteConfigHolder.remoteConfig.configValue("ui_inter_voice_chat").asLong().toInt()

        remote.rcInterBackPress = remoteConfigHolder.remoteConfig.configValue("ui_inter_back_press").asLong().toInt()
        remote.rcInterExit = remoteConfigHolder.remoteConfig.configValue("ui_inter_home_exit").asLong().toInt()

        /*Native Ads:*/
        remote.rcNativeLanguage =
            remoteConfigHolder.remoteConfig.configValue("ui_native_entrance_language").asLong().toInt()
        remote.rcNativeOnBoarding =
            remoteConfigHolder.remoteConfig.configValue("ui_native_on_boarding_first_time").asLong().toInt()

        remote.rcNativeMenu = remoteConfigHolder.remoteConfig.configValue("ui_native_menu").asLong().toInt()

        remote.rcNativeHome = remoteConfigHolder.remoteConfig.configValue("ui_native_home").asLong().toInt()

        remote.rcNativeLanguageSelection =
            remoteConfigHolder.remoteConfig.configValue("ui_native_language_selection").asLong().toInt()

        // Field and key names differ in this group: rcNativeDocumentTranslator reads
        // ui_native_file_translator, and rcNativeCameraTranslate reads ui_native_ocr. Changing
        // which setting feeds a field means editing the key string, not the field name.
        remote.rcNativeDocumentTranslator =
            remoteConfigHolder.remoteConfig.configValue("ui_native_file_translator").asLong().toInt()

        remote.rcNativeCameraTranslate = remoteConfigHolder.remoteConfig.configValue("ui_native_ocr").asLong().toInt()

        remote.rcNativeAICharacter =
            remoteConfigHolder.remoteConfig.configValue("ui_native_ai_character").asLong().toInt()

        remote.rcNativeExit = remoteConfigHolder.remoteConfig.configValue("ui_native_exit").asLong().toInt()

        /*Counter Ads:*/
        remote.rcCounterInterHome = remoteConfigHolder.remoteConfig.configValue("ui_home_counter").asLong().toInt()
        // The three counter values are stored as plain ints, like the others. Nothing here checks
        // them for zero or negative values, so any such limit rests with the code that reads
        // rcCounterInterHome and its siblings.
        remote.rcCounterInterTranslation =
            remoteConfigHolder.remoteConfig.configValue("ui_translate_counter").asLong().toInt()
        remote.rcCounterInterVoiceTranslation =
            remoteConfigHolder.remoteConfig.configValue("ui_voice_chat_counter").asLong().toInt()

        /*Premium Screen:*/
        remote.rcShowPremiumFirstTime =
            remoteConfigHolder.remoteConfig.configValue("premium_screen_first_time").asLong().toInt()
        // The premium screen values and rcABTestFlow finish the assignments. Once they succeed,
        // every field this function updates already holds its new value, before any logging
        // starts.
        remote.rcShowPremiumSecondTime =
            remoteConfigHolder.remoteConfig.configValue("premium_screen_second_time").asLong().toInt()

        /*A/B Test Flow:*/
        remote.rcABTestFlow = remoteConfigHolder.remoteConfig.configValue("ab_test_flow").asLong().toInt()

        // Debugging
        Log.i(
            "TAG_REMOTE_CONFIG", "RemoteConfiguration: " + "rcAppOpen -> " + remoteConfigHolder.remoteConfig
                .configValue("ui_open_app_ad").asLong().toInt()
        )
        // Each log line below calls configValue again for its key instead of printing the field
        // just assigned. A failure in this second read still lands in the catch branch and
        // produces a false callback, even though all fields were already written.
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: " + "rcBannerOnBoarding -> " + remoteConfigHolder.remoteConfig.configValue(
                "ui_banner_on_boarding"
            ).asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: " + "rcBannerHome -> " + remoteConfigHolder.remoteConfig
                .configValue("ui_banner_home").asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: " + "rcBannerHistoryFavorite -> " + remoteConfigHolder.remoteConfig.configValue(
                "ui_banner_history_favorite"
            ).asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: " + "rcBannerTextTranslate -> " + remoteConfigHolder.remoteConfig.configValue(
                "ui_banner_text_translate"
            ).asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: " + "rcBannerAIChat -> " + remoteConfigHolder.remoteConfig
                .configValue("ui_banner_ai_chat").asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: " + "rcBannerCountryDetail -> " + remoteConfigHolder.remoteConfig.configValue(
                "ui_banner_country_detail"
            ).asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: " + "rcBannerCurrencyConverter -> " + remoteConfigHolder.remoteConfig.configValue(
                "ui_banner_currency_converter"
            ).asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG", "RemoteConfiguration: " + "rcBannerNotepad -> " + remoteConfigHolder.remoteConfig.configValue(
                "ui_banner_notepad"
            ).asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: " + "rcBannerDictionary -> " + remoteConfigHolder.remoteConfig.configValue(
                "ui_banner_dictionary"
            ).asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: " + "rcBannerChecklist -> " + remoteConfigHolder.remoteConfig.configValue("ui_banner_checklist")
                .asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: " + "rcBannerVoiceChat -> " + remoteConfigHolder.remoteConfig
                .configValue("ui_banner_voice_chat").asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcInterEntranceFirstTime -> " + remoteConfigHolder.remoteConfig.configValue(
                "ui_inter_entrance_first_time"
            ).asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcInterEntranceSecondTime -> " + remoteConfigHolder.remoteConfig.configValue(
                "ui_inter_entrance_second_time"
            ).asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcInterPremiumFirstTime -> " + remoteConfigHolder.remoteConfig.configValue(
                "ui_inter_premium_first_time"
            ).asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcInterPremiumSecondTime -> " + remoteConfigHolder.remoteConfig.configValue(
                "ui_inter_premium_second_time"
            ).asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcInterHome -> " + remoteConfigHolder.remoteConfig.configValue("ui_inter_home")
                .asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcInterTranslation -> " + remoteConfigHolder.remoteConfig.configValue(
                "ui_inter_translation"
            ).asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcInterVoiceChat -> " + remoteConfigHolder.remoteConfig.configValue("ui_inter_voice_chat")
                .asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcInterBackPress -> " + remoteConfigHolder.remoteConfig.configValue("ui_inter_back_press")
                .asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcInterExit -> " + remoteConfigHolder.remoteConfig
                .configValue("ui_inter_home_exit").asLong().toInt()
        )

        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcNativeLanguage -> " + remoteConfigHolder.remoteConfig.configValue(
                "ui_native_entrance_language"
            ).asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcNativeOnBoarding -> " + remoteConfigHolder.remoteConfig.configValue(
                "ui_native_on_boarding_first_time"
            ).asLong().toInt()
        )

        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcNativeMenu -> " + remoteConfigHolder.remoteConfig.configValue("ui_native_menu")
                .asLong().toInt()
        )

        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcNativeHome -> " + remoteConfigHolder.remoteConfig.configValue("ui_native_home")
                .asLong().toInt()
        )

        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcNativeLanguageSelection -> " + remoteConfigHolder.remoteConfig.configValue(
                "ui_native_language_selection"
            ).asLong().toInt()
        )

        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcNativeDocumentTranslator -> " + remoteConfigHolder.remoteConfig
                .configValue("ui_native_file_translator").asLong().toInt()
        )

        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcNativeCameraTranslate -> " + remoteConfigHolder.remoteConfig
                .configValue("ui_native_ocr").asLong().toInt()
        )

        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcNativeAICharacter -> " + remoteConfigHolder.remoteConfig.configValue(
                "ui_native_ai_character"
            ).asLong().toInt()
        )

        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcNativeExit -> " + remoteConfigHolder.remoteConfig.configValue("ui_native_exit")
                .asLong().toInt()
        )

        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcCounterInterHome -> " + remoteConfigHolder.remoteConfig
                .configValue("ui_home_counter").asLong().toInt()
        )

        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcCounterInterTranslation -> " + remoteConfigHolder.remoteConfig
                .configValue("ui_translate_counter").asLong().toInt()
        )

        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcCounterInterVoiceTranslation -> " + remoteConfigHolder.remoteConfig
                .configValue("ui_voice_chat_counter").asLong().toInt()
        )

        // The ui_premium_type key is only logged here. No remoteValues field is assigned from it
        // above, so its value reaches nothing but this line.
        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcPremiumType -> " + remoteConfigHolder.remoteConfig.configValue("ui_premium_type")
                .asLong().toInt()
        )

        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcShowPremiumFirstTime -> " + remoteConfigHolder.remoteConfig.configValue(
                "premium_screen_first_time"
            ).asLong().toInt()
        )

        Log.i(
            "TAG_REMOTE_CONFIG",
            "RemoteConfiguration: rcShowPremiumSecondTime -> " + remoteConfigHolder.remoteConfig.configValue(
                "premium_screen_second_time"
            ).asLong().toInt()
        )
        Log.i(
            "TAG_REMOTE_CONFIG", "RemoteConfiguration: rcABTestFlow -> " + remoteConfigHolder.remoteConfig
                .configValue("ab_test_flow").asLong().toInt()
        )

        // withContext runs the callback on the main dispatcher and suspends this function until
        // the callback returns. The final debug log can therefore run only after the callback has
        // finished.
        withContext(Dispatchers.Main) {
            // This call sits inside the try, so an exception thrown by the callback is caught
            // below. The same callback is then invoked a second time, with false.
            callback?.invoke(true)
        }

    } catch (e: Exception) {
        // Any Exception from the reads, conversions, logging or the success callback is passed to
        // AnalyticsLogger with this label and is not rethrown. Callers never see the exception
        // itself; only the false callback reports the failure.
        AnalyticsLogger.logException(
            "RemoteConfiguration: updateRemoteValues", e
        )

        // The failure callback also runs on the main dispatcher, but outside any try. An exception
        // thrown from it escapes updateRemoteValues and skips the debug log below.
        withContext(Dispatchers.Main) {
            callback?.invoke(false)
        }
    }

    // Reached after either branch, as long as the callback returned normally. This line therefore
    // appears in the log for failed updates as well as successful ones.
    Log.d(
        "TAG_MyTag", "RemoteConfiguration: updateRemoteValues: Fetched Successfully"
    )

}
