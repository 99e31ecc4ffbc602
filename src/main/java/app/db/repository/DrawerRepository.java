package app.db.repository;

import app.checklist.dao.TemplateDao;

import j.m.b.i_2;

import org.jetbrains.annotations.NotNull;

public final class DrawerRepository {
    public final TemplateDao drawerDao;

    /**
     * Keeps the TemplateDao passed in. The field is final.
     */
    public DrawerRepository(@NotNull TemplateDao drawerDao) {
        i_2.e(drawerDao, "drawerDao");
        this.drawerDao = drawerDao;
    }
}
