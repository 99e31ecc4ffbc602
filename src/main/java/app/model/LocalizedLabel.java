/*
 * Holds a language entry made of two resource ids and three strings. The constructor sets the
 * alias fields code, speakCode, ttsLocale and flagRes from value, name and descriptionResId.
 * Helper methods turn labelResId into text.
 */
package app.model;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public class LocalizedLabel {
    
    public final int labelResId;
    public final int descriptionResId;
    public final String name;
    public final String key;
    public final String value;
    /** The translation code (same value as value). */
    public final String code;
    /** The text-to-speech code; "" when the language cannot be spoken (same value as name). */
    public final String speakCode;
    /**
     * Same value as name and speakCode.
     */
    public final String ttsLocale;
    /** The flag drawable (same value as descriptionResId). */
    public final int flagRes;
    
    public LocalizedLabel(
        int labelResId, 
        int descriptionResId, 
        String name, 
        String key, 
        String value
    ) {
        this.labelResId = labelResId;
        this.descriptionResId = descriptionResId;
        this.name = name;
        this.key = key;
        this.value = value;
        this.code = value;
        this.speakCode = name;
        this.ttsLocale = name;
        this.flagRes = descriptionResId;
    }
    
    public String resolveLabelFromContext(Context context) {
        // Checks only for null, so any Context works here, and a null context gives "".
        if (context != null) {
            return context.getString(labelResId);
        }
        return "";
    }
    
    public String getName(AppCompatActivity activity) {
        // Same result as resolveLabelFromActivity.
        return resolveLabelFromActivity(activity);
    }
    
    public String resolveLabelFromActivity(AppCompatActivity activity) {
        // Returns "" instead of reading resources when the activity is null, finishing or
        // destroyed.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            return activity.getString(labelResId);
        }
        return "";
    }
}
