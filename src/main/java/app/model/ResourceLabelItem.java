/*
 * Holds a list row's title, subtitle and icon resource ids along with three strings; only
 * titleResId is turned into text here.
 */
package app.model;

import androidx.appcompat.app.AppCompatActivity;

public class ResourceLabelItem {
    
    public final int titleResId;
    public final int subtitleResId;
    public final int iconResId;
    public final String name;
    public final String key;
    public final String value;
    
    public ResourceLabelItem(
        int titleResId, 
        int subtitleResId, 
        int iconResId, 
        String name, 
        String key, 
        String value
    ) {
        this.titleResId = titleResId;
        this.subtitleResId = subtitleResId;
        this.iconResId = iconResId;
        this.name = name;
        this.key = key;
        this.value = value;
    }
    
    public String resolveLabel(AppCompatActivity context) {
        // Skips the resource lookup and returns "" when the activity is null, finishing or
        // destroyed.
        if (context != null && !context.isFinishing() && !context.isDestroyed()) {
            return context.getString(titleResId);
        }
        return "";
    }
}
