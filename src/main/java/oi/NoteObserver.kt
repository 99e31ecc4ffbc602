package oi

import android.view.View
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.notes.addNote.FragmentAddNote

/**
 * What the add-note screen does with each value it observes, by kind: 0 the notes' state (loaded: "See all"
 * can be tapped once there are notes), 1-3 the banner (loaded, failed, gone).
 */
class NoteObserver(private val fragment: FragmentAddNote, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.binding.mbSeeAllAddNote.isEnabled = (value as Int?)?.let { it > 0 } ?: false
            1 -> fragment.consumeBannerDisplayedLiveData(value as View?)
            2 -> fragment.consumeBannerFailedLiveData(value as String?)
            3 -> fragment.consumeBannerDisplayedLiveData(null)
        }
    }
}
