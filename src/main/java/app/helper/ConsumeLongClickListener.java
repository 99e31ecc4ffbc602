/*
 * Long-click listener that always returns true, consuming every long press without acting on it.
 */
package app.helper;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    public final boolean onLongClick(View it) {
        return true;
    }
}
