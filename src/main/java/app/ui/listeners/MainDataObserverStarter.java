/*
 * Subscribes the main activity to its view model's drawerItems LiveData, tied to the activity's
 * lifecycle, and sends each emitted list to two adapters. The whole list goes to drawerAdapter. A
 * new list holding only the entries with showOnMain set is stored in menuItems and goes to
 * mainAdapter. updateAdSpacing then runs. A null emission is ignored. run must be called on the
 * main thread, because LiveData.observe requires it.
 */
package app.ui.listeners;

import app.db.table.DrawerTable;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityMain;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MainDataObserverStarter implements Runnable {
    public final ActivityMain activity;

    public MainDataObserverStarter(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityMain.getViewModel(activity)
                .drawerItems.observe(activity, new androidx.lifecycle.Observer() {
                    @Override
                    public void onChanged(Object value) {
                        List tables = (List) value;
                        if (tables != null) {
                            androidx.recyclerview.widget.ListAdapter localX = activity.drawerAdapter;
                            Intrinsics.checkNotNull(localX);
                            localX.submitList(tables);

                            // Items flagged for the main screen
                            activity.menuItems = new ArrayList<>();
                            for (DrawerTable t : (List<DrawerTable>) tables) {
                                if (t.showOnMain) {
                                    List<DrawerTable> listDrawe = activity.menuItems;
                                    Intrinsics.checkNotNull(listDrawe);
                                    listDrawe.add(t);
                                }
                            }

                            // menuItems is a new list on every emission, so ListAdapter diffs it
                            // against the previous one. Submitting the same list instance again
                            // would be treated as no change.
                            androidx.recyclerview.widget.ListAdapter localX2 = activity.mainAdapter;
                            Intrinsics.checkNotNull(localX2);
                            localX2.submitList(activity.menuItems);

                            activity.updateAdSpacing();
                        }
                    }
                });
    }
}
