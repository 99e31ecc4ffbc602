package di

import android.content.Context
import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences

/** V3's settings as its screens read them: premium is what billing stored as bought (unpaid until then). */
class SharedPreferenceUtils(context: Context) {
    private val preferences = DataSourceLocalPreferences(context)

    val isAppPurchased: Boolean get() = preferences.isAppPurchased()
}
