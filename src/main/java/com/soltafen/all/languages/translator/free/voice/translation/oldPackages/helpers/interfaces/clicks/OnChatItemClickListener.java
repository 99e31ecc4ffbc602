/*
 * Callback contract with two entry points, onChatItemClick and onChatItemLongClick, each receiving
 * the ChatAiItem the event concerns.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ChatAiItem;

public interface OnChatItemClickListener {
    void onChatItemClick(ChatAiItem item);
    void onChatItemLongClick(ChatAiItem item);
}
