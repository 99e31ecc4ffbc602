/*
 * Finds the positions of a source value (strings[0]) and a target value (strings[1]) in a list of
 * labels. It then selects them on the to and from spinners of a DicHistoryTranslatorCallback's
 * activity and dismisses that activity's progress dialog.
 */
package app.task;

import app.model.LocalizedLabel;
import app.ui.listeners.DicHistoryTranslatorCallback;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectTask extends BaseAsyncTask<String, Void, Void> {
    public final List<LocalizedLabel> items;
    /**
     * These defaults stay when a value is not found, so an unmatched source selects item 0 and an
     * unmatched target selects item 1.
     */
    public int fromPosition = 0, toPosition = 1;

    public interface SelectListener {
    }

    public SelectListener listener;

    public LanguageSelectTask(List<LocalizedLabel> items) {
        // Copies the list, so later changes to the caller's list do not affect the lookup.
        this.items = new ArrayList<>(items);
    }

    @Override
    public Void doInBackground(String... strings) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                LocalizedLabel item = items.get(i);
                // There is no break, so with duplicate values the last match wins; for example,
                // "en" at positions 2 and 5 gives 5.
                if (item.value.equals(strings[0])) {
                    fromPosition = i;
                }
                if (item.value.equals(strings[1])) {
                    toPosition = i;
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        try {
            if (this.listener != null) {
                if (listener instanceof DicHistoryTranslatorCallback) {
                    DicHistoryTranslatorCallback tempListener= (DicHistoryTranslatorCallback) listener;
                    // The progress dialog is dismissed only after both spinners are set;
                    // exceptions are swallowed, and the dialog stays open if a setSelection call
                    // throws.
                    tempListener.activity.toSpinner.setSelection(toPosition);
                    tempListener.activity.fromSpinner.setSelection(fromPosition);
                    tempListener.activity.progressDialog.dismiss();
                }
            }
        } catch (Exception ignored) {
        }
    }
}
