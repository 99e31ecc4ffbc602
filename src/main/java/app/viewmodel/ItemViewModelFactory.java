/*
 * Factory for ViewModelProvider that wraps the ChecklistRepository it holds in a new
 * ChecklistViewModel on each create call. The class test passes for ChecklistViewModel and its
 * supertypes, such as ViewModel.class. Any other class throws IllegalArgumentException.
 */
package app.viewmodel;

import app.db.repository.ChecklistRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ItemViewModelFactory implements ViewModelProvider.Factory {
    public final ChecklistRepository repository;

    public ItemViewModelFactory(@NotNull ChecklistRepository repository) {
        Intrinsics.checkNotNullParameter(repository,  "repository");
        this.repository = repository;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(ChecklistViewModel.class)) return (T) new ChecklistViewModel(repository);
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
