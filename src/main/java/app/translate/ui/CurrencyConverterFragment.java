/*
 * Converts a typed amount between two currencies picked with spinners or through
 * ActivityCurrencySearchable, querying a TranslateTask for the pair and multiplying each amount by
 * exchangeRate. The view is inflated once and kept in rootView. onViewCreated binds the fields,
 * action buttons, spinner listeners and a shared adapter, then restores the saved currency
 * positions from preferences. convert resets exchangeRate to the -1 sentinel and starts a task
 * whose AmountCallback carries the amount. CurrencyTextWatcher calls updateResult on each edit,
 * and updateResult does nothing while the rate is -1. A colour from the activity-scoped
 * CollectionColorViewModel is observed with SelectionObserver, and applyTint recolours text,
 * ripples, backgrounds, the progress bar and the cursor.
 */
package app.translate.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.LanguageSpinnerAdapter;
import app.anim.ScaleGroup;
import app.anim.ScaleTouchAnimator;
import app.helper.AppUtils;
import app.helpers.KeyboardHelper;
import app.helpers.NetworkHelper;
import app.model.StringResourceLabel;
import app.task.TaskStatus;
import app.task.TranslateTask;
import app.viewmodel2.CollectionColorViewModel;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCurrencySearchable;

import java.net.URLEncoder;
import java.text.DecimalFormat;

public class CurrencyConverterFragment extends BaseFragment implements View.OnClickListener {
    public View rootView;
    /**
     * Task for the current rate request; each convert call replaces it, and cancelConversion
     * cancels it.
     */
    public TranslateTask conversionTask;

    public AppCompatEditText amountEditText;

    public Spinner fromSpinner;
    public Spinner toSpinner;
    public AppCompatTextView resultText;
    public RelativeLayout convertButton;
    public ProgressBar progressBar;
    /**
     * -1 means no rate is known; convert sets it back to -1 before every request.
     */
    public double exchangeRate = -1;
    /**
     * Built in onViewCreated with the pattern "#.####", which prints at most four fraction digits
     * and drops trailing zeros, so 3.0 shows as "3" and 1.0/3 as "0.3333".
     */
    public DecimalFormat decimalFormat;

    /**
     * Parses the localized amount and shows it times the rate; with exchangeRate 1.5, input "2"
     * gives 3.0, shown as "3". It relies on decimalFormat and resultText, which onViewCreated
     * sets.
     */
    public final void updateResult(String cleanString) {
        if (exchangeRate == -1)
            return;
        double value = AppUtils.parseLocalizedNumber(cleanString);
        double result = value * exchangeRate;
        String resultString = decimalFormat.format(result);
        resultText.setText(resultString);
    }

    /**
     * Does nothing when no task exists yet. Otherwise it nulls the listener so the old task no
     * longer holds the AmountCallback that refers to this fragment, and cancels with interruption
     * only while the status is RUNNING.
     */
    public final void cancelConversion() {
        if (conversionTask != null) {
            conversionTask.listener = null;
            if (conversionTask.getStatus() == TaskStatus.RUNNING) {
                conversionTask.cancel(true);
            }
        }
    }

    /**
     * The amount is not part of the query; it travels inside the AmountCallback. Without a
     * connection, only the connection_faild message is shown, and the rate stays reset. Any
     * exception, including an unsupported charset from URLEncoder, shows try_again instead.
     */
    public final void convert(String amount, String from, String to) {
        try {
            // Reset first, so typing during the request or after a failure does not multiply by
            // the previous pair's rate.
            exchangeRate = -1;

            if (NetworkHelper.getInstance(activity).isInternetConnected(activity)) {
                KeyboardHelper.getInstance(activity).hideKeyboard(activity, amountEditText);
                convertButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // The previous task is cancelled before the field is replaced, so only the newest
                // request keeps a callback into this fragment.
                cancelConversion();
                conversionTask = new TranslateTask();
                conversionTask.listener = new AmountCallback(this, amount);
                if (conversionTask.getStatus() == TaskStatus.RUNNING) {
                    conversionTask.cancel(true);
                }
                // Each currency is URL-encoded separately and joined with "+to+"; for example,
                // "USD" and "EUR" give "USD+to+EUR".
                String url = URLEncoder.encode(from, AppUtils.charsetName) + "+to+" + URLEncoder.encode(to, AppUtils.charsetName);
                conversionTask.execute(url);

            } else {
                AppUtils.showMessageRes(activity, R.string.connection_faild);
            }
        } catch (Exception e) {
            AppUtils.showMessageRes(activity, R.string.try_again);
        }
    }

    /**
     * Returns early until onCreateView has inflated rootView. The colour is stored in
     * languageIndex, which onViewCreated passes back here so a recreated view gets the same tint.
     * Each of the three text views has its own try, so one failure does not stop the others.
     */
    public final void applyTint(int tintColor) {
        if (rootView == null) {
            return;
        }
        languageIndex = tintColor;
        TextView tvCopyTo = rootView.findViewById(R.id.tvCopyTo);
        try {
            tvCopyTo.setTextColor(tintColor);
        } catch (Exception ignored) {
        }

        TextView tvShare = rootView.findViewById(R.id.tvShare);
        try {
            tvShare.setTextColor(tintColor);
        } catch (Exception ignored) {
        }

        TextView tvClear = rootView.findViewById(R.id.tvClear);
        try {
            tvClear.setTextColor(tintColor);
        } catch (Exception ignored) {
        }

        ProgressBar ocrPro = rootView.findViewById(R.id.currencyPro);
        Drawable drawable = ocrPro.getIndeterminateDrawable();
        AppUtils.tintDrawable(drawable, tintColor);

        AppUtils.setRippleColor(rootView.findViewById(R.id.btnCopyTo), tintColor);
        AppUtils.setRippleColor(rootView.findViewById(R.id.btnShare), tintColor);
        AppUtils.setRippleColor(rootView.findViewById(R.id.btnClear), tintColor);
        AppUtils.setRippleColor(rootView.findViewById(R.id.btnSwap), tintColor);

        AppUtils.tintDrawable(rootView.findViewById(R.id.copyToBg).getBackground(), tintColor);
        AppUtils.tintDrawable(rootView.findViewById(R.id.shareBg).getBackground(), tintColor);
        AppUtils.tintDrawable(rootView.findViewById(R.id.clearBg).getBackground(), tintColor);
        AppUtils.tintDrawable(rootView.findViewById(R.id.swapBg).getBackground(), tintColor);
        AppUtils.tintDrawable(rootView.findViewById(R.id.fromSpBg).getBackground(), tintColor);
        AppUtils.tintDrawable(rootView.findViewById(R.id.toSpBg).getBackground(), tintColor);
        AppUtils.tintDrawable(rootView.findViewById(R.id.btnConvert).getBackground(), tintColor);

        AppCompatEditText fromEditText = rootView.findViewById(R.id.fromEditText);
        AppUtils.tintAppCompatCursor(fromEditText, tintColor);
    }

    /**
     * This screen supplies no ad container.
     */
    @Override
    public FrameLayout getAdContainer() {
        return null;
    }

    /**
     * Inflates only on the first call and reuses rootView afterwards, so widget contents survive
     * view recreation. The colour observer is bound to the view lifecycle, so each new view
     * registers one, and it is removed when that view is destroyed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_currency_converter, container, false);
        }

        // Scoped to the activity, so fragments in the same activity share one colour value.
        CollectionColorViewModel viewModel = new ViewModelProvider(getActivity()).get(CollectionColorViewModel.class);
        viewModel.collectionColor.observe(getViewLifecycleOwner(), new SelectionObserver(this));

        return rootView;
    }

    /**
     * Both launchers are registered during field initialisation, while the fragment is being
     * constructed, which is before it is created, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> fromPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResetAndSelectResultCallback(this));
    public final ActivityResultLauncher<Intent> toPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResetAndConvertResultCallback(this));

    /**
     * One-shot flag: the next onItemSelected on either spinner clears it and skips the
     * same-currency adjustment, but the position is still saved.
     */
    public boolean suppressSelection = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any pending rate request together with the fragment.
        cancelConversion();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplied on every resume: when isSubscribed is true the amount field is disabled and
        // unfocusable, and otherwise it is enabled, so a change made while paused takes effect on
        // return.
        try {
            if (preferences.isSubscribed()) {
                amountEditText.setEnabled(false);
                amountEditText.setFocusable(false);
                amountEditText.setFocusableInTouchMode(false);
            } else {
                amountEditText.setEnabled(true);
                amountEditText.setFocusable(true);
                amountEditText.setFocusableInTouchMode(true);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View view) {
        KeyboardHelper.getInstance(activity).hideKeyboard(activity, amountEditText);

        // When isSubscribed is true, checkSubscriptionAndOpen handles the tap and no picker opens.
        if (preferences.isSubscribed()) {
            AppUtils.checkSubscriptionAndOpen(activity);
            return;
        }

        Intent intent;
        // Only the two spinner labels use this listener; both launch ActivityCurrencySearchable,
        // but through launchers with different result callbacks.
        switch (view.getId()) {
            case R.id.tvFromSpinner:
                intent = new Intent(activity, ActivityCurrencySearchable.class);
                fromPicker.launch(intent);
                break;
            case R.id.tvToSpinner:
                intent = new Intent(activity, ActivityCurrencySearchable.class);
                toPicker.launch(intent);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Reapplies the stored colour; applyTint only needs rootView, so it can run before the
        // fields below are bound.
        applyTint(languageIndex);
        // Must exist before the text watcher is attached, because updateResult formats with it.
        decimalFormat = new DecimalFormat("#.####");
        amountEditText = rootView.findViewById(R.id.fromEditText);
        convertButton = rootView.findViewById(R.id.btnConvert);

        fromSpinner = rootView.findViewById(R.id.fromSpinner);
        toSpinner = rootView.findViewById(R.id.toSpinner);

        AppUtils.tintDrawableWhite(activity, fromSpinner.getBackground());
        AppUtils.tintDrawableWhite(activity, toSpinner.getBackground());

        rootView.findViewById(R.id.tvToSpinner).setOnClickListener(this);
        rootView.findViewById(R.id.tvFromSpinner).setOnClickListener(this);

        resultText = rootView.findViewById(R.id.toEditText);
        progressBar = rootView.findViewById(R.id.currencyPro);

        // The five action buttons share a press and release scale animation, and their clicks go
        // through the group to MainClickListener rather than onClick.
        View[] views = new View[]{
                rootView.findViewById(R.id.btnCopyTo),
                rootView.findViewById(R.id.btnConvert),
                rootView.findViewById(R.id.btnSwap),
                rootView.findViewById(R.id.btnClear),
                rootView.findViewById(R.id.btnShare)
        };

        ScaleGroup group = new ScaleGroup(views);
        group.setScale(1, 10);
        group.setPressDuration(20);
        group.setReleaseDuration(60);
        group.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
        group.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);

        group.setOnClickListener(new MainClickListener(this));
        AppUtils.disableSelectionActionsCompat(amountEditText);
        try {
            amountEditText.addTextChangedListener(new CurrencyTextWatcher(this));
        } catch (Exception ignored) {
        }

        fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // If the new from position equals the saved to position, the to spinner moves to a
                // neighbour: with 10 currencies, picking 9 while to is 9 moves it to 8, and
                // picking 3 while to is 3 moves it to 4.
                if (suppressSelection) {
                    suppressSelection = false;
                } else if (position == preferences.getToCurrencySpinner()) {
                    // Keep the other spinner from showing the same currency
                    if (position == (appHelper.getCurrencies().size() - 1)) {
                        toSpinner.setSelection(position - 1);
                    } else {
                        toSpinner.setSelection(position + 1);
                    }
                }
                // Saved after any adjustment. The hint shows the chosen currency's label, so every
                // currency entry must be a StringResourceLabel for the cast.
                preferences.setFromCurrencySpinner(position);
                amountEditText.setHint(((StringResourceLabel) appHelper.getCurrencies().get(position)).resolveLabel(activity));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Mirrors the from listener, with the roles of the two spinners and their saved
                // positions swapped.
                if (suppressSelection) {
                    suppressSelection = false;
                } else if (position == preferences.getFromCurrencySpinner()) {
                    if (position == (appHelper.getCurrencies().size() - 1)) {
                        fromSpinner.setSelection(position - 1);
                    } else {
                        fromSpinner.setSelection(position + 1);
                    }
                }
                preferences.setToCurrencySpinner(position);
                resultText.setHint(((StringResourceLabel) appHelper.getCurrencies().get(position)).resolveLabel(activity));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Listeners are attached before the adapters, so the saved positions restored below pass
        // through them, which also sets both hints.
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        LanguageSpinnerAdapter lsa = new LanguageSpinnerAdapter(layoutInflater, appHelper.getCurrencies());

        // One adapter serves both spinners, so a position means the same currency in each.
        fromSpinner.setAdapter(lsa);

        fromSpinner.setSelection(preferences.getFromCurrencySpinner());

        toSpinner.setAdapter(lsa);

        toSpinner.setSelection(preferences.getToCurrencySpinner());

    }

}
