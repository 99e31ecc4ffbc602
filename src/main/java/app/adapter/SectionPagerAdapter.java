package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.translate.ui.InstructionFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Builds five instruction pages from one fragment class, each given its page index under the
 * "section_number" argument.
 */
public final class SectionPagerAdapter extends FragmentStateAdapter {

    public SectionPagerAdapter(@NotNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int getItemCount() {
        // The fixed count keeps the positions passed to createFragment in the range 0 through 4.
        return 5;
    }

    @Override
    @NotNull
    public Fragment createFragment(int position) {
        Fragment fragment = new InstructionFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", position);
        fragment.setArguments(args);

        return fragment;
    }

}
