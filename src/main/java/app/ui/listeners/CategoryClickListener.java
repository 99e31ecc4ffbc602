/*
 * Dispatches clicks on the Add Category screen by view id. The back icon goes through the
 * activity's back-press dispatcher. The add-new row opens the add-category dialog tinted with the
 * screen's theme color. Any other id is ignored.
 */
package app.ui.listeners;

import android.view.View;

import app.helper.DialogHelper;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityAddCategory;

import org.jetbrains.annotations.NotNull;

/**
 * Click listener for the back and add-new buttons of the Add Category screen.
 */
public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Screen whose dispatcher, context and theme color each click uses.
     */
    public final ActivityAddCategory activity;

    public CategoryClickListener(ActivityAddCategory activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(@NotNull View v) {
        // Throws if the framework passes a null view.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        if (id == R.id.ivBack) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.rlAddNew) {
            ActivityAddCategory activity = this.activity;
            int i = ActivityAddCategory.UNSET_VALUE;
            // The dialog is shown on the activity's AppCompatActivity field, which must be
            // non-null or the check below throws.
            androidx.appcompat.app.AppCompatActivity context = activity.activity;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            // Passes null as the second argument, and a new CategoryListener bound to the same
            // screen as the dialog's callback.
            DialogHelper.showAddCategoryDialog(context, null, activity.themeColor, new CategoryListener(activity));
        }
    }
}
