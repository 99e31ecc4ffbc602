/*
 * Holds one More tab entry: an id plus icon and title resource ids.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.entities.local

data class ItemTabMore(
    val id: Int,
    val iconResId: Int,
    val titleResId: Int
)
