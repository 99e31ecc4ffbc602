/*
 * Factory for ViewModelProvider that builds a DrawerViewModel from the one DrawerRepository it
 * holds. A request for DrawerViewModel or any of its supertypes, ViewModel.class included, gets a
 * new instance. Any other class throws IllegalArgumentException.
 */
package app.viewmodel;

import app.db.repository.DrawerRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DrawerViewModelFactory implements ViewModelProvider.Factory {
    public final DrawerRepository repository;

    public DrawerViewModelFactory(@NotNull DrawerRepository repository) {
        Intrinsics.checkNotNullParameter(repository,  "repository");
        this.repository = repository;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(DrawerViewModel.class)) return (T) new DrawerViewModel(repository);
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
