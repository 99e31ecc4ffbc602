/*
 * Loads saved translation or dictionary history from SQLite on a background thread into a list of
 * FeatureInfo rows, walking the table from its last row to its first. For users who are not
 * premium, "banner1" placeholder entries are mixed into the list. isDictionary, fixed at
 * construction, chooses the table and the column set. The list, or null when the database is
 * unavailable, the table is empty or the query fails, is passed to the listener in onPostExecute.
 */
package app.task;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.translator.TranslatorDb;
import app.helpers.TranslatePreferences;
import app.model.FeatureInfo;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

public class HistoryLoadTask extends BaseAsyncTask<Void, Void, ArrayList<FeatureInfo>> {

    public final boolean isDictionary;
    public final TranslatorDb dbHelper;
    public final TranslatePreferences canceller;

    public HistoryLoadListener listener;

    public HistoryLoadTask(TranslatorDb dbHelper, TranslatePreferences canceller,
            boolean isDictionary) {
        this.dbHelper = dbHelper;
        this.canceller = canceller;
        this.isDictionary = isDictionary;
    }

    /**
     * Setting a listener while the task is RUNNING also requests cancellation with interruption;
     * the dictionary loop checks isCancelled and stops early.
     */
    public void setListener(HistoryLoadListener listener) {
        this.listener = listener;
        if (getStatus() == TaskStatus.RUNNING) {
            cancel(true);
        }
    }

    @Override
    public ArrayList<FeatureInfo> doInBackground(Void... params) {
        ArrayList<FeatureInfo> arrayList = null;
        if (isDictionary) {
            Cursor cursor = null;
            SQLiteDatabase sqliteDB = null;
            try {
                sqliteDB = dbHelper.getTranslationDb(false);
                if (sqliteDB != null) {
                    // The distinct query has no selection, grouping or ordering, so every distinct
                    // row comes back in the database's own order.
                    cursor = sqliteDB.query(true, "dictionaryResults",
                            TranslatorDb.dictionaryColumns, null, null, null, null, null, null);
                    // An empty table leaves arrayList null, so the listener receives null rather
                    // than an empty list.
                    if (cursor != null && cursor.getCount() > 0) {
                        // Starting at the last row and stepping back with moveToPrevious until
                        // isBeforeFirst visits each row once, in reverse cursor order.
                        cursor.moveToLast();
                        // The list exists before the loop, so if a row read throws midway, the
                        // exception is logged and the rows read so far are still returned.
                        arrayList = new ArrayList<>();

                        int columnIndexId = cursor
                                .getColumnIndex("id");
                        int columnIndexFromLang = cursor
                                .getColumnIndex("from_lang");
                        int columnIndexFromText = cursor
                                .getColumnIndex("from_text");
                        int columnIndexFromCountryCode = cursor
                                .getColumnIndex("from_code");
                        int columnIndexFromSpeech = cursor
                                .getColumnIndex("from_speak");
                        int columnIndexToText = cursor.getColumnIndex("to_text");
                        int columnIndexNativeText = cursor
                                .getColumnIndex("native_text");
                        int columnIndexToCountryCode = cursor
                                .getColumnIndex("to_code");

                        // count starts at 1 and advances only after the first banner. The "% 3"
                        // test therefore fires on the 4th, 7th, 10th… rows: 7 rows give R1, B, R2,
                        // R3, R4, B, R5, R6, R7, B.
                        int count = 1;
                        int type = 1;
                        boolean isAddedFirst = false;

                        // One placeholder instance is created and added for every banner slot, so
                        // the list can hold the same object several times.
                        FeatureInfo featureInfo = new FeatureInfo("banner1", "banner1");
                        // Newest entries first
                        while (!cursor.isBeforeFirst() && !isCancelled()) {
                            int id = cursor.getInt(columnIndexId);
                            String fromLang = cursor.getString(columnIndexFromLang);
                            String fromText = cursor.getString(columnIndexFromText);
                            String fromCountry = cursor.getString(columnIndexFromCountryCode);
                            // from_speak is read as an integer; only 1 counts as true.
                            boolean isFromSpeech =
                                    cursor.getInt(columnIndexFromSpeech) == 1;
                            String toText = cursor.getString(columnIndexToText);
                            String nativeText = cursor.getString(columnIndexNativeText);
                            String toCountry = cursor.getString(columnIndexToCountryCode);
                            arrayList.add(new FeatureInfo(id, fromLang, fromText, fromCountry,
                                    isFromSpeech, toText, nativeText, toCountry));

                            // Banner placeholder after the first entry, then after every third one
                            if (!canceller.isPremium()) {
                                if (isAddedFirst) {
                                    if (count % 3 == 0) {
                                        type = type == 1 ? 2 : 1;
                                        arrayList.add(featureInfo);
                                    }
                                    count++;
                                } else {
                                    arrayList.add(featureInfo);
                                    isAddedFirst = true;
                                }
                            }

                            cursor.moveToPrevious();
                        }
                    }

                }
            } catch (Exception e) {
                // The message is wrapped in a new Exception with a branch label so the two queries
                // can be told apart in Crashlytics.
                FirebaseCrashlytics.getInstance().recordException(
                        new Exception("getDictionaryResults Crash-> " + e.getMessage()));
            } finally {
                try {
                    // The cursor is closed on every path, and a failure while closing is ignored
                    // so it cannot replace the method's result.
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception ignored) {
                }
            }
        } else {
            Cursor cursor = null;
            SQLiteDatabase sqliteDB = null;
            try {
                sqliteDB = dbHelper.getTranslationDb(false);
                if (sqliteDB != null) {
                    // This branch reads the translation table, which adds to_lang and to_speak to
                    // the dictionary columns.
                    cursor = sqliteDB.query(true, "translationResults",
                            TranslatorDb.translationColumns, null, null, null, null, null, null);
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToLast();
                        arrayList = new ArrayList<>();
                        int columnIndexId = cursor.getColumnIndex("id");
                        int columnIndexFromLanguage = cursor
                                .getColumnIndex("from_lang");
                        int columnIndexFromText = cursor.getColumnIndex("from_text");
                        int columnIndexFromCountry = cursor
                                .getColumnIndex("from_code");
                        int columnIndexFromSpeech = cursor
                                .getColumnIndex("from_speak");
                        int columnIndexToLanguage = cursor
                                .getColumnIndex("to_lang");
                        int columnIndexToText = cursor.getColumnIndex("to_text");
                        int columnIndexToCountry = cursor
                                .getColumnIndex("to_code");
                        int columnIndexToSpeech = cursor
                                .getColumnIndex("to_speak");
                        int columnIndexNativeText = cursor
                                .getColumnIndex("native_text");

                        int type = 1;
                        int count = 1;
                        boolean isAddedFirst = false;

                        FeatureInfo featureInfo = new FeatureInfo("banner1", "banner1");
                        // Newest entries first
                        while (!cursor.isBeforeFirst()) {
                            int id = cursor.getInt(columnIndexId);
                            String fromLang = cursor.getString(columnIndexFromLanguage);
                            String fromText = cursor.getString(columnIndexFromText);
                            String fromCountry = cursor.getString(columnIndexFromCountry);
                            boolean isFromSpeech =
                                    cursor.getInt(columnIndexFromSpeech) == 1;
                            String toLang = cursor.getString(columnIndexToLanguage);
                            String toText = cursor.getString(columnIndexToText);
                            String toCountry = cursor.getString(columnIndexToCountry);
                            // to_speak follows the same rule as from_speak: 1 is true, anything
                            // else is false.
                            boolean isToSpeech =
                                    cursor.getInt(columnIndexToSpeech) == 1;
                            String nativeText = cursor.getString(columnIndexNativeText);
                            // This row is built with the ten-argument FeatureInfo constructor,
                            // which carries both languages and both speech flags.
                            arrayList.add(new FeatureInfo(id, fromLang, fromText, fromCountry,
                                    isFromSpeech, toLang, toText, toCountry, isToSpeech,
                                    nativeText));

                            // Banner placeholder after the first entry, then after every third one
                            if (!canceller.isPremium()) {
                                if (isAddedFirst) {
                                    if (count % 3 == 0) {
                                        type = type == 1 ? 2 : 1;
                                        arrayList.add(featureInfo);
                                    }
                                    count++;
                                } else {
                                    arrayList.add(featureInfo);
                                    isAddedFirst = true;
                                }
                            }
                            cursor.moveToPrevious();
                        }
                    }

                }
            } catch (Exception e) {
                // Failures are logged under their own label, and any rows collected before the
                // failure are still returned.
                FirebaseCrashlytics.getInstance().recordException(
                        new Exception("getTranslationResults Crash-> " + e.getMessage()));
            } finally {
                try {
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return arrayList;
    }

    @Override
    public void onPostExecute(ArrayList<FeatureInfo> arrayList) {
        super.onPostExecute(arrayList);
        try {
            if (listener != null) {
                // arrayList may be null. An exception thrown by the callback is swallowed here.
                listener.onHistoryLoaded(arrayList);
            }
        } catch (Exception ignored) {
        }
    }

    public interface HistoryLoadListener {

        void onHistoryLoaded(ArrayList<FeatureInfo> arrayList);
    }
}
