/*
 * Reads two string resources through the application context and stores them in the shared
 * `ChatGptKeys` holder, inside a coroutine tied to the view model.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.R
import kotlinx.coroutines.launch
import utils.ChatGptKeys

internal fun ViewModelMain.initOpenAIApi() {
    viewModelScope.launch {
        val appContext = getApplication<Application>().applicationContext
        ChatGptKeys.apiKey = appContext.getString(R.string.chat_gpt_api_key)
        ChatGptKeys.encDecKey = appContext.getString(R.string.chat_gpt_enc_dec_key)
    }
}
