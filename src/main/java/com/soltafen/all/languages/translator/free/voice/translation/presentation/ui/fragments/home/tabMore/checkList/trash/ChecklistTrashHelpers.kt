package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.checkList.trash

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.soltafen.all.languages.translator.free.voice.translation.MyApp
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklist
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.dialogs.DialogDeleteAll
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.RoomDbViewModel

/* The checklist trash and edit screens' helpers: a load's state, toasts, a tap's vibration, confirmations, the banner's place. */

/** A database load: under way, its data, or its failure's message. */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val message: String) : Resource<Nothing>()
}

object ToastHelper {
    /** A short toast of text; without one it tells that the item can't be opened here. */
    fun shortToast(text: String? = null) {
        val context = MyApp.appContext ?: return
        Toast.makeText(context, text ?: context.getString(R.string.i29_not_here), Toast.LENGTH_SHORT).show()
    }
}

object Actions {
    /** A short vibration on a tap. */
    @Suppress("DEPRECATION")
    fun vibrateDevice(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= 26) vibrator.vibrate(VibrationEffect.createOneShot(30L, VibrationEffect.DEFAULT_AMPLITUDE))
        else vibrator.vibrate(30L)
    }

    fun shortToast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

object ConfirmationHelper {
    /** Asks before deleting every checklist in the trash for good. */
    fun permanentlyDeleteAllChecklists(context: Context, viewModel: RoomDbViewModel) {
        val activity = context as? FragmentActivity ?: return
        DialogDeleteAll().apply { deleteAction = { viewModel.deleteAllTrash() } }
            .show(activity.supportFragmentManager, "DialogDeleteAll")
    }

    /** Asks before deleting the checklist for good, then leaves the screen. */
    fun permanentlyDeletedChecklist(context: Context, checklist: ItemDbChecklist, viewModel: RoomDbViewModel) {
        val activity = context as? FragmentActivity ?: return
        DialogDeleteAll().apply {
            deleteAction = {
                viewModel.deleteChecklist(checklist)
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }.show(activity.supportFragmentManager, "DialogDeleteAll")
    }
}

/** A short toast of this text near the top of the screen. */
fun String.showTopShortToast(activity: Activity) {
    Toast.makeText(activity, this, Toast.LENGTH_SHORT).apply { setGravity(Gravity.TOP, 0, 0) }.show()
}

/** Takes the view out of the layout (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Shows the banner in this place (alone). */
fun FrameLayout.showBanner(adView: View) {
    removeAllViews()
    (adView.parent as? android.view.ViewGroup)?.removeView(adView)
    addView(adView)
    visibility = View.VISIBLE
}
