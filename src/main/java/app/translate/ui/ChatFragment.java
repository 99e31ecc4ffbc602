/*
 * Runs a two-sided conversation translator: each side has a language spinner, a mic button and a
 * progress bar, and each finished translation is written to TranslatorDb and appended as a chat
 * bubble in a RecyclerView. translate() checks the network, swaps the chosen side's mic for its
 * progress bar, and then picks one of three paths: a TextChunkTask for long text, the fragment's
 * translation.requestPairAsync, or a SingleTranslationTask. onTranslateWithSpeech receives a
 * finished translation, restores that side's mic and records the result. Language picks come back
 * from ActivitySearchable through the spinner launchers and are stored in preferences, and colors
 * follow an activity-scoped CollectionColorViewModel.
 */
package app.translate.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivitySearchable;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TextSpinnerAdapter;
import app.anim.ScaleGroup;
import app.anim.ScaleTouchAnimator;
import app.camera.callbacks.RefreshListener;
import app.db.translator.TranslatorDb;
import app.helper.AppUtils;
import app.helpers.NetworkHelper;
import app.helpers.TranslatePreferences;
import app.model.FeatureInfo;
import app.model.LocalizedLabel;
import app.task.SingleTranslationTask;
import app.task.TextChunkTask;
import app.viewmodel2.CollectionColorViewModel;

public class ChatFragment extends TranslateBaseFragment implements View.OnClickListener, RefreshListener {
    /**
     * Assigned in onViewCreated and null before that, which is why onTranslateWithSpeech checks it
     * before inserting.
     */
    public TranslatorDb translationManager;
    public RecyclerView chatList;
    public Spinner fromSpinner;
    public Spinner toSpinner;
    /**
     * Backs ChatAdapter. It is recreated empty on every onViewCreated, so bubbles are lost when
     * the view is rebuilt even though rootView is reused.
     */
    public List<FeatureInfo> messages;
    public ChatAdapter adapter;
    /**
     * Each side's progress bar and mic layout trade visibility: translate() hides the mic and
     * shows progress, and onTranslateWithSpeech reverses this for the side named by isTarget.
     */
    public ProgressBar fromProgress;
    public ProgressBar toProgress;
    public RelativeLayout fromMicLayout;
    public RelativeLayout toMicLayout;
    /**
     * These launchers are registered as field initializers, so registration happens while the
     * fragment is being constructed, before it reaches the created state, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> toSpinnerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ToSpinnerResultCallback(this));
    public final ActivityResultLauncher<Intent> fromSpinnerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FromSpinnerResultCallback(this));
    public final ActivityResultLauncher<Intent> fromMicLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TranslateSpeechCallback(this));
    public final ActivityResultLauncher<Intent> toMicLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TranslateSpeechCallback2(this));
    /**
     * Inflated once and kept across onCreateView calls, so ids looked up here keep pointing at the
     * same views after the fragment's view is recreated.
     */
    public View rootView;

    /**
     * This screen has no ad container, so it returns null.
     */
    @Override
    public FrameLayout getAdContainer() {
        return null;
    }

    @Override
    public void onTranslateWithSpeech(String translatedText, String pronunciation, String source, LocalizedLabel fromLabel, LocalizedLabel toLabel, boolean isTarget) {
        if (isTarget) {
            toProgress.setVisibility(View.GONE);
            toMicLayout.setVisibility(View.VISIBLE);
        } else {
            fromProgress.setVisibility(View.GONE);
            fromMicLayout.setVisibility(View.VISIBLE);
        }

        boolean translateFailed = translatedText.equals("");
        if (translateFailed) {
            AppUtils.showMessageRes(activity, R.string.check_internet_or_time);
            return;
        }

        // A label with an empty ttsLocale maps to flag 0 in the database and false in the
        // FeatureInfo, and a non-empty one maps to 1 and true. For example, a target label with
        // ttsLocale "" stores 0 and skips the translateText call at the end.
        boolean isNonRTL = toLabel.ttsLocale.equals("");
        boolean fromLeft = fromLabel.ttsLocale.equals("");

        // A failed database insert is swallowed, so the bubble is still shown.
        try {
            if (translationManager != null) {
                translationManager.insertTranslationResult(fromLabel.getName(activity), source, fromLabel.code, fromLeft ? 0 : 1, toLabel.getName(activity), translatedText, toLabel.code, isNonRTL ? 0 : 1, pronunciation);
            }
        } catch (Exception ignored) {
        }

        // adapter exists only after onViewCreated. The first result hides the tvMessage
        // placeholder.
        if (adapter != null) {
            View messageView = rootView.findViewById(R.id.tvMessage);
            messageView.setVisibility(View.GONE);
            messages.add(new FeatureInfo(fromLabel.getName(activity), source, fromLabel.code, !fromLeft, toLabel.getName(activity), translatedText, toLabel.code, !isNonRTL, pronunciation, fromLabel.flagRes, toLabel.flagRes, isTarget));
            // Only the new last index is notified and scrolled to. With two bubbles already shown,
            // the third is added, so size 3 gives index 2 for both calls.
            adapter.notifyItemInserted(messages.size() - 1);
            chatList.scrollToPosition(messages.size() - 1);
        }

        if (!isNonRTL) {
            translateText(translatedText, toLabel.code);
        }
    }

    /**
     * When offline, this shows a message and returns before any visibility change, so the mic
     * stays usable.
     */
    public final void translate(String text, LocalizedLabel fromLabel, LocalizedLabel toLabel, boolean isTarget) {
        int[][] checkedStates = AppUtils.checkedStates;
        boolean isNetworkFine = NetworkHelper.getInstance(activity).isInternetConnected(activity);
        if (!isNetworkFine) {
            AppUtils.showMessageRes(activity, R.string.connection_faild);
            return;
        }

        if (isTarget) {
            toMicLayout.setVisibility(View.GONE);
            toProgress.setVisibility(View.VISIBLE);
        } else {
            fromMicLayout.setVisibility(View.GONE);
            fromProgress.setVisibility(View.VISIBLE);
        }

        // Text that isTooLongForUrl flags goes to a new TextChunkTask, after cancelRecognition
        // stops any earlier one. Shorter text uses requestPairAsync when translation is set, and
        // otherwise a fresh SingleTranslationTask after cancelTranslation.
        boolean isLongText = AppUtils.isTooLongForUrl(text);
        if (isLongText) {
            cancelRecognition();
            speechRecognizer = new TextChunkTask();
            speechRecognizer.setCallback(new LanguagesLoadedCallback(this, text, fromLabel, toLabel, isTarget));
            speechRecognizer.execute(new String[]{text});
        } else {
            if (translation != null) {
                // Both short-text paths pass text, target code and source code in that order, the
                // URL formatter as arguments and the task as its string array.
                String translateUrl = AppUtils.formatRequestUrl(AppUtils.translateFallbackFormat, text, toLabel.code, fromLabel.code);
                translation.requestPairAsync(translateUrl, new TranslateWithSpeechRequest(this, text, fromLabel, toLabel, isTarget));
            } else {
                cancelTranslation();
                translationTask = new SingleTranslationTask();
                translationTask.setCallback(new TranslateWithFlagCallback(this, text, fromLabel, toLabel, isTarget));
                translationTask.execute(new String[]{text, toLabel.code, fromLabel.code});
            }
        }
    }

    @Override
    public void onRefresh() {
        // releasePlayer runs on a new background thread rather than on the caller's thread.
        new Thread(this::releasePlayer).start();
    }

    /**
     * Does nothing until rootView exists. Source-side backgrounds, ripples and the source progress
     * bar are tinted with the value as given, while the target side uses darkenColor(value, 0.7f).
     */
    public final void applyThemeColor(int languageIndex) {
        if (rootView != null) {
            AppUtils.tintDrawable(rootView.findViewById(R.id.fromMicBg).getBackground(), languageIndex);
            AppUtils.tintDrawable(rootView.findViewById(R.id.swapBg).getBackground(), languageIndex);
            AppUtils.tintDrawable(rootView.findViewById(R.id.fromSpBg).getBackground(), languageIndex);

            ProgressBar progressBar = rootView.findViewById(R.id.translateFromPro);
            Drawable progressDrawable = progressBar.getIndeterminateDrawable();
            AppUtils.tintDrawable(progressDrawable, languageIndex);

            AppUtils.setRippleColor(rootView.findViewById(R.id.btnFromMic), languageIndex);
            AppUtils.setRippleColor(rootView.findViewById(R.id.btnToMic), languageIndex);
            AppUtils.setRippleColor(rootView.findViewById(R.id.btnSwap), languageIndex);

            int toColor = AppUtils.darkenColor(languageIndex, 0.7f);
            AppUtils.tintDrawable(rootView.findViewById(R.id.toSpBg).getBackground(), toColor);
            AppUtils.tintDrawable(rootView.findViewById(R.id.toMicBg).getBackground(), toColor);

            ProgressBar toProgressBar = rootView.findViewById(R.id.translateToPro);
            Drawable toProgressDrawable = toProgressBar.getIndeterminateDrawable();
            AppUtils.tintDrawable(toProgressDrawable, toColor);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the inflated view keeps the views already found and configured valid across view
        // recreation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_chat, container, false);
        }

        // Scoping the provider to the activity means any fragment asking that activity's provider
        // gets the same CollectionColorViewModel instance.
        ViewModelProvider viewModelProvider = new ViewModelProvider(getActivity());
        CollectionColorViewModel colorViewModel = viewModelProvider.get(CollectionColorViewModel.class);
        // Keeps the theme in step with the shared color value for as long as the fragment view is
        // alive.
        colorViewModel.collectionColor.observe(getViewLifecycleOwner(), new TranslatorIntegerObserver(this));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both onDestroy and onStop release the player, so playback stops whenever the screen
        // leaves view.
        releasePlayer();
    }

    @Override
    public void onClick(View view) {
        // When preferences report a subscription, the tap goes to
        // AppUtils.checkSubscriptionAndOpen and no picker opens.
        boolean isPremium = preferences.isSubscribed();
        if (isPremium) {
            AppUtils.checkSubscriptionAndOpen(activity);
        } else {
            Intent intent;
            int viewId = view.getId();

            // Each spinner label opens ActivitySearchable with isFromChat set to true through its
            // own launcher, so the returned index reaches the matching spinner's callback.
            if (viewId == R.id.tvFromSpinner) {
                intent = new Intent(activity, ActivitySearchable.class);
                fromSpinnerLauncher.launch(intent.putExtra("isFromChat", true));
            } else if (viewId == R.id.tvToSpinner) {
                intent = new Intent(activity, ActivitySearchable.class);
                toSpinnerLauncher.launch(intent.putExtra("isFromChat", true));
            }
        }
    }

    @Override
    public void onStop() {
        // marks the lifecycle callback as handled for the Fragment super-call check
        super.onStop();
        releasePlayer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int fromPosition;

        messages = new ArrayList<>();
        // applyThemeColor looks up its views by id itself, so it can run before the view fields
        // below are assigned.
        applyThemeColor(languageIndex);

        chatList = rootView.findViewById(R.id.rv_chat);
        fromProgress = rootView.findViewById(R.id.translateFromPro);
        toProgress = rootView.findViewById(R.id.translateToPro);
        fromMicLayout = rootView.findViewById(R.id.btnFromMic);
        toMicLayout = rootView.findViewById(R.id.btnToMic);
        fromSpinner = rootView.findViewById(R.id.fromSpinner);
        toSpinner = rootView.findViewById(R.id.toSpinner);
        AppUtils.tintDrawableWhite(activity, fromSpinner.getBackground());
        AppUtils.tintDrawableWhite(activity, toSpinner.getBackground());

        View toSpinnerView = rootView.findViewById(R.id.tvToSpinner);
        toSpinnerView.setOnClickListener(this);
        View fromSpinnerView = rootView.findViewById(R.id.tvFromSpinner);
        fromSpinnerView.setOnClickListener(this);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed, so new
        // bubbles go at the bottom.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity, 1, false);
        chatList.setLayoutManager(layoutManager);

        translationManager = TranslatorDb.getInstance();
        fromSpinner.setOnItemSelectedListener(new SourceLanguageSelectedListener(this));
        toSpinner.setOnItemSelectedListener(new TargetLanguageSelectedListener(this));

        // One adapter over appHelper.getLanguages() serves both spinners, so a position names the
        // same language on either side.
        TextSpinnerAdapter spinnerAdapter = new TextSpinnerAdapter(LayoutInflater.from(activity), appHelper.getLanguages());
        fromSpinner.setAdapter(spinnerAdapter);
        // Saved positions bring back the last picks. Without a saved key, the source spinner
        // starts at index 15 and the target at 0.
        if (preferences.hasKey("chat_from_spinner_key")) {
            fromPosition = TranslatePreferences.preferences.getInt("chat_from_spinner_key", 15);
        } else {
            fromPosition = 15;
        }
        fromSpinner.setSelection(fromPosition);

        toSpinner.setAdapter(spinnerAdapter);
        int toPosition = preferences.hasKey("chat_to_spinner_key") ? TranslatePreferences.preferences.getInt("chat_to_spinner_key", 0) : 0;
        toSpinner.setSelection(toPosition);

        View recipientBtn = rootView.findViewById(R.id.btnFromMic);
        View toBtn = rootView.findViewById(R.id.btnToMic);
        View swapBtn = rootView.findViewById(R.id.btnSwap);

        // The two mic buttons and the swap button share one press-scale animation: 20 ms to press,
        // 60 ms to release, and a single TranslatorClickListener.
        ScaleGroup scaleGroup = new ScaleGroup(new View[]{recipientBtn, toBtn, swapBtn});
        scaleGroup.setScale(1, 10.0f);
        scaleGroup.setPressDuration(20L);
        scaleGroup.setReleaseDuration(60L);
        scaleGroup.setPressInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
        scaleGroup.setReleaseInterpolator(ScaleTouchAnimator.DEFAULT_INTERPOLATOR);
        scaleGroup.setOnClickListener(new TranslatorClickListener(this));

        // The adapter is attached last, after messages and the layout manager exist.
        adapter = new ChatAdapter();
        chatList.setAdapter(adapter);
    }

    /**
     * Renders each FeatureInfo in messages as one chat row. getItemCount returns 0 while messages
     * is still null.
     */
    public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ChatFragment chatFragment = ChatFragment.this;

        @Override
        public int getItemCount() {
            if (messages == null) {
                return 0;
            }
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            // An expanded item gets view type 1 and inflates row_item_chat, and any other gets
            // type 2 and inflates row_item_chat_right, so this flag picks the bubble layout.
            boolean translateFrom = messages.get(position).expanded;
            if (translateFrom) {
                return 1;
            } else {
                return 2;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ChatViewHolder) {
                FeatureInfo info = messages.get(position);
                ChatViewHolder chatViewHolder = (ChatViewHolder) holder;

                chatViewHolder.fromLang.setText(info.title);

                chatViewHolder.toLang.setText(info.description);

                chatViewHolder.fromText.setText(info.subtitle);

                chatViewHolder.toText.setText(info.summary);

                // count and level are used as drawable resource ids. A load failure or
                // OutOfMemoryError is swallowed, which leaves whatever flag the recycled row
                // showed before.
                try {
                    chatViewHolder.flagFrom.setImageResource(info.count);
                } catch (Exception | OutOfMemoryError unused) {
                }

                try {
                    chatViewHolder.flagTo.setImageResource(info.level);
                } catch (Exception | OutOfMemoryError th) {
                }

                // pinned controls the toSpeak icon and enabled controls the fromSpeak icon,
                // independently of each other.
                if (info.pinned) {
                    chatViewHolder.toSpeak.setVisibility(View.VISIBLE);
                } else {
                    chatViewHolder.toSpeak.setVisibility(View.GONE);
                }

                if (info.enabled) {
                    chatViewHolder.fromSpeak.setVisibility(View.VISIBLE);
                } else {
                    chatViewHolder.fromSpeak.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (viewType == 1) {
                return new ChatViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_item_chat, viewGroup, false));
            } else {
                return new ChatViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_item_chat_right, viewGroup, false));
            }
        }

        /**
         * Holds one row's views. Each holder tints its source-side controls when built and
         * registers its own ResultIntegerObserver on the shared color LiveData, tied to the
         * fragment's view lifecycle.
         */
        public class ChatViewHolder extends RecyclerView.ViewHolder {
            public final ChatAdapter adapter = ChatAdapter.this;
            public final RelativeLayout layoutBg;
            public final AppCompatTextView fromLang;
            public final AppCompatTextView toLang;
            public final AppCompatTextView fromText;
            public final AppCompatTextView toText;
            public final AppCompatImageView fromSpeak;
            public final AppCompatImageView fromCopy;
            public final AppCompatImageView fromShare;
            public final AppCompatImageView toSpeak;
            public final AppCompatImageView flagFrom;
            public final AppCompatImageView flagTo;

            public ChatViewHolder(View view) {
                super(view);

                layoutBg = view.findViewById(R.id.layoutBg);

                fromLang = view.findViewById(R.id.fromLang);

                fromText = view.findViewById(R.id.fromText);

                fromSpeak = view.findViewById(R.id.fromSpeak);

                fromCopy = view.findViewById(R.id.fromCopy);

                fromShare = view.findViewById(R.id.fromShare);

                flagTo = view.findViewById(R.id.flagTo);

                flagFrom = view.findViewById(R.id.flagFrom);

                toLang = view.findViewById(R.id.toLang);

                toText = view.findViewById(R.id.toText);

                toSpeak = view.findViewById(R.id.toSpeak);

                // A tinting failure is only logged, so the row is still built and its listeners
                // attached.
                try {
                    applyColorTheme(languageIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ViewModelProvider viewModelProvider = new ViewModelProvider(ChatFragment.this.getActivity());
                CollectionColorViewModel colorViewModel = viewModelProvider.get(CollectionColorViewModel.class);
                colorViewModel.collectionColor.observe(ChatFragment.this.getViewLifecycleOwner(), new ResultIntegerObserver(this));

                // toCopy and toShare are looked up only to attach listeners and are not kept as
                // fields.
                view.findViewById(R.id.fromCopy).setOnClickListener(new ItemSecondaryActionListener(this));
                view.findViewById(R.id.toCopy).setOnClickListener(new ItemPrimaryActionListener(this));
                view.findViewById(R.id.fromShare).setOnClickListener(new ShareItemClickListener(this));
                view.findViewById(R.id.toShare).setOnClickListener(new ShareClickListener(this));

                toSpeak.setOnClickListener(new TranslateButtonClickListener(this));

                fromSpeak.setOnClickListener(new TranslateClickListener(this));
            }

            /**
             * Tints only the source-side speak, copy and share icons and the row background, and
             * leaves the target-side icons untouched.
             */
            public final void applyColorTheme(int languageIndex) {
                AppUtils.setRippleColor(fromSpeak, languageIndex);
                AppUtils.setRippleColor(fromCopy, languageIndex);
                AppUtils.setRippleColor(fromShare, languageIndex);
                AppUtils.tintDrawable(layoutBg.getBackground(), languageIndex);
                AppUtils.tintAppCompatImageView(fromShare, languageIndex);
                AppUtils.tintAppCompatImageView(fromCopy, languageIndex);
                AppUtils.tintAppCompatImageView(fromSpeak, languageIndex);
            }
        }
    }
}
