package tabmore

import adapters.TabMoreAdapter
import androidx.navigation.fragment.findNavController
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemTabMore
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.FragmentTabMore

/**
 * The "more" tab's handlers, by kind: 0 shows the view model's list in the tab's adapter, 1 opens the tapped tool
 * (country details, currency converter, notes, simple dictionary, checklists, voice chat: ids 0 to 5).
 */
class TabMoreClickHandler(private val fragment: FragmentTabMore, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            @Suppress("UNCHECKED_CAST")
            (fragment.binding.rcvListTabAITools.adapter as? TabMoreAdapter)?.submitList(value as? List<ItemTabMore>)
            return
        }
        val item = value as? ItemTabMore ?: return
        fragment.findNavController().navigate(
            when (item.id) {
                0 -> R.id.fragmentCountryDetails
                1 -> R.id.fragmentCurrencyConverter
                2 -> R.id.fragmentNotes
                3 -> R.id.fragmentSimpleDictionary
                4 -> R.id.fragmentChecklist
                else -> R.id.fragmentVoiceChat
            }
        )
    }
}
