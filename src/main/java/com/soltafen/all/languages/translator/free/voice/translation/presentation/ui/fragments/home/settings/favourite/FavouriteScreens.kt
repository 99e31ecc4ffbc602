package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.settings.favourite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import adapters.TextListAdapter
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbDictionary
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTextTranslation

/* The favourites screens' list adapters, navigation ids, timings and popup menu. */

object ActionIds {
    /** Back to the settings screen. */
    val ACTION_FRAGMENT_FAVOURITE_TO_SETTING: Int get() = R.id.fragmentSettings
}

object Configs {
    /** How long a screen waits (ms) after a confirming tap before it closes. */
    const val VIBRATING_BLOCKING_DURATION = 300L
}

/** The saved dictionary words: the word and its meaning. */
class FavouriteDictionaryAdapter : TextListAdapter<ItemDbDictionary>({ "${it.nativeWord}\n${it.dictionaryText}" }, { _, _ -> })

/** The saved translations: a tap is ITEM_CLICK, a long tap unsaves (BUTTON_CLICK_UNSAVE). */
class FavouriteTextAdapter(listener: OnItemClickListener) : TextListAdapter<ItemDbTextTranslation>(
    { "${it.nativeText}\n${it.translatedText}" },
    { position, item -> listener.onItemClick(item, FavouriteTextAction.ITEM_CLICK, position) },
    { position, item -> listener.onItemClick(item, FavouriteTextAction.BUTTON_CLICK_UNSAVE, position) },
) {
    fun interface OnItemClickListener {
        fun onItemClick(item: ItemDbTextTranslation, action: FavouriteTextAction, position: Int)
    }

    enum class FavouriteTextAction { ITEM_CLICK, BUTTON_CLICK_UNSAVE }
}

/** Goes back to destinationId when it is on the back stack, else up. */
fun Fragment.onNavigationClick(destinationId: Int) {
    val controller = NavHostFragment.findNavController(this)
    if (!controller.popBackStack(destinationId, false)) controller.navigateUp()
}

/** Leaves the screen after delayMs. */
fun Fragment.finishCurrentFragmentWithDelay(delayMs: Long) {
    view?.postDelayed({ if (isAdded) NavHostFragment.findNavController(this).popBackStack() }, delayMs)
}

/**
 * Shows menuLayout in a popup below anchorView (topOffsetDp lower); a tap on one of its views with an id
 * hands that view to onClick and closes the popup, as does the end of viewLifecycleOwner.
 */
fun Fragment.showPopup(
    anchorView: View,
    menuLayout: Int,
    viewLifecycleOwner: LifecycleOwner,
    topOffsetDp: Int,
    onClick: (View) -> Unit,
) {
    val content = LayoutInflater.from(anchorView.context).inflate(menuLayout, null)
    val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    fun bind(view: View) {
        if (view.id != View.NO_ID) view.setOnClickListener {
            popup.dismiss()
            onClick(it)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) bind(view.getChildAt(i))
    }
    bind(content)
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) popup.dismiss()
    })
    popup.showAsDropDown(anchorView, 0, (topOffsetDp * anchorView.resources.displayMetrics.density).toInt() - anchorView.height)
}
