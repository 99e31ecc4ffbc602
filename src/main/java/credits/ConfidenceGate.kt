package credits

import com.soltafen.all.languages.translator.free.voice.translation.MyApp
import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.DecreaseAIChatCredit2
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.GetAIChatCredit2
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.RepositoryCredits
import kotlinx.coroutines.coroutineScope

/** The AI chat's credits (the app's settings): repository.getCredits() is the count left, null while the feature is locked. */
class ConfidenceGate {
    val repository = Credits()

    class Credits {
        suspend fun getCredits(): Long? = coroutineScope {
            GetAIChatCredit2(RepositoryCredits(DataSourceLocalPreferences(MyApp.appContext!!))).invoke(this) as Long?
        }

        /** Takes one credit (none when none is left). */
        suspend fun useCredit() {
            coroutineScope { DecreaseAIChatCredit2(RepositoryCredits(DataSourceLocalPreferences(MyApp.appContext!!))).invoke(this) }
        }
    }
}
