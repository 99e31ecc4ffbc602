package resultcallbacks

import android.app.Activity
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.NotepadItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity

/**
 * What a screen does with the result of the screen it started, by case: 22, the notes list gets
 * the note editor's new note (RESULT_OK with the note under "note_data") and stores it.
 */
class ResultCallback(private val activity: BaseActivity<*>, private val case: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (case != 22 || result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        @Suppress("DEPRECATION")
        val note = if (Build.VERSION.SDK_INT >= 33) data.getParcelableExtra("note_data", NotepadItem::class.java)
        else data.getParcelableExtra<Parcelable>("note_data") as? NotepadItem
        note?.let { activity.appComponent.notepadRepository.insertNote(it) }
    }
}
