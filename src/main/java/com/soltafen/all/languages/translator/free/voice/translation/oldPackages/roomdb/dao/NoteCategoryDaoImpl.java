package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao;

import androidx.room.RoomDatabase;

import database.NoteDao;

/** The notes' DAO as the database hands it out; the notes and their categories share database.NoteDao. */
public final class NoteCategoryDaoImpl extends NoteDao {
    public NoteCategoryDaoImpl(RoomDatabase __db) {
        super(__db);
    }
}
