package premium

import android.content.Context
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumListItem

/**
 * What premium gives, as V3's entrance A/B premium page lists it (each feature: free too, or premium only):
 * itemsPlan for the weekly and monthly plans, getItems for the yearly plan, which adds its free trial.
 */
class PremiumDataSource(private val context: Context?) {
    private fun text(id: Int, fallback: String) = context?.getString(id) ?: fallback

    fun itemsPlan(studio: Boolean): List<PremiumListItem> = buildList {
        add(PremiumListItem(text(R.string.g2_feature_text, "Text translation"), isFree = true, isPaid = true))
        add(PremiumListItem(text(R.string.g2_feature_voice, "Voice conversation"), isFree = false, isPaid = true))
        add(PremiumListItem(text(R.string.g2_feature_camera, "Camera translation"), isFree = false, isPaid = true))
        if (studio) add(PremiumListItem(text(R.string.g2_feature_ai, "AI tools"), isFree = false, isPaid = true))
        add(PremiumListItem(text(R.string.g2_feature_no_ads, "No ads"), isFree = false, isPaid = true))
    }

    fun getItems(): List<PremiumListItem> =
        itemsPlan(studio = false) + PremiumListItem(text(R.string.g2_feature_trial, "Free trial"), isFree = false, isPaid = true)
}
