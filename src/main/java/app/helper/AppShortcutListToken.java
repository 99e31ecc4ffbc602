/*
 * Gson TypeToken that captures the generic type List<? extends AppShortcutModel>.
 */
package app.helper;

import java.util.List;

import app.model.AppShortcutModel;

import com.google.gson.reflect.TypeToken;

public final class AppShortcutListToken extends TypeToken<List<? extends AppShortcutModel>> {
}
