package app.viewmodel;

import app.db.repository.NotesRepository;

import h.s.i0;
import h.s.k0;

import j.m.b.i_2;

import org.jetbrains.annotations.NotNull;

/**
 * Builds only NotesViewModel, always passing the repository given at construction.
 */
public final class NotesViewModelFactory implements k0.b {
    public final NotesRepository repository;

    public NotesViewModelFactory(@NotNull NotesRepository repository) {
        i_2.e(repository,  "repository");
        this.repository = repository;
    }

    @Override
    @NotNull
    public <T extends i0> T a(@NotNull Class<T> modelClass) {
        i_2.e(modelClass, "modelClass");
        // Accepts NotesViewModel or any supertype of it; every other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(NotesViewModel.class)) return (T) new NotesViewModel(repository);
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
