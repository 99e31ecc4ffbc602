package app.db.repository;

import app.checklist.dao.CategoryDao;

import j.m.b.i_2;

import org.jetbrains.annotations.NotNull;

public final class CategoryRepository {
    public final CategoryDao categoryDao;

    /**
     * Keeps the single CategoryDao passed in. The field is final.
     */
    public CategoryRepository(@NotNull CategoryDao categoryDao) {
        i_2.e(categoryDao, "categoryDao");
        this.categoryDao = categoryDao;
    }
}
