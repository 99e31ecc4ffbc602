/*
 * Carries the checklist being edited to FragmentEditChecklist: toBundle stores it as a Parcelable
 * under "previousList", and fromBundle reads it back.
 */
package ji

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of FragmentEditChecklist (res/xml/nav_v4.xml), as safe-args makes them. */
data class FragmentEditChecklistArgs(
    val previousList: com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklist
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("previousList", previousList)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): FragmentEditChecklistArgs {
            // Setting the class loader lets the bundle unparcel ItemDbChecklist, which is an app
            // class rather than a framework one.
            bundle.setClassLoader(FragmentEditChecklistArgs::class.java.classLoader)
            // The argument is required: a missing key or a null value throws
            // IllegalArgumentException.
            return FragmentEditChecklistArgs(
                bundle.getParcelable<com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklist>("previousList") ?: throw IllegalArgumentException("Required argument \"previousList\" is missing and does not have an android:defaultValue")
            )
        }
    }
}
