package repositories

import android.content.Context
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.LanguageItem
import datasources.LanguageDataSource

/** V3's language screens' languages (from dataSource) and the app language picked last (kept in store). */
class LanguageRepositoryImpl(private val dataSource: LanguageDataSource, private val store: LanguageStore) {

    fun getLanguages(): List<LanguageItem> = dataSource.getLanguages()

    var selectedLanguageCode: String?
        get() = store.languageCode
        set(value) {
            store.languageCode = value
        }
}

/** The app language's code as the language screens keep it, in the app's settings. */
class LanguageStore(context: Context) {
    private val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    var languageCode: String?
        get() = preferences.getString(KEY, null)
        set(value) = preferences.edit().putString(KEY, value).apply()

    private companion object {
        const val KEY = "in_app_language_code"
    }
}
