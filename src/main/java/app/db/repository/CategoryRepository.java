/*
 * Holds the CategoryDao passed to its constructor, which throws if given null; it defines no query
 * methods of its own.
 */
package app.db.repository;

import app.checklist.dao.CategoryDao;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CategoryRepository {
    public final CategoryDao categoryDao;

    public CategoryRepository(@NotNull CategoryDao categoryDao) {
        Intrinsics.checkNotNullParameter(categoryDao, "categoryDao");
        this.categoryDao = categoryDao;
    }
}
