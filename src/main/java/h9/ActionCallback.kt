package h9

import android.app.Activity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity

/**
 * A V3 screen's answers, by kind: 5, the conversation's "delete all" confirmed, removes every line; 18, the
 * conversation's banner result (the banner manager has placed or hidden the banner, nothing is left to do).
 */
class ActionCallback(private val activity: Activity, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        when (kind) {
            5 -> if (result) (activity as? BaseActivity<*>)?.appComponent?.conversationViewModel?.deleteAll()
        }
    }
}
