/*
 * Static UI helpers that activities call directly. They cover three modal dialogs (add or update a
 * category, pick a color, confirm a permanent delete), launcher dynamic shortcuts, menu icon
 * tinting and reflection tricks that make menu icons visible, and a DiffUtil callback for
 * DrawerTable rows. The shortcut helpers share state kept in TranslatePreferences. addAppShortcut
 * rebuilds the whole system shortcut set from that stored list and saves it back, and
 * hasDynamicShortcut requires an id to appear both there and in the system's dynamic shortcuts.
 * The category and delete dialogs use the same pattern: an activity liveness check, a ScaleGroup
 * press animation on both buttons, and dismissal before the callback runs.
 */
package app.helper;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.PopupMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.soltafen.all.languages.translator.free.voice.translation.R;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityCountryMain;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDictionary;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityDocTranslator;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityMain;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityNoteCheckMain;
import com.soltafen.all.languages.translator.free.voice.translation.screens.ActivityTranslatorMain;

import androidx.recyclerview.widget.DiffUtil;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import app.db.table.CategoryTable;
import app.db.table.DrawerTable;
import app.anim.ScaleGroup;
import app.anim.ScaleTouchAnimator;
import app.helpers.KeyboardHelper;
import app.helpers.TranslatePreferences;
import app.camera.callbacks.IntEventListener;
import app.camera.callbacks.StartListener;
import app.camera.callbacks.StreamListener;
import app.model.AppShortcutModel;
import translate.client.TranslateApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DialogHelper {

    public static String cachedBaseUrl = "";
    public static TranslateApi cachedApi;
    public static TranslateApi cachedDocument;
    public static String pendingTitle = "";

    @NotNull
    public static final DiffUtil.ItemCallback<DrawerTable> itemDiffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            DrawerTable oldTable = (DrawerTable) oldItem;
            DrawerTable newTable = (DrawerTable) newItem;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldTable, "oldItem");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newTable, "newItem");
            // Only showOnMain is compared. For example, two rows with id 5 and showOnMain true
            // compare as equal contents even if their other fields differ, so such a row is not
            // rebound.
            return oldTable.showOnMain == newTable.showOnMain;
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            DrawerTable oldTable = (DrawerTable) oldItem;
            DrawerTable newTable = (DrawerTable) newItem;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldTable, "oldItem");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newTable, "newItem");
            return oldTable.id == newTable.id;
        }
    };

    /**
     * Shows the add form, or the update form when categoryTable is non-null. On OK the text after
     * j.r.d.s goes to onCategoryUpdated(id, text) for an update, or to onCategoryAdded(text) for a new
     * category.
     */
    public static final void showAddCategoryDialog(@NotNull androidx.appcompat.app.AppCompatActivity context, @Nullable CategoryTable categoryTable, int color, @NotNull StreamListener addUpdateCategoryListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addUpdateCategoryListener, "addUpdateCategoryListener");
        try {
            // Dialogs cannot be shown on a finishing or destroyed activity, so nothing is shown in
            // that case.
            if (context.isFinishing() || context.isDestroyed()) {
                return;
            }
            View proView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_add_category, null);
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.DialogMaterial);
            builder.setView(proView);
            // Cancelability is turned off on the builder and again on the dialog, and outside
            // touches are ignored, so only the two buttons close it.
            builder.setCancelable(false);
            androidx.appcompat.app.AlertDialog create = builder.create();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
            Button addUpdBtn = proView.findViewById(R.id.btnOk);
            AppCompatEditText tvCText = proView.findViewById(R.id.tvCText);
            // In update mode the field is prefilled with the current title and the caret is placed
            // after it, so typing continues the existing name.
            if (categoryTable != null) {
                AppCompatTextView textView = proView.findViewById(R.id.msg);
                textView.setText(R.string.update_category);
                tvCText.setText(categoryTable.title);
                AppUtils.moveCursorToEnd(tvCText);
                addUpdBtn.setText(R.string.update);
            }
            // The cursor, the OK button background and the Cancel text all take the caller's
            // color.
            AppUtils.tintAppCompatCursor(tvCText, color);
            AppUtils.disableSelectionActionsCompat(tvCText);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(addUpdBtn, "btnOk");
            AppUtils.tintDrawable(addUpdBtn.getBackground(), color);
            ((Button) proView.findViewById(R.id.btnCancel)).setTextColor(color);
            // Both buttons share one ScaleGroup and one click listener. The listener tells them
            // apart by view id.
            View[] views = {addUpdBtn, proView.findViewById(R.id.btnCancel)};
            ScaleGroup scaleGroup = new ScaleGroup(views);
            scaleGroup.setScale(1, 10.0F);
            scaleGroup.setPressDuration(20L);
            scaleGroup.setReleaseDuration(60L);
            AccelerateDecelerateInterpolator interpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR;
            scaleGroup.setPressInterpolator(interpolator);
            scaleGroup.setReleaseInterpolator(interpolator);
            scaleGroup.setOnClickListener(new View.OnClickListener() {
                public void onClick(@NotNull View v) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                    // The keyboard is hidden for either button, before the dialog goes away.
                    KeyboardHelper.getInstance(context).hideKeyboard(context, tvCText);
                    try {
                        // Dismiss failures are swallowed so the callback below still runs.
                        if (!context.isFinishing() && !context.isDestroyed() && create.isShowing()) {
                            create.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                    try {
                        // Cancel does nothing beyond the dismiss above.
                        if (v.getId() == R.id.btnOk) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvCText, "tvCText");
                            // The text is trimmed before the empty check. Input of "   " trims to
                            // "", which shows the enter-text message and calls neither listener
                            // method. Because the dialog is already dismissed, the user has to
                            // reopen it.
                            if (TextUtils.isEmpty(kotlin.text.StringsKt.trim(String.valueOf(tvCText.getText())).toString())) {
                                AppUtils.showMessageRes(context, R.string.enter_text_first);
                            } else if (categoryTable != null) {
                                long categoryId = categoryTable.id;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvCText, "tvCText");
                                addUpdateCategoryListener.onCategoryUpdated(categoryId, kotlin.text.StringsKt.trim(String.valueOf(tvCText.getText())).toString());
                            } else {
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvCText, "tvCText");
                                // With no categoryTable, only the trimmed text is passed, because
                                // the new category has no id yet.
                                addUpdateCategoryListener.onCategoryAdded(kotlin.text.StringsKt.trim(String.valueOf(tvCText.getText())).toString());
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            create.setCancelable(false);
            create.setCanceledOnTouchOutside(false);
            create.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens a color-wheel picker that starts at color, with a lightness slider and no alpha
     * slider. Set delivers the picked color through colorSelectionListener, and Reset delivers
     * resetColor. Unlike the other dialogs here, no activity liveness check runs before showing;
     * errors while building or showing are swallowed.
     */
    public static final void showColorPickerDialog(@NotNull androidx.appcompat.app.AppCompatActivity context, int color, @NotNull IntEventListener colorSelectionListener, int resetColor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorSelectionListener, "colorSelectionListener");
        try {
            ColorPickerDialogBuilder cpDialog = ColorPickerDialogBuilder.with(context);
            cpDialog.setTitle(context.getString(R.string.choose_color));
            cpDialog.initialColor(color);
            cpDialog.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
            cpDialog.showLightnessSlider(true);
            cpDialog.showAlphaSlider(false);
            cpDialog.density(12);
            CharSequence setLabel = context.getString(R.string.set);
            ColorPickerClickListener colorSelectedListener = new ColorPickerClickListener() {
                public final void onClick(@NotNull DialogInterface dialog, int selectedColor, @Nullable Integer[] allColors) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
                    try {
                        if (!context.isFinishing() && !context.isDestroyed()) {
                            dialog.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                    // When resetColor is -1, every pick passes through unchanged. Otherwise the
                    // five listed values are swapped, so picking -1 with resetColor 0 delivers the
                    // color parsed from #0B3470.
                    if (resetColor == -1) {
                        colorSelectionListener.onValue(selectedColor);
                    } else if (selectedColor == -1 || selectedColor == -197380 || selectedColor == -1381654 || selectedColor == -723724 || selectedColor == -1315861) {
                        // White and near-white picks fall back to a dark blue
                        colorSelectionListener.onValue(Color.parseColor("#0B3470"));
                    } else {
                        colorSelectionListener.onValue(selectedColor);
                    }
                }
            };
            cpDialog.setPositiveButton(setLabel, colorSelectedListener);
            CharSequence resetLabel = context.getString(R.string.reset);
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                public final void onClick(@NotNull DialogInterface dialog, int which) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
                    try {
                        if (!context.isFinishing() && !context.isDestroyed()) {
                            dialog.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                    // Reset sends resetColor as it is, with no substitution.
                    colorSelectionListener.onValue(resetColor);
                }
            };
            cpDialog.setNegativeButton(resetLabel, onClickListener);
            cpDialog.build().show();
        } catch (Exception ignored) {
        }
    }

    /**
     * The name ActivityDocTranslator uses for {@linkplain #addAppShortcut}.
     */
    public static final void createShortcut(@NotNull androidx.appcompat.app.AppCompatActivity context, @NotNull TranslatePreferences translatePref, @NotNull String id, @NotNull String featureName, @NotNull Class activityClass, @NotNull String drawableResName) {
        addAppShortcut(context, translatePref, id, featureName, activityClass, drawableResName);
    }

    /**
     * The name ActivityDocTranslator uses for {@linkplain #hasDynamicShortcut}.
     */
    public static final boolean isShortcutCreated(@NotNull androidx.appcompat.app.AppCompatActivity context, @NotNull TranslatePreferences translatePref, @NotNull String id) {
        return hasDynamicShortcut(context, translatePref, id);
    }

    /**
     * On API 25 and above, registers a launcher shortcut that opens activityClass with the
     * isFromShortcut extra. It records the shortcut as an AppShortcutModel in translatePref. Below
     * API 25 it does nothing. Any exception, including one from the shortcut manager, is swallowed
     * before translatePref.saveShortcuts runs, so the stored list is not updated when the system
     * call fails.
     */
    public static final void addAppShortcut(@NotNull androidx.appcompat.app.AppCompatActivity context, @NotNull TranslatePreferences translatePref, @NotNull String id, @NotNull String featureName, @NotNull Class activityClass, @NotNull String drawableResName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translatePref, "translatePref");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featureName, "featureName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityClass, "activityClass");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawableResName, "drawableResName");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                ShortcutManager systemService = context.getSystemService(ShortcutManager.class);
                List shortcuts = translatePref.getShortcuts();

                // The icon is resolved from a drawable resource name through
                // AppUtils.getDrawableId. The intent is explicit (MAIN action, Uri.EMPTY, the
                // given class) and carries isFromShortcut=true.
                ShortcutInfo build = new ShortcutInfo.Builder(context, id).setShortLabel(featureName).setLongLabel(featureName).setIcon(Icon.createWithResource(context, AppUtils.getDrawableId(context, drawableResName))).setIntent(new Intent("android.intent.action.MAIN", Uri.EMPTY, context, activityClass).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("isFromShortcut", true)).build();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(build, "ShortcutInfo.Builder(con…                 .build()");
                // With no stored list, the new shortcut becomes the only dynamic shortcut.
                if (shortcuts == null) {
                    shortcuts = new ArrayList();
                    shortcuts.add(new AppShortcutModel(id, featureName, drawableResName));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(systemService, "shortcutManager");
                    systemService.setDynamicShortcuts(kotlin.collections.CollectionsKt.listOf(build));
                } else {
                    ArrayList<ShortcutInfo> arrayList = new ArrayList<>();
                    // Stored entries are rebuilt because setDynamicShortcuts below replaces the
                    // whole set; skipping this would drop every earlier shortcut. Null entries are
                    // skipped.
                    for (AppShortcutModel appShortcutModel : (List<AppShortcutModel>) shortcuts) {
                        if (appShortcutModel != null) {
                            ShortcutInfo.Builder shortcutBuilder = new ShortcutInfo.Builder(context, appShortcutModel.shortcutId).setShortLabel(appShortcutModel.featureName).setLongLabel(appShortcutModel.featureName).setIcon(Icon.createWithResource(context, AppUtils.getDrawableId(context, appShortcutModel.drawableResName)));
                            Class target;
                            // The stored model holds no activity class, so the target is chosen
                            // from the id. An id outside these five opens ActivityMain on later
                            // rebuilds, even if it was first added with a different activityClass.
                            switch (appShortcutModel.shortcutId) {
                                case "translator_shortcut":
                                    target = ActivityTranslatorMain.class;
                                    break;
                                case "country_shortcut":
                                    target = ActivityCountryMain.class;
                                    break;
                                case "dictionary_shortcut":
                                    target = ActivityDictionary.class;
                                    break;
                                case "notepad_shortcut":
                                    target = ActivityNoteCheckMain.class;
                                    break;
                                case "document_shortcut":
                                    target = ActivityDocTranslator.class;
                                    break;
                                default:
                                    target = ActivityMain.class;
                                    break;
                            }
                            arrayList.add(shortcutBuilder.setIntent(new Intent("android.intent.action.MAIN", Uri.EMPTY, context, target).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("isFromShortcut", true)).build());
                        }
                    }
                    // The new shortcut is appended after the rebuilt ones. Nothing skips an id
                    // that is already stored, so a repeated id is added to both lists again.
                    arrayList.add(build);
                    shortcuts.add(new AppShortcutModel(id, featureName, drawableResName));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(systemService, "shortcutManager");
                    systemService.setDynamicShortcuts(arrayList);
                }
                // Saving happens only after the system call succeeds.
                translatePref.saveShortcuts(shortcuts);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reports whether the shortcut id is both in translatePref's stored list and among the
     * system's current dynamic shortcuts. Below API 25 it returns true without checking anything.
     */
    public static final boolean hasDynamicShortcut(@NotNull androidx.appcompat.app.AppCompatActivity context, @NotNull TranslatePreferences translatePref, @NotNull String id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translatePref, "translatePref");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                return true;
            }
            List<AppShortcutModel> shortcuts = translatePref.getShortcuts();
            // With no stored list, no shortcut is considered present.
            if (shortcuts == null) {
                return false;
            }
            // Both conditions must hold. For example, "dictionary_shortcut" stored but absent from
            // getDynamicShortcuts() yields false.
            for (AppShortcutModel appShortcutModel : shortcuts) {
                // A null stored entry throws here, and the catch turns that into a false result.
                if (kotlin.jvm.internal.Intrinsics.areEqual(appShortcutModel.shortcutId, id)) {
                    ShortcutManager systemService = context.getSystemService(ShortcutManager.class);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(systemService, "shortcutManager");
                    List<ShortcutInfo> dynamicShortcuts = systemService.getDynamicShortcuts();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dynamicShortcuts, "shortcutManager.dynamicShortcuts");
                    for (ShortcutInfo it : dynamicShortcuts) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                        if (kotlin.jvm.internal.Intrinsics.areEqual(it.getId(), id)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when the id is not found or any exception was swallowed.
        return false;
    }

    /**
     * Tints every top-level item icon with color. Submenus are not visited, and items without an
     * icon are skipped.
     */
    public static final void tintMenuIcons(@NotNull Menu menu, int color) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        try {
            int size = menu.size();
            for (int index = 0; index < size; index++) {
                MenuItem itemAt = menu.getItem(index);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemAt, "getItem(index)");
                Drawable drawable = itemAt.getIcon();
                if (drawable != null) {
                    // mutate() gives this icon its own drawable state, so the tint does not spread
                    // to other uses of the same resource.
                    drawable.mutate();
                    AppUtils.tintDrawable(drawable, color);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The name ActivityDocTranslator uses for {@linkplain #tintMenuIcons}.
     */
    public static final void tintMenu(@NotNull Menu menu, int color) {
        tintMenuIcons(menu, color);
    }

    @SuppressLint("RestrictedApi")
    public static final void showOptionalMenuIcons(@NotNull Menu menu, int color) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        // The cast runs before the try, so a menu that is not a MenuBuilder throws to the caller.
        MenuBuilder menuBuilder = (MenuBuilder) menu;
        menuBuilder.setOptionalIconsVisible(true);
        try {
            // The reflective call runs only when the runtime class's simple name is exactly
            // MenuBuilder. A missing method is ignored.
            if (kotlin.jvm.internal.Intrinsics.areEqual(menuBuilder.getClass().getSimpleName(), "MenuBuilder")) {
                try {
                    Method declaredMethod = menuBuilder.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(declaredMethod, "menu.javaClass.getDeclar\u2026YPE\n                    )");
                    declaredMethod.setAccessible(true);
                    declaredMethod.invoke(menu, Boolean.TRUE);
                } catch (NoSuchMethodException ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        // Tinting runs whatever happened with the reflection above.
        tintMenuIcons(menu, color);
    }

    /**
     * Looks for a field named mPopup declared on the popup's own class and calls
     * setForceShowIcon(true) on its value. Only the first match is used. If the field or method is
     * absent, or any step fails, the icons are left as they are.
     */
    public static final void forcePopupMenuIcons(@NotNull PopupMenu popup) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popup, "popup");
        try {
            Field[] declaredFields = popup.getClass().getDeclaredFields();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(declaredFields, "popup.javaClass.declaredFields");
            for (Field field : declaredFields) {
                if (kotlin.jvm.internal.Intrinsics.areEqual("mPopup", field.getName())) {
                    field.setAccessible(true);
                    Object obj = field.get(popup);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "field.get(popup)");
                    // Class.forName on the value's own class name resolves to that same runtime
                    // class. getMethod then finds only public methods, including inherited ones.
                    Class popupClass = Class.forName(obj.getClass().getName());
                    popupClass.getMethod("setForceShowIcon", Boolean.TYPE).invoke(obj, Boolean.TRUE);
                    return;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Confirmation dialog with the same non-cancelable layout and press animation as the category
     * dialog. OK dismisses the dialog and then calls dialogClickListener.onStart(); Cancel only
     * dismisses.
     */
    public static final void showDeleteForeverDialog(@NotNull androidx.appcompat.app.AppCompatActivity context, int color, @NotNull StartListener dialogClickListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogClickListener, "dialogClickListener");
        try {
            if (context.isFinishing() || context.isDestroyed()) {
                return;
            }
            View proView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_delete_forever, null);
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.DialogMaterial);
            builder.setView(proView);
            builder.setCancelable(false);
            androidx.appcompat.app.AlertDialog create = builder.create();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
            View addUpdBtn = proView.findViewById(R.id.btnOk);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(addUpdBtn, "proView.findViewById<View>(R.id.btnOk)");
            AppUtils.tintDrawable(addUpdBtn.getBackground(), color);
            ((Button) proView.findViewById(R.id.btnCancel)).setTextColor(color);
            View[] views = {proView.findViewById(R.id.btnOk), proView.findViewById(R.id.btnCancel)};
            ScaleGroup scaleGroup = new ScaleGroup(views);
            scaleGroup.setScale(1, 10.0F);
            scaleGroup.setPressDuration(20L);
            scaleGroup.setReleaseDuration(60L);
            AccelerateDecelerateInterpolator interpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR;
            scaleGroup.setPressInterpolator(interpolator);
            scaleGroup.setReleaseInterpolator(interpolator);
            scaleGroup.setOnClickListener(new View.OnClickListener() {
                public void onClick(@NotNull View v) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
                    try {
                        // Dismiss errors are swallowed so that onStart still runs for OK.
                        if (!context.isFinishing() && !context.isDestroyed() && create.isShowing()) {
                            create.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                    try {
                        if (v.getId() == R.id.btnOk) {
                            dialogClickListener.onStart();
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            create.setCancelable(false);
            create.setCanceledOnTouchOutside(false);
            create.show();
        } catch (Exception ignored) {
        }
    }
}
