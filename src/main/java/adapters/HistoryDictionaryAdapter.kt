package adapters

import androidx.fragment.app.Fragment
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbDictionary

/** The dictionary's history: the word and its meaning. */
class HistoryDictionaryAdapter(fragment: Fragment) :
    TextListAdapter<ItemDbDictionary>({ "${it.nativeWord}\n${it.dictionaryText}" }, { _, _ -> })
