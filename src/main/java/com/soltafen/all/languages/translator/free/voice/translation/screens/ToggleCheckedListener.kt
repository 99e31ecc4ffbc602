package com.soltafen.all.languages.translator.free.voice.translation.screens

import android.content.Intent
import android.widget.CompoundButton
import app.helpers.TranslatePreferences
import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.CopyMessage

/**
 * Home screen service switch. Mode 0 (Android Q and later) drives the screen translator only.
 * Mode 1 drives the service picked last (copy-magic selection: true = screen translator, false =
 * quick translator) when turned on, and stops both when turned off.
 */
class ToggleCheckedListener(private val mode: Int, private val activity: ActivityMain) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val prefs = TranslatePreferences.getInstance(activity)
        val forScreenTranslator = mode == 0 || prefs.isCopyMagicSelection
        if (isChecked) {
            if (forScreenTranslator) {
                // Already enabled (the switch follows the stored flag): nothing to start.
                if (!prefs.isMagicService) activity.toggleScreenTranslator()
            } else {
                activity.startCopyService()
            }
        } else {
            if (prefs.isMagicService) {
                prefs.setMagicService(false)
                activity.stopFloatingService()
            }
            if (mode == 1 && prefs.isCopyService) {
                activity.stopService(Intent(activity, CopyMessage::class.java))
                prefs.setCopyService(false)
            }
        }
    }
}
