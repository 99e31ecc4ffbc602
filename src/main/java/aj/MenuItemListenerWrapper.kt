package aj

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * A screen's result handler; kind tells whose: 6 home's in-app update flow (its result needs nothing more:
 * the store stand-in offers no update, so the flow never starts).
 */
class MenuItemListenerWrapper(private val kind: Int, private val target: Any?) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {}
}
