/*
 * Keeps the app's settings in the default SharedPreferences: spinner positions, span counts,
 * service toggles, purchase flags, a theme color and a JSON list of app shortcuts. The store lives
 * in the static preferences field, which the constructor sets and getInstance reaches. Setters
 * write with apply. Most getters call hasKey first and fall back to a fixed default, which is the
 * same default they pass to the SharedPreferences getter. Shortcuts go through Gson: saveShortcuts
 * writes them and getShortcuts reads them back with a strict check for trailing content.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.soltafen.all.languages.translator.free.voice.translation.MyApp;

import android.preference.PreferenceManager;
import androidx.lifecycle.ViewModel;

import app.helper.AppShortcutListToken;
import app.model.AppShortcutModel;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.List;

public class TranslatePreferences extends ViewModel {

    /**
     * Static and shared by every instance, so each constructor call replaces it and the most
     * recent context's default preferences win.
     */
    public static SharedPreferences preferences;
    public static TranslatePreferences instance;

    public TranslatePreferences(Context context) {
        // With a null context this falls back to the application-wide context, so a store is
        // always obtained.
        if (context != null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            preferences = PreferenceManager.getDefaultSharedPreferences(MyApp.appContext);
        }
    }

    public static synchronized TranslatePreferences getInstance(Context context) {
        // Checking preferences as well means a null store is rebuilt on the next call even when an
        // instance already exists.
        if (instance == null || preferences == null) {
            instance = new TranslatePreferences(context);
        }
        return instance;
    }

    public boolean isSubscribed() {
        return !hasKey("app_subscribe_id_key") || !preferences.getBoolean("app_subscribe_id_key", false);
    }

    public void setSubscribed(boolean subscribed) {
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        preferences.edit().putBoolean("app_subscribe_id_key", subscribed).apply();
    }

    public void setChatFromSpinner(int spinner) {
        preferences.edit().putInt("chat_from_spinner_key", spinner).apply();
    }

    public void setChatToSpinner(int spinner) {
        preferences.edit().putInt("chat_to_spinner_key", spinner).apply();
    }

    public void setCopyMagicSelection(boolean isSelected) {
        preferences.edit().putBoolean("copy_magic_selection_key", isSelected).apply();
    }

    public void setCopyService(boolean isRun) {
        preferences.edit().putBoolean("copy_service_key", isRun).apply();
    }

    public void setCopySpinner(int spinner) {
        preferences.edit().putInt("copy_spinner_key", spinner).apply();
    }

    public void setDictionaryTranslationSpinner(int spinner) {
        preferences.edit().putInt("dictionary_translation_spinner_key", spinner).apply();
    }

    public void setFromCurrencySpinner(int spinner) {
        preferences.edit().putInt("from_currency_spinner_key", spinner).apply();
    }

    public void setFromSpinner(int spinner) {
        preferences.edit().putInt("from_spinner_key", spinner).apply();
    }

    public void setMagicService(boolean isEnabled) {
        preferences.edit().putBoolean("magic_service_key", isEnabled).apply();
    }

    public void setNoteSelectedTab(int tab) {
        preferences.edit().putInt("note_selected_tab_key", tab).apply();
    }

    public void setNotepadTranslationSpinner(int spinner) {
        preferences.edit().putInt("notepad_translation_spinner_key", spinner).apply();
    }

    public void setThemeColor(int colorValue) {
        preferences.edit().putInt("theme_color_key", colorValue).apply();
    }

    public void setToCurrencySpinner(int spinner) {
        preferences.edit().putInt("to_currency_spinner_key", spinner).apply();
    }

    public void setToSpinner(int spinner) {
        preferences.edit().putInt("to_spinner_key", spinner).apply();
    }

    /**
     * The two purchase flags isPremium reads.
     */
    public void setAdRemovePurchased(boolean purchased) {
        preferences.edit().putBoolean("ads_remove_id_key", purchased).apply();
    }

    public void setAppModulePurchased(boolean purchased) {
        preferences.edit().putBoolean("app_purchase_id_key", purchased).apply();
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * Setters for the values the getters below read, under the same keys.
     */
    public void setArchiveSpanCount(int spanCount) {
        preferences.edit().putInt("archive_span_count_key", spanCount).apply();
    }

    public void setTrashViewSpanCount(int spanCount) {
        preferences.edit().putInt("trash_view_span_count_key", spanCount).apply();
    }

    public void setNoteChecklistViewSpanCount(int spanCount) {
        preferences.edit().putInt("note_checklist_view_span_count_key", spanCount).apply();
    }

    public void setSelectedCategoryId(Long categoryId) {
        // categoryId is unboxed for putLong, so it must not be null.
        preferences.edit().putLong("selected_category_id_key", categoryId).apply();
    }

    public void setFreeOcr(boolean freeOcr) {
        preferences.edit().putBoolean("free_ocr_key", freeOcr).apply();
    }


    public boolean isUpdateAppStrictly() {
        // Gives false both when the key is missing and when it is stored as false.
        return hasKey("update_app_strictly") && preferences.getBoolean("update_app_strictly", false);
    }

    public boolean isFreeOcr() {
        // Unlike most getters there is no hasKey check here, so a missing key gives the default
        // true.
        return preferences.getBoolean("free_ocr_key", true);
    }


    public boolean isPremium() {
        // True when either purchase flag is stored as true. && binds tighter than ||, so each
        // hasKey guards only its own flag.
        return hasKey("app_purchase_id_key") && preferences.getBoolean("app_purchase_id_key", false) ||
                hasKey("ads_remove_id_key") && preferences.getBoolean("ads_remove_id_key", false);
    }

    /**
     * Returns null when the key is missing, the stored string is empty, or the JSON is empty or
     * the literal null. Otherwise it returns the parsed list.
     */
    public List<AppShortcutModel> getShortcuts() {
        List<AppShortcutModel> shortcuts = null;
        if (hasKey("apps_shortcuts_key")) {
            String json = preferences.getString("apps_shortcuts_key", "");
            Intrinsics.checkNotNullParameter(json, "json");
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                // Gson picks the adapter that builds the result from this type.
                Type type = new AppShortcutListToken().getType();
                StringReader stringReader = new StringReader(json);
                JsonReader jsonReader = new JsonReader(stringReader);
                // lenient stays true only while reading; the finally block resets it to false.
                jsonReader.setLenient(false);
                jsonReader.setLenient(true);

                boolean isEmpty = true;
                Object fromJson = null;
                try {
                    // If peek() hits end of input, isEmpty is still true, so the EOF is taken as an
                    // empty document rather than an error.
                    jsonReader.peek();
                    isEmpty = false;
                    // The adapter reads one top-level value. A JSON null yields null, which skips
                    // the trailing-content check below.
                    fromJson = gson.getAdapter(TypeToken.get(type)).read(jsonReader);
                } catch (EOFException e) {
                    // An empty document yields null; a truncated one is malformed.
                    if (!isEmpty) {
                        throw new JsonSyntaxException(e);
                    }
                } catch (IllegalStateException e) {
                    // The adapters throw IllegalStateException on a token of the wrong kind, such
                    // as an object where an array is expected, and callers see it as a
                    // JsonSyntaxException.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                } catch (AssertionError e) {
                    // Rethrown with a fixed prefix on the message, and the original error is kept
                    // as the cause.
                    throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
                } finally {
                    // Runs on every path, so the trailing check below peeks in strict mode.
                    jsonReader.setLenient(false);
                }
                if (fromJson != null) {
                    try {
                        // After one full value the reader must be at END_DOCUMENT. For input like
                        // "[] []", a strict peek rejects the second value with
                        // MalformedJsonException, which is rethrown as JsonSyntaxException.
                        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e) {
                        throw new JsonSyntaxException(e);
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                }
                // Cast to the list type that the adapter was built for.
                shortcuts = (List<AppShortcutModel>) fromJson;
            }
        }
        return shortcuts;
    }

    public void saveShortcuts(List<AppShortcutModel> list) {
        // The editor is taken before the null check on list, so a null list throws before anything
        // is staged.
        SharedPreferences.Editor edit = preferences.edit();
        Intrinsics.checkNotNullParameter(list, "list");
        Gson gson = new Gson();
        Class listClass = list.getClass();
        StringWriter writer = new StringWriter();
        try {
            // Any IOException from the in-memory writer is wrapped as an unchecked
            // JsonIOException.
            gson.toJson(list, listClass, gson.newJsonWriter(writer));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        String json = writer.toString();
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(list)");
        // getShortcuts reads this same key, and the new string replaces any earlier list as a
        // whole.
        edit.putString("apps_shortcuts_key", json);
        edit.apply();
    }

    public int getArchiveSpanCount() {
        // For example, a missing key gives 2 and a stored 4 gives 4.
        return hasKey("archive_span_count_key") ? preferences.getInt("archive_span_count_key", 2) : 2;
    }

    public boolean isCopyMagicSelection() {
        // The || short-circuits on a missing key, giving true without reading the store.
        return !hasKey("copy_magic_selection_key") || preferences.getBoolean("copy_magic_selection_key", true);
    }

    public boolean isCopyService() {
        // There is no hasKey check; getBoolean's default of false covers a missing key.
        return preferences.getBoolean("copy_service_key", false);
    }

    public int getCopySpinner() {
        return hasKey("copy_spinner_key") ? preferences.getInt("copy_spinner_key", 0) : 0;
    }

    public boolean isDictionaryRadioSelection() {
        return !hasKey("dictionary_radio_selection_key") || preferences.getBoolean("dictionary_radio_selection_key", true);
    }

    public int getDictionarySpinner() {
        return hasKey("dictionary_spinner_key") ? preferences.getInt("dictionary_spinner_key", 3) : 3;
    }

    public int getDictionaryTranslationSpinner() {
        // A missing key gives 21. Otherwise the stored position is returned.
        return hasKey("dictionary_translation_spinner_key") ? preferences.getInt("dictionary_translation_spinner_key", 21) : 21;
    }

    public int getFromCurrencySpinner() {
        return hasKey("from_currency_spinner_key") ? preferences.getInt("from_currency_spinner_key", 0) : 0;
    }

    public boolean isMagicService() {
        return preferences.getBoolean("magic_service_key", false);
    }

    public int getMagicSpinner() {
        return hasKey("magic_spinner_key") ? preferences.getInt("magic_spinner_key", 0) : 0;
    }

    public int getNoteChecklistViewSpanCount() {
        return hasKey("note_checklist_view_span_count_key") ? preferences.getInt("note_checklist_view_span_count_key", 2) : 2;
    }

    public int getNoteSelectedTab() {
        return hasKey("note_selected_tab_key") ? preferences.getInt("note_selected_tab_key", 0) : 0;
    }

    public boolean isNotepadRadioSelection() {
        return !hasKey("notepad_radio_selection_key") || preferences.getBoolean("notepad_radio_selection_key", true);
    }

    public int getNotepadTranslationSpinner() {
        return hasKey("notepad_translation_spinner_key") ? preferences.getInt("notepad_translation_spinner_key", 21) : 21;
    }

    public long getOcrPoints() {
        // Read with getLong, so the value must have been stored as a long. An int under this key
        // makes getLong throw ClassCastException.
        return hasKey("ocr_points_key") ? preferences.getLong("ocr_points_key", 0) : 0;
    }

    public Long getSelectedCategoryId() {
        // The -1 is boxed into the Long return type, so a missing key gives -1 and never null.
        return hasKey("selected_category_id_key") ? preferences.getLong("selected_category_id_key", -1) : -1;
    }

    public boolean isShowMagicDialog() {
        return hasKey("show_magic_dialog_key") && preferences.getBoolean("show_magic_dialog_key", false);
    }

    public int getThemeColor() {
        // Color.parseColor turns the #RRGGBB string into an opaque ARGB int, and it is computed in
        // both branches.
        return hasKey("theme_color_key") ? preferences.getInt("theme_color_key", Color.parseColor("#0B3470")) : Color.parseColor("#0B3470");
    }

    public int getToCurrencySpinner() {
        return hasKey("to_currency_spinner_key") ? preferences.getInt("to_currency_spinner_key", 1) : 1;
    }

    public int getTrashViewSpanCount() {
        return hasKey("trash_view_span_count_key") ? preferences.getInt("trash_view_span_count_key", 2) : 2;
    }

    public final boolean hasKey(String key) {
        // True for a key holding any value type. The getters use it so that a missing key returns
        // their fixed default.
        return preferences.getAll().containsKey(key);
    }
}
