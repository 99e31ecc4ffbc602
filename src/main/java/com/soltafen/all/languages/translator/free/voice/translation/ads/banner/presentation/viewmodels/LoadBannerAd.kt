/*
 * Decides whether and how a screen's banner is requested, then either hands the request to
 * bannerAdManager.loadBanner or reports a null result. Three parallel when blocks map the
 * BannerAdKey to a layout type, an on/off switch and an ad unit id. They read integer flags from
 * the remote config preferences and ids from string resources. A fixed chain of guards then stops
 * on premium, switched off, offline, empty id or a load already running. Each stop calls onResult
 * with null except the last, which parks the callback in bannerAdManager.pendingContinuation.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.viewmodels

import ads.BannerAdRequest
import android.util.Log
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdType

suspend fun ViewModelBanner.loadBannerAd(bannerView: BannerAdRequest, bannerAdKey: BannerAdKey) {
    // Every outcome, including each early exit below, goes through this one callback, which
    // forwards the result to onBannerResult.
    val onResult: (Any?) -> Unit = { result -> onBannerResult(result) }
    // Cleared on entry so a callback parked by an earlier call is dropped; only the
    // already-loading branch below stores a new one.
    bannerAdManager.pendingContinuation = null

    val rc = bannerAdManager.remoteConfig
    // The layout comes from the same flag that switches the banner on: exactly 1 picks a
    // collapsible variant and any other value picks ADAPTIVE. For example ui_banner_on_boarding =
    // 1 gives COLLAPSIBLE_TOP, 2 gives ADAPTIVE yet still counts as enabled below, and 0 gives
    // ADAPTIVE and disables it.
    val type = when (bannerAdKey) {
        BannerAdKey.ON_BOARDING        -> if (rc.preferences.getInt("ui_banner_on_boarding", 0) == 1) BannerAdType.COLLAPSIBLE_TOP else BannerAdType.ADAPTIVE
        BannerAdKey.HOME               -> if (rc.preferences.getInt("ui_banner_home", 0) == 1) BannerAdType.COLLAPSIBLE_BOTTOM else BannerAdType.ADAPTIVE
        BannerAdKey.HISTORY_FAVOURITE  -> if (rc.preferences.getInt("ui_banner_history_favorite", 0) == 1) BannerAdType.COLLAPSIBLE_TOP else BannerAdType.ADAPTIVE
        // The three text and speech keys share one getter, so one value sets both their layout
        // here and their switch below.
        BannerAdKey.TEXT_TRANSLATION_SOURCE,
        BannerAdKey.TEXT_TRANSLATION_TARGET,
        BannerAdKey.SPEECH_TRANSLATION_RESULT -> if (rc.getTextTranslate() == 1) BannerAdType.COLLAPSIBLE_TOP else BannerAdType.ADAPTIVE
        BannerAdKey.ON_SCREEN_TRANSLATION -> if (rc.preferences.getInt("ui_banner_on_screen_translate", 0) == 1) BannerAdType.COLLAPSIBLE_BOTTOM else BannerAdType.ADAPTIVE
        BannerAdKey.DOCUMENT_TRANSLATION  -> if (rc.preferences.getInt("ui_banner_document_translate", 0) == 1) BannerAdType.COLLAPSIBLE_BOTTOM else BannerAdType.ADAPTIVE
        BannerAdKey.CAMERA_TRANSLATION -> if (rc.preferences.getInt("ui_banner_camera_translate", 0) == 1) BannerAdType.COLLAPSIBLE_BOTTOM else BannerAdType.ADAPTIVE
        BannerAdKey.AI_CHAT                -> if (rc.preferences.getInt("ui_banner_ai_chat", 0) == 1) BannerAdType.COLLAPSIBLE_TOP else BannerAdType.ADAPTIVE
        BannerAdKey.DICTIONARY_LANGUAGE    -> if (rc.preferences.getInt("ui_banner_dictionary", 0) == 1) BannerAdType.COLLAPSIBLE_TOP else BannerAdType.ADAPTIVE
        BannerAdKey.COUNTRIES              -> if (rc.preferences.getInt("ui_banner_country_detail", 0) == 1) BannerAdType.COLLAPSIBLE_TOP else BannerAdType.ADAPTIVE
        // COUNTRY_DETAIL is always adaptive, but its switch below reuses ui_banner_country_detail,
        // the same flag as COUNTRIES.
        BannerAdKey.COUNTRY_DETAIL         -> BannerAdType.ADAPTIVE
        BannerAdKey.CURRENCY_CONVERTER     -> if (rc.preferences.getInt("ui_banner_currency_converter", 0) == 1) BannerAdType.COLLAPSIBLE_TOP else BannerAdType.ADAPTIVE
        // ABOUT_SCREEN reads ui_banner_dictionary here, in its switch and through the dictionary
        // id, so it follows DICTIONARY_LANGUAGE in all three.
        BannerAdKey.ABOUT_SCREEN           -> if (rc.preferences.getInt("ui_banner_dictionary", 0) == 1) BannerAdType.COLLAPSIBLE_TOP else BannerAdType.ADAPTIVE
        // SETTING_SCREEN takes its layout and switch from getNotepadList and its id from the
        // notepad unit, like the note pad keys.
        BannerAdKey.SETTING_SCREEN         -> if (rc.getNotepadList() == 1) BannerAdType.COLLAPSIBLE_TOP else BannerAdType.ADAPTIVE
        // Note pad keys never collapse; only the shared getNotepadList switch below decides
        // whether they show.
        BannerAdKey.NOTE_PAD_CATEGORY_ADD,
        BannerAdKey.NOTE_PAD_CATEGORY,
        BannerAdKey.NOTE_PAD_ADD_NOTE,
        BannerAdKey.NOTE_PAD_PASSWORD,
        BannerAdKey.NOTE_PAD_DETAIL,
        BannerAdKey.NOTE_PAD_LOCK             -> BannerAdType.ADAPTIVE
        // Only the add-category checklist screen may collapse; the other checklist keys are always
        // adaptive, though all six share the getCheckListCategory switch.
        BannerAdKey.CHECKLIST_CATEGORY_ADD    -> if (rc.getCheckListCategory() == 1) BannerAdType.COLLAPSIBLE_TOP else BannerAdType.ADAPTIVE
        BannerAdKey.CHECKLIST_CATEGORY_HOME,
        BannerAdKey.CHECKLIST_ITEM,
        BannerAdKey.CHECKLIST_ADD_ITEM,
        BannerAdKey.CHECKLIST_PASSWORD,
        BannerAdKey.CHECKLIST_LOCK            -> BannerAdType.ADAPTIVE
        BannerAdKey.TRANSLATOR_FLOATING           -> if (rc.preferences.getInt("ui_banner_voice_chat", 0) == 1) BannerAdType.COLLAPSIBLE_TOP else BannerAdType.ADAPTIVE
        // The keys of V4's screens have no flag here: adaptive, and off below.
        else -> BannerAdType.ADAPTIVE
    }
    // Any non-zero flag enables the banner, and a key with no case here is always off, whatever
    // layout it got above.
    val enabled = when (bannerAdKey) {
        BannerAdKey.ON_BOARDING        -> rc.preferences.getInt("ui_banner_on_boarding", 0) != 0
        BannerAdKey.HOME               -> rc.preferences.getInt("ui_banner_home", 0) != 0
        BannerAdKey.HISTORY_FAVOURITE  -> rc.preferences.getInt("ui_banner_history_favorite", 0) != 0
        BannerAdKey.TEXT_TRANSLATION_SOURCE,
        BannerAdKey.TEXT_TRANSLATION_TARGET,
        BannerAdKey.SPEECH_TRANSLATION_RESULT -> rc.getTextTranslate() != 0
        BannerAdKey.ON_SCREEN_TRANSLATION -> rc.preferences.getInt("ui_banner_on_screen_translate", 0) != 0
        BannerAdKey.DOCUMENT_TRANSLATION  -> rc.preferences.getInt("ui_banner_document_translate", 0) != 0
        BannerAdKey.CAMERA_TRANSLATION -> rc.preferences.getInt("ui_banner_camera_translate", 0) != 0
        BannerAdKey.AI_CHAT                -> rc.preferences.getInt("ui_banner_ai_chat", 0) != 0
        BannerAdKey.DICTIONARY_LANGUAGE    -> rc.preferences.getInt("ui_banner_dictionary", 0) != 0
        BannerAdKey.COUNTRIES              -> rc.preferences.getInt("ui_banner_country_detail", 0) != 0
        BannerAdKey.COUNTRY_DETAIL         -> rc.preferences.getInt("ui_banner_country_detail", 0) != 0
        BannerAdKey.CURRENCY_CONVERTER     -> rc.preferences.getInt("ui_banner_currency_converter", 0) != 0
        BannerAdKey.ABOUT_SCREEN           -> rc.preferences.getInt("ui_banner_dictionary", 0) != 0
        BannerAdKey.SETTING_SCREEN         -> rc.getNotepadList() != 0
        BannerAdKey.NOTE_PAD_CATEGORY_ADD,
        BannerAdKey.NOTE_PAD_CATEGORY,
        BannerAdKey.NOTE_PAD_ADD_NOTE,
        BannerAdKey.NOTE_PAD_PASSWORD,
        BannerAdKey.NOTE_PAD_DETAIL,
        BannerAdKey.NOTE_PAD_LOCK             -> rc.getNotepadList() != 0
        BannerAdKey.CHECKLIST_CATEGORY_ADD,
        BannerAdKey.CHECKLIST_CATEGORY_HOME,
        BannerAdKey.CHECKLIST_ITEM,
        BannerAdKey.CHECKLIST_ADD_ITEM,
        BannerAdKey.CHECKLIST_PASSWORD,
        BannerAdKey.CHECKLIST_LOCK            -> rc.getCheckListCategory() != 0
        BannerAdKey.TRANSLATOR_FLOATING           -> rc.preferences.getInt("ui_banner_voice_chat", 0) != 0
        else -> false
    }

    val res = bannerAdManager.resources
    // Ad unit ids come from string resources; a key without a case gets an empty string, which the
    // guard below turns into a null result.
    val id = when (bannerAdKey) {
        BannerAdKey.ON_BOARDING        -> res.getString(R.string.admob_banner_on_boarding_id)
        BannerAdKey.HOME               -> res.getString(R.string.admob_banner_home_id)
        BannerAdKey.HISTORY_FAVOURITE  -> res.getString(R.string.admob_banner_history_favourite_id)
        BannerAdKey.TEXT_TRANSLATION_SOURCE,
        BannerAdKey.TEXT_TRANSLATION_TARGET ,
        BannerAdKey.SPEECH_TRANSLATION_RESULT -> res.getString(R.string.admob_banner_text_translate_id)
        BannerAdKey.ON_SCREEN_TRANSLATION -> res.getString(R.string.admob_banner_on_screen_translate_id)
        BannerAdKey.DOCUMENT_TRANSLATION  -> res.getString(R.string.admob_banner_document_translate_id)
        BannerAdKey.CAMERA_TRANSLATION -> res.getString(R.string.admob_banner_camera_translate_id)
        BannerAdKey.AI_CHAT                -> res.getString(R.string.admob_banner_ai_chat_id)
        BannerAdKey.DICTIONARY_LANGUAGE        -> res.getString(R.string.admob_banner_dictionary_id)
        BannerAdKey.COUNTRIES              -> res.getString(R.string.admob_banner_country_detail_id)
        BannerAdKey.COUNTRY_DETAIL              -> res.getString(R.string.admob_banner_country_detail_id)
        BannerAdKey.CURRENCY_CONVERTER              -> res.getString(R.string.admob_banner_currency_converter_id)
        BannerAdKey.ABOUT_SCREEN              -> res.getString(R.string.admob_banner_dictionary_id)
        BannerAdKey.SETTING_SCREEN              -> res.getString(R.string.admob_banner_notepad_id)
        BannerAdKey.NOTE_PAD_CATEGORY_ADD,
        BannerAdKey.NOTE_PAD_CATEGORY,
        BannerAdKey.NOTE_PAD_ADD_NOTE,
        BannerAdKey.NOTE_PAD_PASSWORD,
        BannerAdKey.NOTE_PAD_DETAIL,
        BannerAdKey.NOTE_PAD_LOCK             -> res.getString(R.string.admob_banner_notepad_id)
        BannerAdKey.CHECKLIST_CATEGORY_ADD,
        BannerAdKey.CHECKLIST_CATEGORY_HOME,
        BannerAdKey.CHECKLIST_ITEM,
        BannerAdKey.CHECKLIST_ADD_ITEM,
        BannerAdKey.CHECKLIST_PASSWORD,
        BannerAdKey.CHECKLIST_LOCK            -> res.getString(R.string.admob_banner_checklist_id)
        BannerAdKey.TRANSLATOR_FLOATING            -> res.getString(R.string.admob_banner_voice_chat_id)
        else -> ""
    }
    // Deferred so the real request is made only when every guard below passes.
    val loader: (String) -> Unit = { adId ->
        bannerAdManager.loadBanner(adId, bannerAdKey, bannerView, type, onResult)
    }
    when {
        bannerAdManager.premium.isPremium()  -> {
            Log.e("TAG_ADS", "${bannerAdKey.key} -> loadBanner: Premium user")
            onResult(null)
        }
        !enabled -> {
            Log.e("TAG_ADS", "${bannerAdKey.key} -> loadBanner: Remote config is off")
            onResult(null)
        }
        // Connectivity is checked before the id, so an offline key without an id logs the network
        // reason.
        !bannerAdManager.network.isConnected -> {
            Log.e("TAG_ADS", "${bannerAdKey.key} -> loadBanner: Internet is not connected")
            onResult(null)
        }
        id.isEmpty()       -> {
            Log.e("TAG_ADS", "${bannerAdKey.key} -> loadBanner: Ad id is empty")
            onResult(null)
        }
        // No second request is started and onResult is not called here.
        bannerAdManager.isLoading        -> {
            Log.e("TAG_ADS", "${bannerAdKey.key} -> loadBanner: Ad is already loading")
            // Kept so the result can be delivered once the running load finishes
            bannerAdManager.pendingContinuation = onResult
        }
        else               -> loader(id)
    }
}
