/*
 * Passes category edits from a StreamListener source to the view model of ActivityAddCategory. An
 * update runs as a coroutine launched in that view model's viewModelScope, so it is cancelled when
 * the view model is cleared. An addition calls insertCategory directly.
 */
package app.ui.listeners;

import app.camera.callbacks.StreamListener;
import app.viewmodel.CategoryUpdateCoroutine;
import app.viewmodel.CategoryViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddCategory;

import org.jetbrains.annotations.NotNull;

public final class CategoryListener implements StreamListener {

    public final ActivityAddCategory activity;

    public CategoryListener(ActivityAddCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onCategoryUpdated(long id, @NotNull String text) {
        ActivityAddCategory addCategory = activity;
        CategoryViewModel viewModel = addCategory.getViewModel();
        // The default start schedules CategoryUpdateCoroutine straight away with the row id and
        // the new text.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CategoryUpdateCoroutine(viewModel, id, text).invoke(continuation));
    }

    @Override
    public void onCategoryAdded(@NotNull String text) {
        ActivityAddCategory addCategory = activity;
        addCategory.getViewModel().insertCategory(text);
    }
}
