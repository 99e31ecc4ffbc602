/*
 * Packs and unpacks FragmentCountryDetailPage's single optional argument, an ItemCountryDetail
 * parcelable. toBundle and fromBundle use the same countryDetailsModel key.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The navigation arguments of FragmentCountryDetailPage (res/xml/nav_v4.xml), as safe-args makes them. */
data class PrefsHolder(
    val countryDetailsModel: com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCountryDetail? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null model is written as a null entry under the key.
        result.putParcelable("countryDetailsModel", countryDetailsModel)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PrefsHolder {
            // The class loader is set before reading so the parcelable's class can be resolved. A
            // missing key yields a null model.
            bundle.setClassLoader(PrefsHolder::class.java.classLoader)
            return PrefsHolder(
                bundle.getParcelable<com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemCountryDetail>("countryDetailsModel")
            )
        }
    }
}
