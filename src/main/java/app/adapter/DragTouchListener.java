/*
 * Passes a category row to the adapter's drag listener as soon as its drag handle is pressed.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DragTouchListener implements View.OnTouchListener {
    public final CategoryAdapter.CategoryViewHolder viewHolder;
    public final CategoryAdapter adapter;

   public DragTouchListener(CategoryAdapter adapter,CategoryAdapter.CategoryViewHolder viewHolder) {
        this.adapter=adapter;
        this.viewHolder=viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullExpressionValue(event, "event");
        // Pressing the drag handle hands the row over to the drag listener
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Fires once per gesture, on the down event only.
            adapter.dragListener.onViewRecycled(viewHolder);
        }
        // Returns true so the handle consumes the whole touch stream and later move and up events
        // also come here.
        return true;
    }
}
