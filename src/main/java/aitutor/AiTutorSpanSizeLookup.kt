/*
 * Grid positions holding the ad span both columns.
 */
package aitutor

import adapters.AiTutorAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabAITools.aiTutor.FragmentAITutor

/** The ad slot spans the grid's two columns; a tutor takes one. */
class AiTutorSpanSizeLookup(private val fragment: FragmentAITutor) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // With no view the binding is not read, so every position gets one column.
        val adapter = fragment.view?.let { fragment.binding.rcvListAITutor.adapter as? AiTutorAdapter } ?: return 1
        // A position past the count gets one column and isAd is not asked about it.
        return if (position < adapter.itemCount && adapter.isAd(position)) 2 else 1
    }
}
