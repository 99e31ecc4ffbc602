package app.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Created per bind for the drag handle of one row.
 */
public final class DragTouchListener2 implements View.OnTouchListener {
    public final ChecklistAdapter2.ItemViewHolder holder;

    public final ChecklistAdapter2 adapter;

    public DragTouchListener2(ChecklistAdapter2 adapter, ChecklistAdapter2.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // hand the holder to the drag listener as soon as the handle is pressed
        if (event.getActionMasked() == 0) {
            adapter.dragListener.onViewRecycled(this.holder);
        }

        return true;
    }
}
