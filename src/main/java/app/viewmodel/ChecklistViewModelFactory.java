package app.viewmodel;

import app.db.repository.ChecklistItemsRepository;

import h.s.i0;
import h.s.k0;

import j.m.b.i_2;

import org.jetbrains.annotations.NotNull;

/**
 * Factory for ChecklistItemViewModel, always passing the same ChecklistItemsRepository given at
 * construction.
 */
public final class ChecklistViewModelFactory implements k0.b {
    public final ChecklistItemsRepository repository;

    public ChecklistViewModelFactory(@NotNull ChecklistItemsRepository repository) {
        i_2.e(repository,  "repository");
        this.repository = repository;
    }

    @Override
    @NotNull
    public <T extends i0> T a(@NotNull Class<T> modelClass) {
        i_2.e(modelClass, "modelClass");
        // Matches ChecklistItemViewModel or any of its supertypes; any other requested class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ChecklistItemViewModel.class)) return (T) new ChecklistItemViewModel(repository);
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
