package utils

import app.helper.AppUtils
import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitApiInterface
import helpers.ApiHelper

/** The translation service on the translation host (null when its address is not set). */
fun createRetrofitApi(): RetrofitApiInterface? = ApiHelper.createApiInterface(AppUtils.translateTextFormat ?: "")

/** Logs an analytics event by name (the AI dictionary's name for logEvent). */
fun logAnalyticsEvent(eventName: String) = logEvent(eventName)
