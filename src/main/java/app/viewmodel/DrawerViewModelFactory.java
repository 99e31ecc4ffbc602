package app.viewmodel;

import app.db.repository.DrawerRepository;

import h.s.i0;
import h.s.k0;

import j.m.b.i_2;

import org.jetbrains.annotations.NotNull;

/**
 * Factory for DrawerViewModel, always passing the DrawerRepository given at construction.
 */
public final class DrawerViewModelFactory implements k0.b {
    public final DrawerRepository repository;

    public DrawerViewModelFactory(@NotNull DrawerRepository repository) {
        i_2.e(repository,  "repository");
        this.repository = repository;
    }

    @Override
    @NotNull
    public <T extends i0> T a(@NotNull Class<T> modelClass) {
        i_2.e(modelClass, "modelClass");
        // Accepts DrawerViewModel or any of its supertypes; anything else throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(DrawerViewModel.class)) return (T) new DrawerViewModel(repository);
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
