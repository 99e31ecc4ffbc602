package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.translations

import androidx.annotation.StringRes

/** A request's state as the text translation's view model reads it: under way, its result, or its failure. */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()
    class Success<out T>(val data: T) : Resource<T>()
    class Error(@StringRes val messageResId: Int) : Resource<Nothing>()
}
