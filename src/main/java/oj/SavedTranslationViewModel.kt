package oj

import androidx.lifecycle.ViewModel
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTextTranslation

/** The saved translation that a history or favourites list picked, kept by the activity for the screen it opens. */
class SavedTranslationViewModel : ViewModel() {
    lateinit var translationItem: ItemDbTextTranslation
}
