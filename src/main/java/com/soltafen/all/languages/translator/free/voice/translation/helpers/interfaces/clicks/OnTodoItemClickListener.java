package com.soltafen.all.languages.translator.free.voice.translation.helpers.interfaces.clicks;

/**
 * Gets an adapter position, not an item; look the item up when the call arrives.
 */
public interface OnTodoItemClickListener {
    void onTodoItemClick(int position);

    void onTodoItemLongClick(int position);
}
