/*
 * Holds one AI tools tab entry: an id plus icon and title resource ids.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.entities.local

data class ItemTabAITools(
    val id: Int,
    val iconResId: Int,
    val titleResId: Int
)
