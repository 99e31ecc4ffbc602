/*
 * Applies each non-null color from an observed LiveData to one chat row through
 * ChatViewHolder.applyColorTheme. It implements the raw Observer type, so values arrive as Object
 * and are cast to Integer; failures are printed, not rethrown.
 */
package app.translate.ui;

import androidx.lifecycle.Observer;

/**
 * Observe theme color changes for results.
 */
public final class ResultIntegerObserver implements Observer {

    public final ChatFragment.ChatAdapter.ChatViewHolder holder;

    public ResultIntegerObserver(ChatFragment.ChatAdapter.ChatViewHolder adapter) {
        this.holder = adapter;
    }

    @Override
    public final void onChanged(Object t) {
        Integer color = (Integer) t;
        if (color != null) {
            try {
                holder.applyColorTheme(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
