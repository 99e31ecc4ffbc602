package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.checkList.editChecklist

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklist
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbChecklistCategory
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbTodo
import com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.checkList.trash.showBanner as showBannerIn

/* The edit screen's helpers: the trash screen's (one copy), chips of the categories, a copy with new items. */

typealias ToastHelper = com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.checkList.trash.ToastHelper
typealias Actions = com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.checkList.trash.Actions
typealias ConfirmationHelper = com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.checkList.trash.ConfirmationHelper

/** Takes the view out of the layout (GONE). */
fun View.hide() {
    visibility = View.GONE
}

fun FrameLayout.showBanner(adView: View) = showBannerIn(adView)

/** Adds a chip titled as the category; a tap runs onClick. */
fun ChipGroup.addChip(context: Context, category: ItemDbChecklistCategory, onClick: () -> Unit) {
    addView(Chip(context).apply {
        text = category.title
        setOnClickListener { onClick() }
    })
}

/** Runs onTextChanged after each change of the field's text; returns the watcher added. */
fun TextView.addTextChangedListener(onTextChanged: (CharSequence?, Int, Int, Int) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onTextChanged.invoke(s, start, before, count)
        override fun afterTextChanged(s: Editable?) {}
    }
    addTextChangedListener(watcher)
    return watcher
}

/** The checklist with a new title and items. */
fun ItemDbChecklist.copy(title: String, todoList: List<ItemDbTodo>): ItemDbChecklist = copy(title = title, todoList = ArrayList(todoList))
