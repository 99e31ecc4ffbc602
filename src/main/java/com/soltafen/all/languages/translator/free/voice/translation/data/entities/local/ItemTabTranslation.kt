/*
 * Holds one translation tab entry: id, icon and title, plus switch visibility and state.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.entities.local

data class ItemTabTranslation(
    val id: Int,
    val iconResId: Int,
    val titleResId: Int,
    val showSwitch: Boolean,
    val isOn: Boolean
)
