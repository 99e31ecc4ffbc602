package insights

import com.soltafen.all.languages.translator.free.voice.translation.data.dataSources.local.DataSourceLocalPreferences
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.GetAIInsightsCredit2
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.RepositoryCredits
import kotlinx.coroutines.coroutineScope

/**
 * The AI insights' credits (the app's settings): repository.getConfidenceThreshold() is the count left, which an
 * insights request may not go below; null while the feature is locked.
 */
class ConfidenceGate(preferences: DataSourceLocalPreferences) {
    val repository = Credits(RepositoryCredits(preferences))

    class Credits(private val credits: RepositoryCredits) {
        suspend fun getConfidenceThreshold(): Long? = coroutineScope { GetAIInsightsCredit2(credits).invoke(this) as Long? }
    }
}
