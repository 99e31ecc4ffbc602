/*
 * States a text-translation screen moves through, from idle and focus changes to loading, success
 * and error.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.uiStates;

public enum TextTranslationUIState {
    IDLE,
    END_ICON,
    REQUEST_FOCUS,
    TYPING,
    CLEAR_FOCUS,
    CLEAR_FIELDS,
    CLEAR,
    LOADING,
    SUCCESS,
    ERROR
}
