package app.translate.ui;

/**
 * Observe primary color changes.
 */
public final class TranslatorIntegerObserver implements h.s.a0 {

    public final ChatFragment fragment;

    public TranslatorIntegerObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object t) {
        // A null value is ignored, and any value that is not an Integer fails at this cast.
        Integer color = (Integer) t;
        if (color != null) {
            fragment.applyThemeColor(color);
        }
    }
}
