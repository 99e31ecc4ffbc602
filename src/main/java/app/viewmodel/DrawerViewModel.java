package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.db.repository.DrawerRepository;
import app.db.table.DrawerTable;

import h.s.i0;

import j.m.b.i_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DrawerViewModel extends i0 {
    @NotNull
    public final LiveData<List<DrawerTable>>    drawerItems;
    public final DrawerRepository drawerRepository;

    public DrawerViewModel(@NotNull DrawerRepository drawerRepository) {
        i_2.e(drawerRepository, "drawerRepository");
        this.drawerRepository = drawerRepository;
        // Built once from the DAO's getAll result, so every observer of drawerItems shares this
        // instance.
        this.drawerItems = h.s.i_2.a(drawerRepository.drawerDao.getAll(),  null,  0L,  3);
    }
}
