/*
 * Factory for ViewModelProvider that returns a new ChecklistItemViewModel on each create call. All
 * of them share the ChecklistItemsRepository passed to the constructor.
 */
package app.viewmodel;

import app.db.repository.ChecklistItemsRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ChecklistViewModelFactory implements ViewModelProvider.Factory {
    public final ChecklistItemsRepository repository;

    public ChecklistViewModelFactory(@NotNull ChecklistItemsRepository repository) {
        Intrinsics.checkNotNullParameter(repository,  "repository");
        this.repository = repository;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom holds for ChecklistItemViewModel and each of its supertypes,
        // ViewModel.class for example. Any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ChecklistItemViewModel.class)) return (T) new ChecklistItemViewModel(repository);
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
