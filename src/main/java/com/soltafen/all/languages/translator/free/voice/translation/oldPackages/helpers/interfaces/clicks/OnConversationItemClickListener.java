/*
 * Callback contract with click and long-click entry points, each receiving the ConversationItem
 * the event refers to.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.ConversationItem;

public interface OnConversationItemClickListener {
    void onConversationClick(ConversationItem item);
    void onConversationLongClick(ConversationItem item);
}
