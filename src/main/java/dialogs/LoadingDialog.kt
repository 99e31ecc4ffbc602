package dialogs

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.soltafen.all.languages.translator.free.voice.translation.R

/**
 * A small window with a spinner and a message ("Loading advertisement", "Processing your request") shown while
 * the screen waits; shown by show(), closed by dismiss() or dismissLoading().
 */
class LoadingDialog(
    private val activity: Activity,
    private val message: String,
    private val cancelable: Boolean = false
) {
    private var dialog: Dialog? = null

    val isShowing: Boolean get() = dialog?.isShowing == true

    fun show() {
        if (activity.isFinishing || activity.isDestroyed) return
        val shown = dialog ?: Dialog(activity).apply {
            setContentView(R.layout.dialog_loading)
            findViewById<TextView>(R.id.mtvMessageLoading).text = message
            setCancelable(cancelable)
            dialog = this
        }
        shown.show()
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun dismissLoading() = dismiss()
}
