package app.model;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Resource-backed label that can resolve through any Context or only through a live activity.
 */
public class LocalizedLabel {
    
    public final int labelResId;
    public final int descriptionResId;
    public final String name;
    public final String key;
    public final String value;
    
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
    }
    
    public String resolveLabelFromContext(Context context) {
        // Only checks for null, unlike resolveLabelFromActivity.
        if (context != null) {
            return context.getString(labelResId);
        }
        return "";
    }
    
    public String resolveLabelFromActivity(AppCompatActivity activity) {
        // Returns an empty string when the activity is null, finishing or destroyed.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            return activity.getString(labelResId);
        }
        return "";
    }
}
