package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.currencyConverter

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCurrency

/** A currency's name, as the converter shows it. */
val ItemCurrency.name: String get() = currencyName
