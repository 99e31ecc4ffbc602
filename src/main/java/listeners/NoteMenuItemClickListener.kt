package listeners

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity

/** A note's pop-up menu as the notes' archive makes it (the note before the screen): n9's. */
fun MenuItemClickListener(screen: Int, item: NotepadItem, activity: BaseActivity<*>) =
    n9.MenuItemClickListener(screen, activity, item)
