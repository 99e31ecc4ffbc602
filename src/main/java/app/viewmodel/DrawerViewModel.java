/*
 * Holds the drawer entries as LiveData, converted once in the constructor from the Flow that the
 * repository's DAO getAll returns.
 */
package app.viewmodel;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import app.db.repository.DrawerRepository;
import app.db.table.DrawerTable;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DrawerViewModel extends ViewModel {
    @NotNull
    public final LiveData<List<DrawerTable>>    drawerItems;
    public final DrawerRepository drawerRepository;

    public DrawerViewModel(@NotNull DrawerRepository drawerRepository) {
        Intrinsics.checkNotNullParameter(drawerRepository, "drawerRepository");
        this.drawerRepository = drawerRepository;
        // asLiveData starts collecting the Flow when the LiveData gets an active observer and
        // stops some time after the last observer leaves.
        this.drawerItems = FlowLiveDataConversions.asLiveData(drawerRepository.drawerDao.getAll());
    }
}
