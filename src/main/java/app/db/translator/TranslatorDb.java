/*
 * Keeps translation and dictionary results in a local SQLite database, reached through a lazily
 * built singleton. getInstance creates a TranslatorDb, whose constructor builds the static
 * DbHelper from the application context. Each data method gets its database from getTranslationDb,
 * which hands back an open database or null. Each data method catches any Exception, reports it to
 * CrashReporter and falls back to null, -1 or no action, so callers must check return values
 * rather than expect exceptions. DbHelper defines the translationResults and dictionaryResults
 * tables and rebuilds them when the schema version changes.
 */
package app.db.translator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.crash.CrashReporter;
import app.model.FeatureInfo;

import com.soltafen.all.languages.translator.free.voice.translation.MyApp;

public class TranslatorDb {

    /**
     * Replaced whenever helper is null, so if building the helper failed once, the next
     * getInstance call tries again with a fresh instance.
     */
    public static TranslatorDb instance;
    /**
     * Static and shared by every TranslatorDb; each constructor call overwrites it, so creating a
     * new instance swaps the helper for all callers.
     */
    public static DbHelper helper;
    /**
     * Backtick-quoted projection for translationResults, holding all ten columns created in
     * onCreate; rows are read back by column name, not by position in this array.
     */
    public static final String[] translationColumns = {
            "`id`",
            "`from_lang`",
            "`from_text`",
            "`from_code`",
            "`from_speak`",
            "`to_lang`",
            "`to_text`",
            "`to_code`",
            "`to_speak`",
            "`native_text`",
    };
    /**
     * Projection for dictionaryResults: eight columns, with no to_lang or to_speak, matching that
     * table's narrower schema.
     */
    public static final String[] dictionaryColumns = {
            "`id`",
            "`from_lang`",
            "`from_text`",
            "`from_code`",
            "`from_speak`",
            "`to_text`",
            "`native_text`",
            "`to_code`", };

    /**
     * Synchronized so only one thread at a time checks and replaces the singleton; a non-null
     * instance with a null helper is also rebuilt.
     */
    public static synchronized TranslatorDb getInstance() {
        if (instance == null || helper == null) {
            instance = new TranslatorDb();
        }
        return instance;
    }

    /**
     * If the helper cannot be built, the error is reported rather than thrown and helper keeps its
     * previous value, which getInstance treats as a reason to retry.
     */
    public TranslatorDb() {
        try {
            helper = new DbHelper(MyApp.appContext);
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(new Exception("DbTranslatorConstructor Crash-> " + e.getMessage()));
        }
    }

    /**
     * Tries getInstance once if helper is null; if helper is still null, the following call
     * throws, the catch reports it and null is returned. Opening the database for the first time
     * is what makes SQLiteOpenHelper run onCreate or onUpgrade.
     */
    public SQLiteDatabase getTranslationDb(boolean isWriteable) {
        try {
            if (helper == null) {
                getInstance();
            }

            SQLiteDatabase db = null;
            if (isWriteable) {
                db = helper.getWritableDatabase();
            } else {
                db = helper.getReadableDatabase();
            }

            // A database that came back closed falls through to the null result, so callers only
            // ever receive an open handle or null.
            if (db != null && db.isOpen()) {
                return db;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(new Exception("getTranslationDb isWriteable = " + isWriteable + " Crash-> " + e.getMessage()));
        }
        return null;
    }

    /**
     * Removes every row but keeps the table; with AUTOINCREMENT, SQLite does not reuse old ids, so
     * new rows keep counting up from the highest id ever issued.
     */
    public void clearTranslation()
    {
        try {
            SQLiteDatabase db = getTranslationDb(true);
            if (db != null) {
                db.execSQL("delete from translationResults;");
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(new Exception("clearTranslation Crash-> " + e.getMessage()));
        }
    }

    /**
     * Same as clearTranslation, but for dictionaryResults; ids there also keep rising after the
     * wipe.
     */
    public void clearDictionary()
    {
        try {
            SQLiteDatabase db = getTranslationDb(true);
            if (db != null) {
                db.execSQL("delete from dictionaryResults;");
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(new Exception("clearDictionary Crash-> " + e.getMessage()));
        }
    }

    public void deleteTranslationResult(int Id) {
        try {
            SQLiteDatabase db = getTranslationDb(true);
            if (db != null) {
                // The id is an int, so the concatenated SQL holds only a number; an id with no
                // matching row deletes nothing and raises no error.
                db.execSQL("delete from translationResults where id="+Id);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(new Exception("deleteTranslationResult Crash-> " + e.getMessage()));
        }
    }

    public void deleteDictionaryResult(int Id) {
        try {
            SQLiteDatabase db = getTranslationDb(true);
            if (db != null) {
                // Same single-row delete as deleteTranslationResult, applied to dictionaryResults.
                db.execSQL("delete from dictionaryResults where id="+Id);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(new Exception("deleteDictionaryResult Crash-> " + e.getMessage()));
        }
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, which is itself -1 when the insert fails;
     * -1 is also returned when no database is available or an exception is caught. fromSpeaker is
     * stored as a raw int, and reads treat only 1 as true.
     */
    public long insertDictionaryResult(String fromLang,String fromText,String fromCode,int fromSpeaker,String toText,String nativeText,String toCode) {
        try {
            SQLiteDatabase db = getTranslationDb(true);
            if (db != null) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("`from_lang`", fromLang);
                contentValues.put("`from_text`", fromText);
                contentValues.put("`from_code`", fromCode);
                contentValues.put("`from_speak`", fromSpeaker);
                contentValues.put("`to_text`", toText);
                contentValues.put("`native_text`", nativeText);
                contentValues.put("`to_code`", toCode);

                return db.insert("dictionaryResults", null, contentValues);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(new Exception("insertDictionaryResult Crash-> " + e.getMessage()));
        }
        return -1;
    }

    /**
     * Unlike insertDictionaryResult, the new row id is discarded, so callers cannot tell whether
     * the row was written.
     */
    public void insertTranslationResult(String fromLang,String fromText,String fromCode,int fromSpeaker,String toLang,String toText,String toCode,int toSpeaker,String nativeText) {
        try {
            SQLiteDatabase db = getTranslationDb(true);
            if (db != null) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("`from_lang`", fromLang);
                contentValues.put("`from_speak`", fromSpeaker);
                contentValues.put("`from_text`", fromText);
                contentValues.put("`from_code`", fromCode);

                contentValues.put("`to_lang`", toLang);
                contentValues.put("`to_text`", toText);
                contentValues.put("`to_code`", toCode);
                contentValues.put("`to_speak`", toSpeaker);

                contentValues.put("`native_text`", nativeText);

                db.insert("translationResults", null, contentValues);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(new Exception("insertTranslationResult Crash-> " + e.getMessage()));
        }
    }

    /**
     * Reads at most one dictionary row by primary key; returns null when the database is
     * unavailable, the id is absent or reading throws.
     */
    public FeatureInfo getDictionaryResultsById(int Id) {

        FeatureInfo dictionaryInfo = null;
        SQLiteDatabase infoDb = null;
        Cursor dictionaryCursor = null;
        try {
            infoDb = getTranslationDb(false);
            if (infoDb == null) {
                return dictionaryInfo;
            }
            dictionaryCursor = infoDb.query(true, "dictionaryResults", dictionaryColumns,
                    "`id` =?", new String[]{String.valueOf(Id)}, null, null, null, null);

            if (dictionaryCursor != null && dictionaryCursor.getCount() > 0) {

                // The cursor starts before the first row, so it must be moved before any getX
                // call; only this first row is read.
                dictionaryCursor.moveToFirst();

                int id = dictionaryCursor.getInt(dictionaryCursor.getColumnIndex("id"));
                String fromLang = dictionaryCursor.getString(dictionaryCursor.getColumnIndex("from_lang"));
                String fromText = dictionaryCursor.getString(dictionaryCursor.getColumnIndex("from_text"));
                String fromCode = dictionaryCursor.getString(dictionaryCursor.getColumnIndex("from_code"));
                // Only a stored 1 reads as true; for example, 0 or 2 both give false.
                boolean fromSpeaker = dictionaryCursor.getInt(dictionaryCursor.getColumnIndex("from_speak")) == 1;
                String toText = dictionaryCursor.getString(dictionaryCursor.getColumnIndex("to_text"));
                String nativeText = dictionaryCursor.getString(dictionaryCursor.getColumnIndex("native_text"));
                String toCode = dictionaryCursor.getString(dictionaryCursor.getColumnIndex("to_code"));

                // Uses the eight-argument FeatureInfo constructor, which has no target language or
                // target speaker, matching the dictionary columns.
                dictionaryInfo = new FeatureInfo(id, fromLang, fromText, fromCode,fromSpeaker,toText,nativeText,toCode);
            }
        }catch (Exception e) {
            CrashReporter.getInstance().recordException(new Exception("getDictionaryResultsById Crash-> " + e.getMessage()));
        } finally {
            if (dictionaryCursor != null) {
                try {
                    dictionaryCursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        return dictionaryInfo;
    }

    /**
     * Returns the stored translation with this id, or null when the database is unavailable, no
     * row matches, or reading fails.
     */
    public FeatureInfo getTranslationResults(int Id) {
        FeatureInfo translationInfo = null;
        SQLiteDatabase infoDb = null;
        Cursor translationCursor = null;
        try {
            infoDb = getTranslationDb(false);
            if (infoDb == null) {
                return translationInfo;
            }
            translationCursor = infoDb.query(true, "translationResults", translationColumns,
                    "`id` =?", new String[]{String.valueOf(Id)}, null, null, null, null);

            if (translationCursor != null && translationCursor.getCount() > 0) {
                translationCursor.moveToFirst();

                int id = translationCursor.getInt(translationCursor.getColumnIndex("id"));
                String fromLang = translationCursor.getString(translationCursor.getColumnIndex("from_lang"));
                String fromText = translationCursor.getString(translationCursor.getColumnIndex("from_text"));
                String fromCode = translationCursor.getString(translationCursor.getColumnIndex("from_code"));
                boolean fromSpeaker = translationCursor.getInt(translationCursor.getColumnIndex("from_speak")) == 1;
                String toLang = translationCursor.getString(translationCursor.getColumnIndex("to_lang"));
                String toText = translationCursor.getString(translationCursor.getColumnIndex("to_text"));
                String toCode = translationCursor.getString(translationCursor.getColumnIndex("to_code"));
                boolean toSpeaker = translationCursor.getInt(translationCursor.getColumnIndex("to_speak")) == 1;
                String nativeText = translationCursor.getString(translationCursor.getColumnIndex("native_text"));

                // Uses the ten-argument FeatureInfo constructor; like the dictionary lookups, a
                // stored from_speak or to_speak counts as true only when it equals 1.
                translationInfo = new FeatureInfo(id, fromLang, fromText, fromCode, fromSpeaker, toLang, toText, toCode, toSpeaker, nativeText);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(new Exception("getTranslationResults Crash-> " + e.getMessage()));
        } finally {
            if (translationCursor != null) {
                try {
                    translationCursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        return translationInfo;
    }

    /**
     * Looks up a dictionary entry whose from_text exactly equals word, using SQLite's default
     * case-sensitive comparison. If several rows match, only the first cursor row is returned, and
     * with no ORDER BY which row comes first is not fixed.
     */
    public FeatureInfo getDictionaryFavouriteByWord(String word) {
        FeatureInfo dictionaryInfo = null;
        SQLiteDatabase infoDb = null;
        Cursor dictionaryCursor = null;
        try {
            infoDb = getTranslationDb(false);
            if (infoDb == null) {
                return dictionaryInfo;
            }
            // The "" + word concatenation turns a null word into the text "null", so a null
            // argument searches for that literal instead of failing to bind.
            dictionaryCursor = infoDb.query(true, "dictionaryResults", dictionaryColumns,
                    "`from_text` =?", new String[]{"" + word}, null, null, null, null);

            if (dictionaryCursor != null && dictionaryCursor.getCount() > 0) {
                dictionaryCursor.moveToFirst();

                int id = dictionaryCursor.getInt(dictionaryCursor.getColumnIndex("id"));
                String fromLang = dictionaryCursor.getString(dictionaryCursor.getColumnIndex("from_lang"));
                String fromText = dictionaryCursor.getString(dictionaryCursor.getColumnIndex("from_text"));
                String fromCode = dictionaryCursor.getString(dictionaryCursor.getColumnIndex("from_code"));
                boolean fromSpeaker = dictionaryCursor.getInt(dictionaryCursor.getColumnIndex("from_speak")) == 1;
                String toText = dictionaryCursor.getString(dictionaryCursor.getColumnIndex("to_text"));
                String nativeText = dictionaryCursor.getString(dictionaryCursor.getColumnIndex("native_text"));
                String toCode = dictionaryCursor.getString(dictionaryCursor.getColumnIndex("to_code"));

                dictionaryInfo = new FeatureInfo(id, fromLang, fromText, fromCode, fromSpeaker,toText,nativeText,toCode);
            }
        }catch (Exception e) {
            CrashReporter.getInstance().recordException(new Exception("getDictionaryFavouriteByWord Crash-> " + e.getMessage()));
        } finally {
            if (dictionaryCursor != null) {
                try {
                    dictionaryCursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        return dictionaryInfo;
    }

    /**
     * Names the database file and schema version; SQLiteOpenHelper calls onCreate when the file
     * does not exist yet and onUpgrade when the stored version is lower than the one given here.
     */
    public static class DbHelper extends SQLiteOpenHelper {

        public DbHelper(Context context) {
            // Raising this number makes existing installs run onUpgrade with the new value as
            // newVersion.
            super(context, "allLanguageTranslator.db", null, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            try {
                // The two CREATE statements define the column sets that the projection arrays and
                // insert methods depend on, so renaming a column here means updating all of them.
                db.execSQL("CREATE TABLE translationResults (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `from_lang` TEXT, `from_text` TEXT, `from_code` TEXT, `from_speak` INTEGER, `to_lang` TEXT, `to_text` TEXT, `to_code` TEXT, `to_speak` INTEGER, `native_text` TEXT);");
                db.execSQL("CREATE TABLE dictionaryResults (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `from_lang` TEXT, `from_text` TEXT, `from_code` TEXT, `from_speak` INTEGER, `to_text` TEXT, `native_text` TEXT, `to_code` TEXT);");
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(new Exception("onCreateSQLiteDatabase Crash-> " + e.getMessage()));
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            try {
                // Moving to version 2 rebuilds only dictionaryResults, losing its rows but keeping
                // translationResults. For example, stored version 1 with newVersion 2 keeps all
                // translations. Any other newVersion drops both tables and recreates them, erasing
                // all stored results.
                if (newVersion == 2) {
                    db.execSQL("DROP TABLE IF EXISTS dictionaryResults");
                    // This must stay identical to the dictionaryResults statement in onCreate, so
                    // fresh and upgraded installs end up with the same columns.
                    db.execSQL("CREATE TABLE dictionaryResults (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `from_lang` TEXT, `from_text` TEXT, `from_code` TEXT, `from_speak` INTEGER, `to_text` TEXT, `native_text` TEXT, `to_code` TEXT);");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS translationResults");
                    db.execSQL("DROP TABLE IF EXISTS dictionaryResults");
                    onCreate(db);
                }
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(new Exception("onUpgradeSQLiteDatabase Crash-> " + e.getMessage()));
            }
        }
    }
}
