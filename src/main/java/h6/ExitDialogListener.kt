package h6

import android.app.Activity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnExitDialogClickListener
import kotlin.system.exitProcess

/** V2's home's exit dialog: confirmed, the task ends and the process with it (as its double-press exit); cancelled, it stays. */
class ExitDialogListener(private val activity: Activity) : OnExitDialogClickListener {
    override fun onExitConfirmed() {
        activity.finishAndRemoveTask()
        exitProcess(0)
    }

    override fun onExitCancelled() {}
}
