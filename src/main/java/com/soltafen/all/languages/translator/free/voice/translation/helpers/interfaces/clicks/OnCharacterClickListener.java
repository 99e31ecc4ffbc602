/*
 * Callback contract through which a click on a character entry hands its AiCharacterItem to the
 * handler.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.AiCharacterItem;

public interface OnCharacterClickListener {
    void onCharacterClick(AiCharacterItem aiCharacterItem);
}
