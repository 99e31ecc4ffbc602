package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.translate.ui.ChecklistFragment;
import app.translate.ui.NotesFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Provides a two-page pager: position 0 is the notes list and any other position is the checklist,
 * each given the current notepadType in its arguments.
 */
public final class NotepadPagerAdapter extends FragmentStateAdapter {

    /**
     * Read only when a page is created, so a change affects only pages created afterwards.
     */
    public int notepadType;

    public NotepadPagerAdapter(@NotNull FragmentActivity fragmentActivity, int notepadType) {
        super(fragmentActivity);
        this.notepadType = notepadType;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    @NotNull
    public Fragment createFragment(int position) {
        Fragment fragment = position == 0 ? new NotesFragment() : new ChecklistFragment();
        Bundle args = new Bundle();
        // Both fragments receive the value under the same "NotepadType" key.
        args.putInt("NotepadType", notepadType);
        fragment.setArguments(args);

        return fragment;
    }

}
