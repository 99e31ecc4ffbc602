/*
 * Pairs a label resource id and an icon resource id with a name, and resolves the label to text
 * from either a Context or an activity.
 */
package app.model;

import androidx.appcompat.app.AppCompatActivity;

public class StringResourceLabel {
    
    public final int labelResId;
    public final int iconResId;
    public final String name;
    
    public StringResourceLabel(int labelResId, int iconResId, String name) {
        this.labelResId = labelResId;
        this.iconResId = iconResId;
        this.name = name;
    }
    
    public String resolveLabelFromContext(android.content.Context context) {
        // Only checks for null, unlike resolveLabel.
        if (context != null) {
            return context.getString(labelResId);
        }
        return "";
    }
    
    public String resolveLabel(AppCompatActivity context) {
        // Returns "" when the activity is null, finishing or destroyed, so this method reads no
        // resources for a closing screen.
        if (context != null && !context.isFinishing() && !context.isDestroyed()) {
            return context.getString(labelResId);
        }
        return "";
    }
}
