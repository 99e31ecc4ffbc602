/*
 * Lets a chat list report plain clicks and long clicks separately, each carrying the ChatAiItem
 * that was touched.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.ChatAiItem;

public interface OnChatItemClickListener {
    void onChatItemClick(ChatAiItem chatAiItem);

    void onChatItemLongClick(ChatAiItem chatAiItem);
}
