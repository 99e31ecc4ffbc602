/*
 * Reports conversation clicks and long clicks as two distinct callbacks, both receiving the
 * ConversationItem that was touched.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.ConversationItem;

public interface OnConversationItemClickListener {
    void onConversationItemClick(ConversationItem conversationItem);

    void onConversationItemLongClick(ConversationItem conversationItem);
}
