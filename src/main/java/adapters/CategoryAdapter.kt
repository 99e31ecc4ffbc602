package adapters

import android.content.Context
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklistCategory

/** The checklists' categories; a click and a long click pass the category's id. */
class CategoryAdapter(context: Context, onClick: (Long) -> Unit, onLongClick: (Long) -> Unit) :
    TextListAdapter<ItemDbChecklistCategory>(
        { it.title },
        { _, category -> onClick(category.id) },
        { _, category -> onLongClick(category.id) },
    )
