package app.checklist.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.db.table.DrawerTable;

import h.x.k_2;
import h.x.o_2;
import h.x.q;
import h.x.s;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements TemplateDao over drawer_table. Every statement binds by position, so each bind index
 * below must match the column order in its SQL string.
 */
public final class DrawerDaoImpl implements TemplateDao {
    public final o_2 database;
    public final k_2<DrawerTable> insertionAdapter;
    public final s updateShowOnMainStatement;

    public DrawerDaoImpl(o_2 db) {
        this.database = db;
        this.insertionAdapter = new k_2<DrawerTable>(db) {
            @Override 
            public String c() {
                // nullif turns an id of 0 into NULL, so rows built with DrawerTable's
                // four-argument constructor (id 0) are inserted with a NULL id rather than 0. OR
                // ABORT makes a constraint conflict fail the statement instead of replacing the
                // row.
                return "INSERT OR ABORT INTO `drawer_table` (`id`,`item_id`,`item_name`,`item_icon`,`show_on_main`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override 
            public void e(h.z.a.f statement, DrawerTable drawerTable) {
                // Indices 1 to 5 follow the column list above: id, item_id, item_name, item_icon,
                // show_on_main.
                statement.L(1, (long) drawerTable.id);
                statement.L(2, (long) drawerTable.itemId);
                String itemName = drawerTable.itemName;
                // A null name binds SQL NULL. The icon below follows the same rule.
                if (itemName == null) {
                    statement.j0(3);
                } else {
                    statement.s(3, itemName);
                }
                String itemIcon = drawerTable.itemIcon;
                if (itemIcon == null) {
                    statement.j0(4);
                } else {
                    statement.s(4, itemIcon);
                }
                // The flag is stored as 1 or 0. getAll reads any nonzero value back as true.
                statement.L(5, (long) (drawerTable.showOnMain ? 1 : 0));
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.updateShowOnMainStatement = new s(db) {
            @Override 
            public String c() {
                // The first parameter is the new flag and the second is the row id.
                // updateShowOnMain binds them in that order.
                return "Update drawer_table SET show_on_main =? where id =?";
            }
        };
    }

    @Override 
    public Object insertAll(final List<DrawerTable> list, j.j.d<? super j.h_2> continuation) {
        return h.x.g_2.c(this.database, true, new Callable<j.h_2>() {
            public j.h_2 call() {
                o_2 db = DrawerDaoImpl.this.database;
                db.a();
                db.h();
                try {
                    DrawerDaoImpl.this.insertionAdapter.f(list);
                    // Reached only when every row in the list was inserted. An exception from an
                    // aborted insert skips this call, while i() in finally still runs on every
                    // path.
                    DrawerDaoImpl.this.database.m();
                    return j.h_2.a;
                } finally {
                    DrawerDaoImpl.this.database.i();
                }
            }
        }, continuation);
    }

    @Override 
    public Object countDrawerItems(j.j.d<? super Integer> continuation) {
        // COUNT(id) skips rows whose id is NULL. On an empty table it yields one row holding 0,
        // not zero rows.
        final q query = q.d("Select COUNT(id) FROM drawer_table", 0);
        return h.x.g_2.b(this.database, false, new CancellationSignal(), new Callable<Integer>() {
            public Integer call() {
                Integer num = null;
                Cursor cursor = h.x.w.b.c(DrawerDaoImpl.this.database, query, false, null);
                try {
                    // num stays null only when the cursor has no row or the count column is NULL.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            num = Integer.valueOf(cursor.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    cursor.close();
                    query.e();
                }
            }
        }, continuation);
    }

    @Override 
    public k.a.f2.b<List<DrawerTable>> getAll() {
        final q query = q.d("Select * FROM drawer_table", 0);
        return h.x.g_2.a(this.database, false, new String[]{"drawer_table"}, new Callable<List<DrawerTable>>() {
            public List<DrawerTable> call() {
                boolean showOnMain;
                ArrayList list;
                Cursor cursor = h.x.w.b.c(DrawerDaoImpl.this.database, query, false, null);
                try {
                    // Columns are found by name, so the column order produced by Select * does not
                    // matter.
                    int idIndex = h.v.b.f(cursor, "id");
                    int itemIdIndex = h.v.b.f(cursor, "item_id");
                    int itemNameIndex = h.v.b.f(cursor, "item_name");
                    int itemIconIndex = h.v.b.f(cursor, "item_icon");
                    int showOnMainIndex = h.v.b.f(cursor, "show_on_main");
                    // The list is presized to the row count. An empty table returns an empty list,
                    // never null.
                    ArrayList items = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int itemId = cursor.getInt(itemIdIndex);
                        String itemName = null;
                        // showOnMain restarts at false for each row and becomes true only for a
                        // nonzero stored value.
                        if (cursor.isNull(itemNameIndex)) {
                            list = items;
                            showOnMain = false;
                        } else {
                            list = items;
                            showOnMain = false;
                            itemName = cursor.getString(itemNameIndex);
                        }
                        String itemIcon = cursor.isNull(itemIconIndex) ? null : cursor.getString(itemIconIndex);
                        if (cursor.getInt(showOnMainIndex) != 0) {
                            showOnMain = true;
                        }
                        list.add(new DrawerTable(id, itemId, itemName, itemIcon, showOnMain));
                        items = list;
                    }
                    return items;
                } finally {
                    cursor.close();
                }
            }

            // Releases the query once this callable is collected.
            @Override
            public void finalize() {
                query.e();
            }
        });
    }

    @Override 
    public Object updateShowOnMain(final int id, final boolean showOnMain, j.j.d<? super j.h_2> continuation) {
        return h.x.g_2.c(this.database, true, new Callable<j.h_2>() {
            public j.h_2 call() {
                // The statement is shared by all calls, so both parameters are bound afresh each
                // time before it runs.
                h.z.a.f statement = DrawerDaoImpl.this.updateShowOnMainStatement.a();
                statement.L(1, (long) (showOnMain ? 1 : 0));
                statement.L(2, (long) id);
                o_2 db = DrawerDaoImpl.this.database;
                db.a();
                db.h();
                try {
                    statement.w();
                    DrawerDaoImpl.this.database.m();
                    return j.h_2.a;
                } finally {
                    DrawerDaoImpl.this.database.i();
                    // Frees the shared statement for reuse.
                    s updateStatement = DrawerDaoImpl.this.updateShowOnMainStatement;
                    // The flag is reset only when the statement in hand is the one held in c. Any
                    // other instance leaves it alone.
                    if (statement == updateStatement.c) {
                        updateStatement.a.set(false);
                    }
                }
            }
        }, continuation);
    }
}
