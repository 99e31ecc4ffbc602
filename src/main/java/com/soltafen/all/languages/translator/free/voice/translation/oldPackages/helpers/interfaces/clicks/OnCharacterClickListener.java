/*
 * Single-method callback contract: whoever calls onCharacterClick hands one AiCharacterItem to the
 * implementing class.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.AiCharacterItem;

public interface OnCharacterClickListener {
    void onCharacterClick(AiCharacterItem item);
}
