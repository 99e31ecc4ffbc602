/*
 * Carries the note that the note screen opens. toBundle stores it as a Parcelable under "note",
 * and fromBundle reads it back. The argument has no default, so fromBundle throws
 * IllegalArgumentException when the bundle holds no note.
 */
package notedetail

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of FragmentNoteDetail (res/xml/nav_v4.xml), as safe-args makes them. */
data class NoteDetailViewModel(
    val note: com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("note", note)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): NoteDetailViewModel {
            // The class loader is set so the note's Parcelable class can be found while the bundle
            // is read.
            bundle.setClassLoader(NoteDetailViewModel::class.java.classLoader)
            return NoteDetailViewModel(
                bundle.getParcelable<com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote>("note") ?: throw IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue")
            )
        }
    }
}
