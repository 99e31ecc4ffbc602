package layoutmanagers

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.adapters.recyclerview.CharacterAdapter

/** The AI characters' grid (rcvCharacters of the screen): the ad slot spans the two columns; a character takes one. */
class AiCharacterSpanSizeLookup(private val activity: Activity) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = activity.findViewById<RecyclerView>(R.id.rcvCharacters)?.adapter as? CharacterAdapter ?: return 1
        return if (position < adapter.itemCount && adapter.isAd(position)) 2 else 1
    }
}
