package app.ui.listeners;

import app.db.table.DrawerTable;

import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityMain;

import j.m.b.Intrinsics;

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
                .drawerItems.f(activity, new h.s.a0() {
                    @Override
                    public void a(Object value) {
                        List tables = (List) value;
                        // A null value is ignored, and both adapters keep their previous items.
                        if (tables != null) {
                            h.w.b.x localX = activity.drawerAdapter;
                            Intrinsics.c(localX);
                            localX.q(tables);

                            // Items flagged for the main screen
                            activity.menuItems = new ArrayList<>();
                            for (DrawerTable t : (List<DrawerTable>) tables) {
                                if (t.showOnMain) {
                                    List<DrawerTable> listDrawe = activity.menuItems;
                                    Intrinsics.c(listDrawe);
                                    listDrawe.add(t);
                                }
                            }

                            h.w.b.x localX2 = activity.mainAdapter;
                            Intrinsics.c(localX2);
                            localX2.q(activity.menuItems);

                            // Runs only after both adapters have the new items.
                            activity.onDrawerItemsLoaded();
                        }
                    }
                });
    }
}
