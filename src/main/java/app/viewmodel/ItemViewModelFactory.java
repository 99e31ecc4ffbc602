package app.viewmodel;

import app.db.repository.ChecklistRepository;

import h.s.i0;
import h.s.k0;

import j.m.b.i_2;

import org.jetbrains.annotations.NotNull;

/**
 * Factory for ChecklistViewModel, always passing the same ChecklistRepository given at
 * construction.
 */
public final class ItemViewModelFactory implements k0.b {
    public final ChecklistRepository repository;

    public ItemViewModelFactory(@NotNull ChecklistRepository repository) {
        i_2.e(repository,  "repository");
        this.repository = repository;
    }

    @Override
    @NotNull
    public <T extends i0> T a(@NotNull Class<T> modelClass) {
        i_2.e(modelClass, "modelClass");
        // Accepts ChecklistViewModel or one of its supertypes; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(ChecklistViewModel.class)) return (T) new ChecklistViewModel(repository);
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
