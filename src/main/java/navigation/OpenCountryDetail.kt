package navigation

import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCountryDetail

/** The country list's click event: open the detail page of item. */
data class OpenCountryDetail(val item: ItemCountryDetail)
