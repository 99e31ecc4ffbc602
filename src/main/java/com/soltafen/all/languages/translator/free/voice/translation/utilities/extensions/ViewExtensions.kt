package com.soltafen.all.languages.translator.free.voice.translation.utilities.extensions

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/* View helpers by the names the notes and checklist screens use. */

/** Inflates layoutId (under parent, not attached). */
fun inflateXMLHelper(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?): View =
    inflater.inflate(layoutId, parent, false)

/** A click listener that ignores a second click within a second of the last one it ran. */
fun onSingleClick(action: (View) -> Unit): View.OnClickListener = object : View.OnClickListener {
    private var last = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - last < 1000L) return
        last = now
        action(v)
    }
}

/** Adds a chip with the field's text whose close icon removes it again. */
fun ChipGroup.addChipWithCloseIcon(field: EditText) {
    val chip = Chip(context).apply {
        text = field.text.toString()
        isCloseIconVisible = true
    }
    chip.setOnCloseIconClickListener { removeView(chip) }
    addView(chip)
}
