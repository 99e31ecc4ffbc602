/*
 * Click and long-click callbacks that identify the entry by list position, not by item.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks;

public interface OnTodoItemClickListener {
    void onTodoClick(int position);
    void onTodoLongClick(int position);
}
