package app.adapter;

import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.R;

/** Shows the hint and delete icon while the row has focus; otherwise hides them and makes the text non-focusable. */
public final class FocusHintListener implements View.OnFocusChangeListener {

    public final ChecklistAdapter2.ItemViewHolder holder;

    public FocusHintListener(ChecklistAdapter2.ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            holder.checkItemText.setHint(R.string.enter_here);
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkItemText.setHint("");
            holder.deleteIcon.setVisibility(View.GONE);
            holder.checkItemText.setFocusableInTouchMode(false);
            holder.checkItemText.setFocusable(false);
        }
    }
}
