/*
 * Getter and setter extensions on ItemLanguage that read or write its properties directly, with no
 * checks.
 */
package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage

/* LanguageUseCases reaches ItemLanguage through getters and setters. */

fun ItemLanguage.getLanguageCode(): String? = languageCode

fun ItemLanguage.getLanguageFullName(): String? = languageFullName

fun ItemLanguage.isSelected(): Int = selected

/**
 * Changes the item in place, so everyone holding the same object sees the new value.
 */
fun ItemLanguage.setSelected(value: Int) {
    selected = value
}
