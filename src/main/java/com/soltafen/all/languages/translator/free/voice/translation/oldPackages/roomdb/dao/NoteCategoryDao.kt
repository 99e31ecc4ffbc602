package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao

/** The note categories as the database hands them out (noteCategoryDao()); the same DAO as the notes'. */
interface NoteCategoryDao : NotepadDao
