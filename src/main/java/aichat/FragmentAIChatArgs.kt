/*
 * Carries the AI chat's optional tutor between the navigation bundle and the fragment, under the
 * key "tutor".
 */
package aichat

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of FragmentAIChat (res/xml/nav_v4.xml), as safe-args makes them. */
data class FragmentAIChatArgs(
    val tutor: com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemAITutor? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null tutor is stored as null, and fromBundle reads it back as null.
        result.putParcelable("tutor", tutor)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): FragmentAIChatArgs {
            // The class loader is set so that reading the bundle can find the tutor's parcelable
            // class.
            bundle.setClassLoader(FragmentAIChatArgs::class.java.classLoader)
            return FragmentAIChatArgs(
                bundle.getParcelable<com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemAITutor>("tutor")
            )
        }
    }
}
