package adapters

import androidx.fragment.app.Fragment
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTextTranslation

/** The translations' history: the text and its translation. */
class HistoryTextAdapter(fragment: Fragment) :
    TextListAdapter<ItemDbTextTranslation>({ "${it.nativeText}\n${it.translatedText}" }, { _, _ -> })
