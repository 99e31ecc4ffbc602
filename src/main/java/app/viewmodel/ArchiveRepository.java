package app.viewmodel;

import app.db.repository.CategoryRepository;

import h.s.i0;
import h.s.k0;

import j.m.b.i_2;

import org.jetbrains.annotations.NotNull;

/**
 * ViewModel factory that builds only CategoryViewModel, always passing the CategoryRepository
 * given here.
 */
public final class ArchiveRepository implements k0.b {
    public final CategoryRepository repository;

    public ArchiveRepository(@NotNull CategoryRepository repository) {
        i_2.e(repository,  "repository");
        this.repository = repository;
    }

    @Override
    @NotNull
    public <T extends i0> T a(@NotNull Class<T> modelClass) {
        i_2.e(modelClass, "modelClass");
        // Matches CategoryViewModel or any of its supertypes; any other requested class throws.
        if (modelClass.isAssignableFrom(CategoryViewModel.class)) return (T) new CategoryViewModel(repository);
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
