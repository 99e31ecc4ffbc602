/*
 * Holds the TemplateDao passed to its constructor, which throws on null; it has no methods beyond
 * that.
 */
package app.db.repository;

import app.checklist.dao.TemplateDao;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DrawerRepository {
    public final TemplateDao drawerDao;

    public DrawerRepository(@NotNull TemplateDao drawerDao) {
        Intrinsics.checkNotNullParameter(drawerDao, "drawerDao");
        this.drawerDao = drawerDao;
    }
}
