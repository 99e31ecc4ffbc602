package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

import app.db.table.ChecklistTable;
import app.helper.AppUtils;
import app.helper.DialogHelper;
import app.helpers.TranslatePreferences;
import app.camera.callbacks.StartListener;
import app.viewmodel.ChecklistViewModel;
import app.viewmodel.DeleteChecklistContinuation;
import app.viewmodel.MoveChecklistToTrashContinuation;
import app.viewmodel.RestoreChecklistContinuation;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Maps each popup menu entry to an action on the checklist that was captured when the menu was
 * built.
 */
public final class CategoryMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ChecklistTable category;
    public final ChecklistAdapter adapter;

    public CategoryMenuClickListener(ChecklistAdapter adapter, ChecklistTable category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public final boolean onMenuItemClick(@NotNull MenuItem item) {
        Intrinsics.e(item, "item");
        // Pin, unpin, archive and unarchive call the view model directly. Trash, restore and
        // permanent delete are launched as coroutine actions.
        switch (item.getItemId()) {
            case R.id.menu_archive:
                adapter.checklistLiveModel.toggleArchive(category.id, true);
                break;
            case R.id.menu_delete: {
                ChecklistViewModel checklistLiveModel = adapter.checklistLiveModel;
                long id = category.id;
                Objects.requireNonNull(checklistLiveModel);
                // Moves the checklist to trash, which menu_restore reverses. Only
                // menu_delete_forever removes it for good.
                c.f.a.h_2.K(h.k.b.f.G(checklistLiveModel), null, null,
                        new MoveChecklistToTrashContinuation(checklistLiveModel, id, null), 3, null);
                break;
            }
            case R.id.menu_delete_forever: {
                AppCompatActivity context = adapter.context;
                TranslatePreferences translatePreferences = TranslatePreferences.getInstance(context);
               Intrinsics.d(translatePreferences, "TranslatePref.getInstance(context)");

                // Nothing is deleted until the dialog calls onStart. The dialog is tinted with the
                // saved theme colour.
                DialogHelper.showDeleteForeverDialog(context,translatePreferences.getThemeColor(),new StartListener(){
                    @Override
                    public void onStart() {
                        try {
                            ChecklistViewModel checklistLiveModel = adapter.checklistLiveModel;
                            long id = category.id;
                            Objects.requireNonNull(checklistLiveModel);
                            // The checklist and its items are deleted separately, checklist first.
                            // If a step throws, the later steps and the success message are
                            // skipped without notice.
                            c.f.a.h_2.K(h.k.b.f.G(checklistLiveModel), null, null,
                                    new DeleteChecklistContinuation(checklistLiveModel, id, null), 3, null);
                            adapter.checklistItemLiveModel.deleteChecklistItems(category.id);
                            AppUtils.showMessageRes(adapter.context,R.string.checklist_deleted_successfully);
                        } catch (Exception ignored) {

                        }
                    }
                });
                break;
            }
            case R.id.menu_edit:
                ChecklistAdapter.openChecklist(adapter,
                        category.id);
                break;
            case R.id.menu_pinned:
                adapter.checklistLiveModel.togglePin(category.id,true);
                break;
            case R.id.menu_restore: {
                ChecklistViewModel checklistLiveModel = adapter.checklistLiveModel;
                long id = category.id;
                Objects.requireNonNull(checklistLiveModel);
                c.f.a.h_2.K(h.k.b.f.G(checklistLiveModel), null, null,
                        new RestoreChecklistContinuation(checklistLiveModel, id, null), 3, null);
                break;
            }
            case R.id.menu_share: {
                Activity context=adapter.context;
                // A space and a newline are appended to the shared text. The subject is always
                // empty.
                String documentText=category.shareText +" \n";
                Intrinsics.e(context, "context");
                String subject = "";
                Intrinsics.e(subject, "subject");
                String documentText1 = documentText;
                Intrinsics.e(documentText1, "text");
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT, documentText1);
                    intent.setType("text/plain");
                    // startActivity is skipped when no app handles text/plain, which would
                    // otherwise throw ActivityNotFoundException.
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
        // Always returns false, so the item is reported as not consumed even when a case above
        // handled it.
        return false;
    }
}
