/*
 * Carries out the popup-menu action chosen for one note, dispatching on the menu item id to the
 * notes view model held by the NotesAdapter host. Pin, archive, duplicate and permanent delete
 * call the view model directly; restore and move-to-trash run suspend actions in the view model's
 * coroutine scope; edit opens the note through the host; share hands the description to a system
 * chooser. Permanent delete happens only once the confirmation dialog calls back.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelKt;

import app.db.table.NoteRecord;
import app.helper.AppUtils;
import app.helper.DialogHelper;
import app.helpers.TranslatePreferences;
import app.camera.callbacks.StartListener;
import app.viewmodel.MoveNoteToTrashAction;
import app.viewmodel.RestoreNoteAction;

import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;

public final class NoteMenuListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * host supplies the view model, the activity context and openNote; note is the row the menu
     * was opened for.
     */
    public final NotesAdapter host;
    public final NoteRecord note;

    public NoteMenuListener(NotesAdapter host, NoteRecord note) {
        this.host = host;
        this.note = note;
    }

    @Override
    public final boolean onMenuItemClick(@NotNull final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_unpinned:
                host.notesLiveModel.notePinUnPin(note.id, false);
                break;
            case R.id.menu_pinned:
                host.notesLiveModel.notePinUnPin(note.id, true);
                break;
            case R.id.menu_restore:
                // Restore is a suspend action, so it is launched in the view model scope instead
                // of being called from the click handler.
                launchInViewModelScope((scope, continuation) -> new RestoreNoteAction(host.notesLiveModel, note.id).invokeSuspend(continuation));
                break;
            case R.id.menu_archive:
                host.notesLiveModel.noteArchiveUnArchive(note.id, true);
                break;
            case R.id.menu_duplicate:
                // The duplicate gets fresh timestamps: a 12-hour time with an AM/PM marker and a
                // date with a two-digit day, abbreviated month and four-digit year, both in the
                // default locale.
                Locale locale = Locale.getDefault();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                        "hh:mm aa",
                        locale
                );
                Calendar calendar = Calendar.getInstance();
                String editTime = simpleDateFormat.format(calendar.getTime());
                Locale dateLocale = Locale.getDefault();
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "dd-MMM-yyyy",
                        dateLocale
                );
                Calendar dateCalendar = Calendar.getInstance();
                String editDate = dateFormat.format(dateCalendar.getTime());
                // date one week from now
                Calendar calendarInstance = Calendar.getInstance();
                calendarInstance.add(Calendar.DATE, 7);
                Locale weekLaterLocale = Locale.getDefault();
                SimpleDateFormat weekLaterFormat = new SimpleDateFormat("dd-MMM-yyyy", weekLaterLocale);
                String weekLaterDate = weekLaterFormat.format(calendarInstance.getTime());
                // Content, colour, flags and category are copied from the source note and no id is
                // passed; the last four arguments are the week-later date, false, and the current
                // date and time again.
                NoteRecord duplicate = new NoteRecord(
                        note.title,
                        note.description,
                        note.bgColor,
                        editTime,
                        editDate,
                        note.isPinned,
                        note.isArchived,
                        note.isDeleted,
                        note.categoryId,
                        weekLaterDate,
                        false,
                        editDate,
                        editTime
                );
                host.notesLiveModel.insertNote(duplicate);
                break;
            case R.id.menu_unarchive:
                host.notesLiveModel.noteArchiveUnArchive(
                        note.id,
                        false
                );
                break;
            case R.id.menu_delete_forever:
                //open delete forever dialog
                final AppCompatActivity context = host.context;
                TranslatePreferences translatePref = TranslatePreferences.getInstance(context);
                // Deletion is deferred to the StartListener the dialog calls back, and the success
                // message is shown only after deleteNote returns.
                DialogHelper.showDeleteForeverDialog(context, translatePref.getThemeColor(), new StartListener() {
                    @Override
                    public void onStart() {
                        try {
                            // Delete Forever
                            host.notesLiveModel.deleteNote(note.id);
                            AppUtils.showMessageRes(host.context, R.string.note_deleted_successfully);
                        } catch (Exception exception) {
                        }
                    }
                });
                break;
            case R.id.menu_edit:
                host.openNote(note.id);
                break;

            case R.id.menu_share:
                Activity activity = host.context;
                // A space and a newline are appended to the description before sharing.
                String shareText = note.description + " \n";
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(Intent.EXTRA_TEXT, shareText);
                    intent.setType("text/plain");
                    // The chooser is started only when some activity resolves the text/plain send
                    // intent, so startActivity is not attempted when no app can handle it.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
                    }
                } catch (Exception exception) {
                }
                break;

            case R.id.menu_delete:
                NoteRecord trashedNote = note;
                // Moving to trash uses the same coroutine launch as restore, keyed by the note id.
                launchInViewModelScope((scope, continuation) -> new MoveNoteToTrashAction(host.notesLiveModel, trashedNote.id).invokeSuspend(continuation));
                break;
            default:
                break;
        }
        // False is returned for every item, including unknown ids.
        return false;
    }

    /**
     * Runs a suspend notes-DAO action in the host's view model scope.
     */
    private void launchInViewModelScope(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        // The coroutine is tied to the view model's scope, so it is cancelled when that view model
        // is cleared; the empty context adds nothing to the scope's own dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(host.notesLiveModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

}
