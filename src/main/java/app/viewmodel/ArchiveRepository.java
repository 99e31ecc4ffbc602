/*
 * Factory for ViewModelProvider that builds a CategoryViewModel around the CategoryRepository
 * given at construction. create accepts any class that CategoryViewModel can be assigned to, so
 * asking for ViewModel.class also gives a CategoryViewModel. Any other class throws
 * IllegalArgumentException.
 */
package app.viewmodel;

import app.db.repository.CategoryRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ArchiveRepository implements ViewModelProvider.Factory {
    public final CategoryRepository repository;

    public ArchiveRepository(@NotNull CategoryRepository repository) {
        Intrinsics.checkNotNullParameter(repository,  "repository");
        this.repository = repository;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(CategoryViewModel.class)) return (T) new CategoryViewModel(repository);
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
