package base

import android.content.Context
import android.content.SharedPreferences

/** What V4's screens reach through appComponent(): the app's settings. */
class AppComponent(private val context: Context) {

    fun prefs(): Prefs = Prefs(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE))

    class Prefs(val sharedPreferences: SharedPreferences)
}
