/*
 * Factory for ViewModelProvider that builds a NotesViewModel from its one NotesRepository. create
 * passes for NotesViewModel or any supertype of it, so ViewModel.class also gives a
 * NotesViewModel. Any other class throws IllegalArgumentException.
 */
package app.viewmodel;

import app.db.repository.NotesRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NotesViewModelFactory implements ViewModelProvider.Factory {
    public final NotesRepository repository;

    public NotesViewModelFactory(@NotNull NotesRepository repository) {
        Intrinsics.checkNotNullParameter(repository,  "repository");
        this.repository = repository;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(NotesViewModel.class)) return (T) new NotesViewModel(repository);
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
