package app.translate.ui;

/**
 * Observe theme color changes for results.
 */
public final class ResultIntegerObserver implements h.s.a0 {

    public final ChatFragment.ChatAdapter.ChatViewHolder holder;

    public ResultIntegerObserver(ChatFragment.ChatAdapter.ChatViewHolder adapter) {
        this.holder = adapter;
    }

    @Override
    public final void a(Object t) {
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
