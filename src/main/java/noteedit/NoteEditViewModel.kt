/*
 * Carries the note that the edit screen works on. toBundle stores it as a Parcelable under
 * "pendingNote", and fromBundle reads it back. The argument has no default, so fromBundle throws
 * IllegalArgumentException when the bundle holds no note.
 */
package noteedit

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of FragmentEditNote (res/xml/nav_v4.xml), as safe-args makes them. */
data class NoteEditViewModel(
    val pendingNote: com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("pendingNote", pendingNote)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): NoteEditViewModel {
            // The class loader is set so the note's Parcelable class can be found while the bundle
            // is read.
            bundle.setClassLoader(NoteEditViewModel::class.java.classLoader)
            return NoteEditViewModel(
                bundle.getParcelable<com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbNote>("pendingNote") ?: throw IllegalArgumentException("Required argument \"pendingNote\" is missing and does not have an android:defaultValue")
            )
        }
    }
}
