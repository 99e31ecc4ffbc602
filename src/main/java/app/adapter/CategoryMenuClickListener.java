/*
 * Handles popup menu choices for a checklist row by routing each menu id to its ChecklistAdapter's
 * view models. Archive, unarchive, pin and unpin call toggle methods directly. Trash, restore and
 * permanent delete launch coroutines in the checklist view model's scope. Edit opens the
 * checklist, and share sends the checklist's text through the system chooser.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelKt;

import app.db.table.ChecklistTable;
import app.helper.AppUtils;
import app.helper.DialogHelper;
import app.helpers.TranslatePreferences;
import app.camera.callbacks.StartListener;
import app.viewmodel.ChecklistViewModel;
import app.viewmodel.DeleteChecklistContinuationKt;
import app.viewmodel.MoveChecklistToTrashContinuationKt;
import app.viewmodel.RestoreChecklistContinuationKt;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;

public final class CategoryMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * The checklist whose row opened the menu; its id keys every action.
     */
    public final ChecklistTable category;
    public final ChecklistAdapter adapter;

    public CategoryMenuClickListener(ChecklistAdapter adapter, ChecklistTable category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public final boolean onMenuItemClick(@NotNull MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            case R.id.menu_archive:
                // true archives; the unarchive case passes false to the same method.
                adapter.checklistLiveModel.toggleArchive(category.id, true);
                break;
            case R.id.menu_delete: {
                ChecklistViewModel checklistLiveModel = adapter.checklistLiveModel;
                long id = category.id;
                Objects.requireNonNull(checklistLiveModel);
                // launch schedules the move and returns at once, so the menu handler doesn't
                // block.
                BuildersKt.launch(ViewModelKt.getViewModelScope(checklistLiveModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> MoveChecklistToTrashContinuationKt.moveChecklistToTrash(checklistLiveModel, id, continuation));
                break;
            }
            case R.id.menu_delete_forever: {
                AppCompatActivity context = adapter.context;
                TranslatePreferences translatePreferences = TranslatePreferences.getInstance(context);
               Intrinsics.checkNotNullExpressionValue(translatePreferences, "TranslatePref.getInstance(context)");

                // The lambda runs only when the helper's dialog invokes onStart; nothing is
                // deleted before that.
                DialogHelper.showDeleteForeverDialog(context,translatePreferences.getThemeColor(),new StartListener(){
                    @Override
                    public void onStart() {
                        try {
                            ChecklistViewModel checklistLiveModel = adapter.checklistLiveModel;
                            long id = category.id;
                            Objects.requireNonNull(checklistLiveModel);
                            // The checklist delete runs in a coroutine, while its items are
                            // removed by a separate direct call just after.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(checklistLiveModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, continuation) -> DeleteChecklistContinuationKt.deleteChecklist(checklistLiveModel, id, continuation));
                            adapter.checklistItemLiveModel.deleteChecklistItemsByChecklistId(category.id);
                            // The success message appears right after the launch, without waiting
                            // for the coroutine to finish.
                            AppUtils.showMessageRes(adapter.context,R.string.checklist_deleted_successfully);
                        } catch (Exception ignored) {

                        }
                    }
                });
                break;
            }
            case R.id.menu_edit:
                // Delegates to the adapter's static helper with the checklist id.
                ChecklistAdapter.openChecklist(adapter,
                        category.id);
                break;
            case R.id.menu_pinned:
                // true pins; the unpinned case passes false.
                adapter.checklistLiveModel.togglePin(category.id,true);
                break;
            case R.id.menu_restore: {
                ChecklistViewModel checklistLiveModel = adapter.checklistLiveModel;
                long id = category.id;
                Objects.requireNonNull(checklistLiveModel);
                BuildersKt.launch(ViewModelKt.getViewModelScope(checklistLiveModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> RestoreChecklistContinuationKt.restoreChecklist(checklistLiveModel, id, continuation));
                break;
            }
            case R.id.menu_share: {
                Activity context=adapter.context;
                // The trailing " \n" separates the shared text from anything the receiving app
                // appends. A null shareText becomes the text "null".
                String documentText=category.shareText +" \n";
                Intrinsics.checkNotNullParameter(context, "context");
                // An empty subject is still sent as EXTRA_SUBJECT.
                String subject = "";
                Intrinsics.checkNotNullParameter(subject, "subject");
                String documentText1 = documentText;
                Intrinsics.checkNotNullParameter(documentText1, "text");
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT, documentText1);
                    intent.setType("text/plain");
                    // The chooser starts only if some activity can take plain text; otherwise
                    // nothing visible happens.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
                    }
                } catch (Exception ignored) {
                }
                break;
            }
            case R.id.menu_unarchive:
                adapter.checklistLiveModel.toggleArchive(category.id,false);
                break;
            case R.id.menu_unpinned:
                adapter.checklistLiveModel.togglePin(category.id,false);
                break;
        }
        // Returns false for every item, including unmatched ids, which are ignored.
        return false;
    }
}
