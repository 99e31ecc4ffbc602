package app.translate.ui;

import org.jetbrains.annotations.NotNull;

/**
 * Ad callback that overrides only c and leaves it empty.
 */
public class AdLoadFailureCallback extends c.e.b.b.a.c_2 {
    public AdLoadFailureCallback(OcrFragment fragment) {
    }

    @Override // c.e.b.b.a.c_2
    public void c(@NotNull c.e.b.b.a.m_2 error) {
        // Load failures are ignored.
    }
}
