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

import common.StringBuilders;
import h.s.i0;
import h.v.a;

import app.model.AppShortcutModel;
import app.utils.ShortcutListTypeToken;

import j.m.b.i_2;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The preference store and the instance are static, so all instances read and write the same
 * store.
 */
public class TranslatePreferences extends i0 {

    public static SharedPreferences preferences;
    public static TranslatePreferences instance;

    public TranslatePreferences(Context context) {
        if (context != null) {
            preferences = a.a(context);
        } else {
            preferences = a.a(MyApp.appContext);
        }
    }

    /**
     * Rebuilds when either static is null; a null context falls back to the application context.
     */
    public static synchronized TranslatePreferences getInstance(Context context) {
        if (instance == null || preferences == null) {
            instance = new TranslatePreferences(context);
        }
        return instance;
    }

    /**
     * True when the key is missing or stored false; false only when stored true.
     */
    public boolean isSubscribed() {
        return !hasKey("app_subscribe_id_key") || !preferences.getBoolean("app_subscribe_id_key", false);
    }

    public void setSubscribed(boolean subscribed) {
        StringBuilders.putBoolean(preferences, "app_subscribe_id_key", subscribed);
    }

    public void setChatFromSpinner(int spinner) {
        StringBuilders.putInt(preferences, "chat_from_spinner_key", spinner);
    }

    public void setChatToSpinner(int spinner) {
        StringBuilders.putInt(preferences, "chat_to_spinner_key", spinner);
    }

    public void setCopyMagicSelection(boolean isSelected) {
        StringBuilders.putBoolean(preferences, "copy_magic_selection_key", isSelected);
    }

    public void setCopyService(boolean isRun) {
        StringBuilders.putBoolean(preferences, "copy_service_key", isRun);
    }

    public void setCopySpinner(int spinner) {
        StringBuilders.putInt(preferences, "copy_spinner_key", spinner);
    }

    public void setDictionaryTranslationSpinner(int spinner) {
        StringBuilders.putInt(preferences, "dictionary_translation_spinner_key", spinner);
    }

    public void setFromCurrencySpinner(int spinner) {
        StringBuilders.putInt(preferences, "from_currency_spinner_key", spinner);
    }

    public void setFromSpinner(int spinner) {
        StringBuilders.putInt(preferences, "from_spinner_key", spinner);
    }

    public void setMagicService(boolean isEnabled) {
        StringBuilders.putBoolean(preferences, "magic_service_key", isEnabled);
    }

    public void setNoteSelectedTab(int tab) {
        StringBuilders.putInt(preferences, "note_selected_tab_key", tab);
    }

    public void setNotepadTranslationSpinner(int spinner) {
        StringBuilders.putInt(preferences, "notepad_translation_spinner_key", spinner);
    }

    public void setThemeColor(int colorValue) {
        StringBuilders.putInt(preferences, "theme_color_key", colorValue);
    }

    public void setToCurrencySpinner(int spinner) {
        StringBuilders.putInt(preferences, "to_currency_spinner_key", spinner);
    }

    public void setToSpinner(int spinner) {
        StringBuilders.putInt(preferences, "to_spinner_key", spinner);
    }

    public void setFreeOcr(boolean freeOcr) {
        StringBuilders.putBoolean(preferences, "free_ocr_key", freeOcr);
    }


    /**
     * A missing key reads as false.
     */
    public boolean isUpdateAppStrictly() {
        return hasKey("update_app_strictly") && preferences.getBoolean("update_app_strictly", false);
    }

    public boolean isFreeOcr() {
        // A missing key reads as false, even though the getBoolean default is true.
        return hasKey("free_ocr_key") && preferences.getBoolean("free_ocr_key", true);
    }


    /**
     * Premium when either the purchase flag or the ads-remove flag is stored true.
     */
    public boolean isPremium() {
        return hasKey("app_purchase_id_key") && preferences.getBoolean("app_purchase_id_key", false) ||
                hasKey("ads_remove_id_key") && preferences.getBoolean("ads_remove_id_key", false);
    }

    /**
     * Returns null when the key is missing, the stored string is empty or the document is empty.
     * Malformed JSON throws JsonSyntaxException, and trailing content throws JsonIOException.
     */
    public List<AppShortcutModel> getShortcuts() {
        List<AppShortcutModel> shortcuts = null;
        if (hasKey("apps_shortcuts_key")) {
            String json = preferences.getString("apps_shortcuts_key", "");
            i_2.e(json, "json");
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                Type type = new ShortcutListTypeToken().b;
                StringReader stringReader = new StringReader(json);
                c.e.e.t.a jsonReader = new c.e.e.t.a(stringReader);
                // b_3 stays true only while reading; the finally block resets it to false.
                jsonReader.b_3 = false;
                jsonReader.b_3 = true;

                boolean isEmpty = true;
                Object fromJson = null;
                try {
                    // If Z() hits end of input, isEmpty is still true, so the EOF is taken as an
                    // empty document rather than an error.
                    jsonReader.Z();
                    isEmpty = false;
                    fromJson = gson.b(new c.e.e.s.a<>(type)).a(jsonReader);
                } catch (EOFException e) {
                    // An empty document yields null; a truncated one is malformed.
                    if (!isEmpty) {
                        throw new JsonSyntaxException(e);
                    }
                } catch (IllegalStateException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                } catch (AssertionError e) {
                    throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
                } finally {
                    jsonReader.b_3 = false;
                }
                // After a successful read, anything other than END_DOCUMENT means extra content,
                // and the whole value is rejected.
                if (fromJson != null) {
                    try {
                        if (jsonReader.Z() != c.e.e.t.b.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e) {
                        throw new JsonSyntaxException(e);
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                }
                // Unchecked cast; the element type comes from the type token.
                shortcuts = (List<AppShortcutModel>) fromJson;
            }
        }
        return shortcuts;
    }

    /**
     * Writes under the same key getShortcuts reads; apply() saves without blocking the caller.
     */
    public void saveShortcuts(List<AppShortcutModel> list) {
        SharedPreferences.Editor edit = preferences.edit();
        i_2.e(list, "list");
        Gson gson = new Gson();
        Class listClass = list.getClass();
        StringWriter writer = new StringWriter();
        try {
            // Serializes with the list's runtime class, not a generic list type.
            gson.e(list, listClass, gson.d(writer));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        String json = writer.toString();
        i_2.d(json, "Gson().toJson(list)");
        edit.putString("apps_shortcuts_key", json);
        edit.apply();
    }

    public int getArchiveSpanCount() {
        return hasKey("archive_span_count_key") ? preferences.getInt("archive_span_count_key", 2) : 2;
    }

    public boolean isCopyMagicSelection() {
        // A missing key reads as true, matching the stored default.
        return !hasKey("copy_magic_selection_key") || preferences.getBoolean("copy_magic_selection_key", true);
    }

    public boolean isCopyService() {
        // No hasKey guard here; a missing key falls back to false.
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
        // Both branches give 21, so a missing key and a present key without a readable value
        // behave alike.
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
        return hasKey("ocr_points_key") ? preferences.getLong("ocr_points_key", 0) : 0;
    }

    public Long getSelectedCategoryId() {
        // Boxed but never null; a missing key yields -1.
        return hasKey("selected_category_id_key") ? preferences.getLong("selected_category_id_key", -1) : -1;
    }

    public boolean isShowMagicDialog() {
        return hasKey("show_magic_dialog_key") && preferences.getBoolean("show_magic_dialog_key", false);
    }

    public int getThemeColor() {
        // The same fallback color is used whether or not the key exists.
        return hasKey("theme_color_key") ? preferences.getInt("theme_color_key", Color.parseColor("#0B3470")) : Color.parseColor("#0B3470");
    }

    public int getToCurrencySpinner() {
        // The to-currency spinner defaults to 1 while the from-currency spinner defaults to 0.
        return hasKey("to_currency_spinner_key") ? preferences.getInt("to_currency_spinner_key", 1) : 1;
    }

    public int getTrashViewSpanCount() {
        return hasKey("trash_view_span_count_key") ? preferences.getInt("trash_view_span_count_key", 2) : 2;
    }

    /**
     * Checks presence for any stored type. The getters use it so a missing key takes their
     * fallback.
     */
    public final boolean hasKey(String key) {
        return preferences.getAll().containsKey(key);
    }
}
