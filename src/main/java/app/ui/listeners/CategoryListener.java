package app.ui.listeners;

import app.camera.callbacks.StreamListener;
import app.viewmodel.CategoryUpdateCoroutine;
import app.viewmodel.CategoryViewModel;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddCategory;

import org.jetbrains.annotations.NotNull;

public final class CategoryListener implements StreamListener {

    public final ActivityAddCategory activity;

    public CategoryListener(ActivityAddCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onTimedEvent(long id, @NotNull String text) {
        ActivityAddCategory addCategory = activity;
        int i = ActivityAddCategory.DEFAULT_INDEX;
        CategoryViewModel viewModel = addCategory.getViewModel();
        // Passes the id and new text to a CategoryUpdateCoroutine started in the view model's
        // scope.
        c.f.a.h_2.K(h.k.b.f.G(viewModel), null, null, new CategoryUpdateCoroutine(viewModel, id, text, null), 3, null);
    }

    @Override
    public void onError(@NotNull String text) {
        ActivityAddCategory addCategory = activity;
        int i = ActivityAddCategory.DEFAULT_INDEX;
        // This callback adds text as a new category; it reports no failure.
        addCategory.getViewModel().addCategory(text);
    }
}
