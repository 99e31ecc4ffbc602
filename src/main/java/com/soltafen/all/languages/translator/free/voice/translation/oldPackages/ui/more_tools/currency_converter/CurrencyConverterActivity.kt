package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.currency_converter

/** V3's home tabs open the currency converter under this package: V2's screen (V3 holds no copy). */
typealias CurrencyConverterActivity =
    com.soltafen.all.languages.translator.free.voice.translation.ui.more_tools.currency_converter.CurrencyConverterActivity
