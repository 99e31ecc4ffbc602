package app.helper;

import java.util.List;

import app.model.AppShortcutModel;

/**
 * Subclassing keeps List<? extends AppShortcutModel> readable at runtime as the generic superclass
 * type.
 */
public final class AppShortcutListToken extends c.e.e.s.a<List<? extends AppShortcutModel>> {
}
