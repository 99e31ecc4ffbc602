/*
 * Maps layout resource ids to binding objects and builds each binding from a view that carries a
 * layout tag string. A static table turns each R.layout id into a local number from 1 to 140. b
 * looks that number up, requires a non-null plain tag on the view, and dispatches in blocks of 50
 * ids to bindGroupOne, bindGroupTwo or its own inline switch. Each case compares the tag with one
 * exact expected string, then either returns a new binding or throws IllegalArgumentException.
 * getLayoutId resolves a tag string through LayoutIdMap, and collectDependencies supplies one
 * further mapper from the AndroidX base adapters.
 */
package com.soltafen.all.languages.translator.free.voice.translation;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.mbridge.msdk.foundation.d.a.b_2;
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.ui.NativeAdMedium;
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.ui.NativeAdVariantB;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.nativeAd.presentation.ui.AdNativeExit;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.textview.TypedTextView;

import java.util.ArrayList;
import java.util.List;

import lookup.LayoutIdMap;

import bindings.ActivityAiCharacterBinding;
import bindings.ActivityAiDictionaryBinding;
import bindings.ActivityAiTranslatorBinding;
import bindings.ActivityArchiveChecklistBinding;
import bindings.ActivityArchiveNotesBinding;
import bindings.ActivityCheckListBinding;
import bindings.ActivityChecklistCategoryBinding;
import bindings.ActivityCommonTranslationBinding;
import bindings.ActivityConversationBinding;
import bindings.ActivityCountryDetailsBinding;
import bindings.ActivityCountryExploreBinding;
import bindings.ActivityCropImageBinding;
import bindings.ActivityCurrencyConverterBinding2;
import bindings.ActivityCurrencySelectionBinding;
import bindings.ActivityDictionaryBinding;
import bindings.ActivityDictionaryFavoriteBinding;
import bindings.ActivityDictionaryHistoryBinding;
import bindings.ActivityEditChecklistBinding2;
import bindings.ActivityEditNotesBinding;
import bindings.ActivityEntranceOldBinding;
import bindings.ActivityExitBinding;
import bindings.ActivityFavoriteBinding;
import bindings.ActivityFileTranslatorBinding;
import bindings.ActivityHistoryBinding;
import bindings.ActivityLanguageBinding2;
import bindings.ActivityLensSearchBinding;
import bindings.ActivityLiveOcrBinding;
import bindings.ActivityMainBinding;
import bindings.ActivityMainAbBinding;
import bindings.ActivityNotesCategoriesBinding;
import bindings.ActivityOcrBinding;
import bindings.ActivityOfferBinding;
import bindings.ActivityPremiumBinding;
import bindings.ActivityPremiumAbBinding;
import bindings.ActivityPremiumNewBinding;
import bindings.ActivityPremiumOfferAbBinding;
import bindings.ActivityReadmodeNotesBinding;
import bindings.ActivityScreenTranslatorPermissionBinding;
import bindings.ActivityTextNotesBinding;
import bindings.ActivityTextTranslationBinding;
import bindings.ActivityTranslationAbBinding;
import bindings.ActivityTrashChecklistBinding;
import bindings.ActivityTrashNotesBinding;
import bindings.ActivityYearlyPremiumBinding;
import bindings.CheckBinding;
import bindings.ContentAiCharacterEmptyScreenBinding;
import bindings.ContentAiChatInputContainerBinding;
import bindings.ContentAiChatLoadingContainerBinding;
import bindings.ContentAiDictionaryCountrySelectionBinding;
import bindings.ContentAiDictionaryResultBinding;
import bindings.ContentCommonCountrySelectionBinding;
import bindings.ContentConversationBottomNavBinding;
import bindings.ContentCountrySelectionBinding;
import bindings.ContentCurrencyBinding;
import bindings.ContentDictionaryCountrySelectionBinding;
import bindings.ContentDictionaryResultBinding;
import bindings.ContentDictionarySearchBinding;
import bindings.ContentSearchBinding;
import bindings.ContentTabTranslationToolsAbBinding;
import bindings.ContentFileTranslatorBinding;
import bindings.ContentInputTranslationContainerBinding;
import bindings.ContentLimitErrorBinding;
import bindings.ContentNoPremiumFoundBinding;
import bindings.ContentOcrBinding;
import bindings.ContentOutputTranslationContainerBinding;
import bindings.ContentPremiumCongratulationBinding;
import bindings.ContentTranslationBottomNavBinding;
import bindings.DialogAccessibilityBinding;
import bindings.DialogDeleteBinding;
import bindings.DialogExitBinding;
import bindings.DialogExitFeatureBinding;
import bindings.DialogExitPremiumBinding;
import bindings.DialogGoldSubscriptionBinding;
import bindings.DialogHowToBinding;
import bindings.DialogOldSubscriptionPurchasedBinding;
import bindings.DialogPremiumAdBinding;
import bindings.DialogRenameBinding;
import bindings.DialogStPrivacyBinding;
import bindings.DialogSubscriptionPurchasedBinding;
import bindings.FragmentEntranceOnboardBinding;
import bindings.FragmentEntrancePremiumOfferBinding;
import bindings.FragmentEntranceStartBinding2;
import bindings.FragmentEntranceSubscriptionBinding;
import bindings.FragmentEntranceSubsriptionABBinding;
import bindings.FragmentMenuPagerBinding;
import bindings.FragmentOnboardSlideHolderBinding;
import bindings.FragmentPremiumPlaceHolderBinding;
import bindings.FragmentPremiumSubscriptionBinding2;
import bindings.FragmentPremiumSubscriptionNewBinding;
import bindings.FragmentPremiumSubscriptionNewSecondBinding;
import bindings.FragmentPremiumSubscriptionSecondTimeFlowBinding;
import bindings.FragmentTabAiToolsBinding2;
import bindings.FragmentTabAiToolsABBinding;
import bindings.FragmentTabMoreBinding3;
import bindings.FragmentTabMoreABBinding;
import bindings.FragmentTabTranslationABBinding;
import bindings.FragmentTabTranslationNewBinding;
import bindings.FragmentTabTranslationsBinding2;
import bindings.IncludeFreeTrailLayoutBinding;
import bindings.IncludeInputTranslationLayoutBinding;
import bindings.IncludeLayoutAiChatBinding;
import bindings.IncludeLayoutAiTranslationBinding;
import bindings.IncludeLayoutFullAccessBinding;
import bindings.IncludeLayoutPremiumBinding;
import bindings.IncludePremiumFullAccessBinding;
import bindings.IncludeTopContentTabTranslationBinding;
import bindings.IncludedLayoutBinding;
import bindings.InputTextTabTranslationABBinding;
import bindings.InterLoadingAdBinding;
import bindings.ItemAdsBinding;
import bindings.ItemAiCharacterBinding;
import bindings.ItemChatAiGptBinding;
import bindings.ItemChatAiUserBinding;
import bindings.ItemChecklistCategoryBinding;
import bindings.ItemChecklistCategoryUpdateBinding;
import bindings.ItemChecklistGridBinding;
import bindings.ItemChecklistListBinding;
import bindings.ItemChecklistTodoBinding;
import bindings.ItemConversationUser1Binding;
import bindings.ItemConversationUser2Binding;
import bindings.ItemCountryInfoBinding;
import bindings.ItemCurrencySelectBinding;
import bindings.ItemDictionaryBinding;
import bindings.ItemLanguageOldBinding;
import bindings.ItemNoteCategoryBinding;
import bindings.ItemNoteCategoryUpdateBinding;
import bindings.ItemNotepadGridBinding;
import bindings.ItemNotepadListBinding;
import bindings.ItemPremiumChildBinding;
import bindings.ItemPremiumChildSelectedBinding;
import bindings.ItemPremiumParentBinding;
import bindings.ItemSonicSpinnerDropDownBinding;
import bindings.ItemTranslationBinding;
import bindings.LayoutPremiumFeaturesListBinding;
import bindings.LayoutPremiumFeaturesListCheckBinding;
import bindings.LoadingAdBinding;
import bindings.MaterialToolbarBinding;
import bindings.MaterialToolbarPremiumBinding;
import bindings.MaterialToolbarRewardBinding;
import bindings.OutputTextTabTranslationABBinding;
import bindings.PremiumListItemBinding;

/**
 * Subclass of the AndroidX DataBinderMapper. The instance overrides b, c, getLayoutId and
 * collectDependencies are the entry points. The two public static helpers hold the case blocks for
 * local ids 1 to 100, and b holds ids 101 to 140 itself. The class keeps no per-instance state, so
 * all lookups go through the static LAYOUT_IDS table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout resource id, with the local id as the value. The initial capacity of 140
   * equals the number of entries the static block puts. A key that was never put reads back as 0
   * from SparseIntArray.get, and b and c treat that 0 as an unknown layout.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(140);

  static {
    // Local ids run densely from 1 to 140 and are sorted by layout name. Every case label in the
    // switches below must equal the number given here. Inserting a layout in the middle therefore
    // means shifting every later entry and every later case label by one.
    LAYOUT_IDS.put(R.layout.activity_ai_character, 1);
    LAYOUT_IDS.put(R.layout.activity_ai_dictionary, 2);
    LAYOUT_IDS.put(R.layout.activity_ai_translator, 3);
    LAYOUT_IDS.put(R.layout.activity_archive_checklist, 4);
    LAYOUT_IDS.put(R.layout.activity_archive_notes, 5);
    LAYOUT_IDS.put(R.layout.activity_check_list, 6);
    LAYOUT_IDS.put(R.layout.activity_checklist_category, 7);
    LAYOUT_IDS.put(R.layout.activity_common_translation, 8);
    LAYOUT_IDS.put(R.layout.activity_conversation, 9);
    LAYOUT_IDS.put(R.layout.activity_country_details, 10);
    LAYOUT_IDS.put(R.layout.activity_country_explore, 11);
    LAYOUT_IDS.put(R.layout.activity_crop_image, 12);
    LAYOUT_IDS.put(R.layout.activity_currency_converter, 13);
    LAYOUT_IDS.put(R.layout.activity_currency_selection, 14);
    LAYOUT_IDS.put(R.layout.activity_dictionary, 15);
    LAYOUT_IDS.put(R.layout.activity_dictionary_favorite, 16);
    LAYOUT_IDS.put(R.layout.activity_dictionary_history, 17);
    LAYOUT_IDS.put(R.layout.activity_edit_checklist, 18);
    LAYOUT_IDS.put(R.layout.activity_edit_notes, 19);
    LAYOUT_IDS.put(R.layout.activity_entrance_old, 20);
    LAYOUT_IDS.put(R.layout.activity_exit, 21);
    LAYOUT_IDS.put(R.layout.activity_favorite, 22);
    LAYOUT_IDS.put(R.layout.activity_file_translator, 23);
    LAYOUT_IDS.put(R.layout.activity_history, 24);
    LAYOUT_IDS.put(R.layout.activity_language, 25);
    LAYOUT_IDS.put(R.layout.activity_lens_search, 26);
    LAYOUT_IDS.put(R.layout.activity_live_ocr, 27);
    LAYOUT_IDS.put(R.layout.activity_main, 28);
    LAYOUT_IDS.put(R.layout.activity_main_ab, 29);
    LAYOUT_IDS.put(R.layout.activity_notes_categories, 30);
    LAYOUT_IDS.put(R.layout.activity_ocr, 31);
    LAYOUT_IDS.put(R.layout.activity_offer, 32);
    LAYOUT_IDS.put(R.layout.activity_premium, 33);
    LAYOUT_IDS.put(R.layout.activity_premium_ab, 34);
    LAYOUT_IDS.put(R.layout.activity_premium_new, 35);
    LAYOUT_IDS.put(R.layout.activity_premium_offer_ab, 36);
    LAYOUT_IDS.put(R.layout.activity_readmode_notes, 37);
    LAYOUT_IDS.put(R.layout.activity_screen_translator_permission, 38);
    LAYOUT_IDS.put(R.layout.activity_text_notes, 39);
    LAYOUT_IDS.put(R.layout.activity_text_translation, 40);
    LAYOUT_IDS.put(R.layout.activity_translation_ab, 41);
    LAYOUT_IDS.put(R.layout.activity_trash_checklist, 42);
    LAYOUT_IDS.put(R.layout.activity_trash_notes, 43);
    LAYOUT_IDS.put(R.layout.activity_yearly_premium, 44);
    // Id 45 is one of the larger inline cases in bindGroupOne: it reads 17 slots before building
    // CheckBinding.
    LAYOUT_IDS.put(R.layout.check, 45);
    LAYOUT_IDS.put(R.layout.content_ai_character_empty_screen, 46);
    LAYOUT_IDS.put(R.layout.content_ai_chat_input_container, 47);
    LAYOUT_IDS.put(R.layout.content_ai_chat_loading_container, 48);
    LAYOUT_IDS.put(R.layout.content_ai_dictionary_country_selection, 49);
    // Id 50 is the last id that b sends to bindGroupOne, because (50 - 1) / 50 = 0 under integer
    // division.
    LAYOUT_IDS.put(R.layout.content_ai_dictionary_result, 50);
    // Id 51 starts the second block, because (51 - 1) / 50 = 1. This layout is therefore bound by
    // bindGroupTwo, not bindGroupOne.
    LAYOUT_IDS.put(R.layout.content_common_country_selection, 51);
    LAYOUT_IDS.put(R.layout.content_conversation_bottom_nav, 52);
    LAYOUT_IDS.put(R.layout.content_country_selection, 53);
    LAYOUT_IDS.put(R.layout.content_currency, 54);
    LAYOUT_IDS.put(R.layout.content_dictionary_country_selection, 55);
    LAYOUT_IDS.put(R.layout.content_dictionary_result, 56);
    LAYOUT_IDS.put(R.layout.content_dictionary_search, 57);
    LAYOUT_IDS.put(R.layout.content_file_translator, 58);
    LAYOUT_IDS.put(R.layout.content_input_translation_container, 59);
    LAYOUT_IDS.put(R.layout.content_limit_error, 60);
    LAYOUT_IDS.put(R.layout.content_no_premium_found, 61);
    LAYOUT_IDS.put(R.layout.content_ocr, 62);
    LAYOUT_IDS.put(R.layout.content_output_translation_container, 63);
    LAYOUT_IDS.put(R.layout.content_premium_congratulation, 64);
    LAYOUT_IDS.put(R.layout.content_search, 65);
    LAYOUT_IDS.put(R.layout.content_tab_translation_tools_ab, 66);
    LAYOUT_IDS.put(R.layout.content_translation_bottom_nav, 67);
    // The tag string in case 68 is built from this same resource name,
    // layout/dialog_accessibiltiy_0, while the binding class is DialogAccessibilityBinding.
    // Renaming the resource means changing this key, that string and the message text together.
    LAYOUT_IDS.put(R.layout.dialog_accessibiltiy, 68);
    LAYOUT_IDS.put(R.layout.dialog_delete, 69);
    LAYOUT_IDS.put(R.layout.dialog_exit, 70);
    LAYOUT_IDS.put(R.layout.dialog_exit_feature, 71);
    LAYOUT_IDS.put(R.layout.dialog_exit_premium, 72);
    LAYOUT_IDS.put(R.layout.dialog_gold_subscription, 73);
    LAYOUT_IDS.put(R.layout.dialog_how_to, 74);
    LAYOUT_IDS.put(R.layout.dialog_old_subscription_purchased, 75);
    LAYOUT_IDS.put(R.layout.dialog_premium_ad, 76);
    LAYOUT_IDS.put(R.layout.dialog_rename, 77);
    LAYOUT_IDS.put(R.layout.dialog_st_privacy, 78);
    LAYOUT_IDS.put(R.layout.dialog_subscription_purchased, 79);
    LAYOUT_IDS.put(R.layout.fragment_entrance_onboard, 80);
    LAYOUT_IDS.put(R.layout.fragment_entrance_premium_offer, 81);
    LAYOUT_IDS.put(R.layout.fragment_entrance_start, 82);
    LAYOUT_IDS.put(R.layout.fragment_entrance_subscription, 83);
    LAYOUT_IDS.put(R.layout.fragment_entrance_subsription_a_b, 84);
    LAYOUT_IDS.put(R.layout.fragment_menu_pager, 85);
    LAYOUT_IDS.put(R.layout.fragment_onboard_slide_holder, 86);
    LAYOUT_IDS.put(R.layout.fragment_premium_place_holder, 87);
    LAYOUT_IDS.put(R.layout.fragment_premium_subscription, 88);
    LAYOUT_IDS.put(R.layout.fragment_premium_subscription_new, 89);
    LAYOUT_IDS.put(R.layout.fragment_premium_subscription_new_second, 90);
    LAYOUT_IDS.put(R.layout.fragment_premium_subscription_second_time_flow, 91);
    LAYOUT_IDS.put(R.layout.fragment_tab_ai_tools, 92);
    LAYOUT_IDS.put(R.layout.fragment_tab_ai_tools_a_b, 93);
    LAYOUT_IDS.put(R.layout.fragment_tab_more, 94);
    LAYOUT_IDS.put(R.layout.fragment_tab_more_a_b, 95);
    LAYOUT_IDS.put(R.layout.fragment_tab_translation_a_b, 96);
    LAYOUT_IDS.put(R.layout.fragment_tab_translation_new, 97);
    LAYOUT_IDS.put(R.layout.fragment_tab_translations, 98);
    LAYOUT_IDS.put(R.layout.include_free_trail_layout, 99);
    // (100 - 1) / 50 = 1, so id 100 stays in bindGroupTwo as that helper's last case.
    LAYOUT_IDS.put(R.layout.include_input_translation_layout, 100);
    // (101 - 1) / 50 = 2, so from here to the end of the table the ids are bound by the inline
    // switch inside b itself.
    LAYOUT_IDS.put(R.layout.include_layout_ai_chat, 101);
    LAYOUT_IDS.put(R.layout.include_layout_ai_translation, 102);
    LAYOUT_IDS.put(R.layout.include_layout_full_access, 103);
    LAYOUT_IDS.put(R.layout.include_layout_premium, 104);
    LAYOUT_IDS.put(R.layout.include_premium_full_access, 105);
    LAYOUT_IDS.put(R.layout.include_top_content_tab_translation, 106);
    LAYOUT_IDS.put(R.layout.input_text_tab_translation_ab, 107);
    LAYOUT_IDS.put(R.layout.inter_loading_ad, 108);
    LAYOUT_IDS.put(R.layout.item_ads, 109);
    LAYOUT_IDS.put(R.layout.item_ai_character, 110);
    LAYOUT_IDS.put(R.layout.item_chat_ai_gpt, 111);
    LAYOUT_IDS.put(R.layout.item_chat_ai_user, 112);
    LAYOUT_IDS.put(R.layout.item_checklist_category, 113);
    LAYOUT_IDS.put(R.layout.item_checklist_category_update, 114);
    LAYOUT_IDS.put(R.layout.item_checklist_grid, 115);
    LAYOUT_IDS.put(R.layout.item_checklist_list, 116);
    LAYOUT_IDS.put(R.layout.item_checklist_todo, 117);
    LAYOUT_IDS.put(R.layout.item_conversation_user1, 118);
    LAYOUT_IDS.put(R.layout.item_conversation_user2, 119);
    LAYOUT_IDS.put(R.layout.item_country_info, 120);
    LAYOUT_IDS.put(R.layout.item_currency_select, 121);
    LAYOUT_IDS.put(R.layout.item_dictionary, 122);
    LAYOUT_IDS.put(R.layout.item_language_old, 123);
    LAYOUT_IDS.put(R.layout.item_note_category, 124);
    LAYOUT_IDS.put(R.layout.item_note_category_update, 125);
    LAYOUT_IDS.put(R.layout.item_notepad_grid, 126);
    LAYOUT_IDS.put(R.layout.item_notepad_list, 127);
    LAYOUT_IDS.put(R.layout.item_premium_child, 128);
    LAYOUT_IDS.put(R.layout.item_premium_child_selected, 129);
    LAYOUT_IDS.put(R.layout.item_premium_parent, 130);
    LAYOUT_IDS.put(R.layout.item_sonic_spinner_drop_down, 131);
    LAYOUT_IDS.put(R.layout.item_translation, 132);
    LAYOUT_IDS.put(R.layout.layout_premium_features_list, 133);
    LAYOUT_IDS.put(R.layout.layout_premium_features_list_check, 134);
    LAYOUT_IDS.put(R.layout.loading_ad, 135);
    LAYOUT_IDS.put(R.layout.material_toolbar, 136);
    LAYOUT_IDS.put(R.layout.material_toolbar_premium, 137);
    LAYOUT_IDS.put(R.layout.material_toolbar_reward, 138);
    LAYOUT_IDS.put(R.layout.output_text_tab_translation_ab, 139);
    // Id 140 is the highest, and (140 - 1) / 50 = 2 places it in the inline block. Ids 141 to 150
    // would still reach that switch and hit its default, which returns null. An id of 151 or more
    // gives block 3, which no branch in b tests, so b would also return null.
    LAYOUT_IDS.put(R.layout.premium_list_item, 140);
  }

  /**
   * Returns a new one-element list on each call, holding a freshly built base-adapters mapper from
   * the AndroidX data binding library. Nothing is cached between calls.
   */
  @Override
  public final List collectDependencies() {
    // Capacity 1 matches the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves layoutId to a local id and requires the view's plain tag. It then routes by blocks of
   * 50 ids: 1 to 50 go to bindGroupOne, 51 to 100 to bindGroupTwo, and 101 to 140 to the switch
   * below. A layout absent from LAYOUT_IDS returns null without reading the tag. A known layout
   * with a null tag throws RuntimeException, and a known layout with the wrong tag throws
   * IllegalArgumentException from its case.
   */
  @Override
  public final ViewDataBinding b(View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so a 0 here means this mapper has
    // no entry for layoutId.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Stored values lie between 1 and 140, so this test is true exactly for registered layouts and
    // false for the 0 default.
    if (localizedLayoutId > 0) {
      // Reads only the plain tag. A keyed tag such as the one stored under R.id.dataBinding lives
      // in a separate store on the view and is not seen here.
      final Object tag = view.getTag();
      if (tag == null) {
        // The null check comes before the block is chosen, so every known layout fails with this
        // same message when the tag is missing, whichever block it belongs to.
        throw new RuntimeException("view must have a tag");
      }
      // Local ids are handled in blocks of 50, one switch per block.
      int group = (localizedLayoutId - 1) / 50;
      // Block 0 covers local ids 1 to 50. For example, id 28 gives (28 - 1) / 50 = 0.
      if (group == 0) {
        return bindGroupOne(view, localizedLayoutId, tag);
      }
      // Block 1 covers ids 51 to 100. For example, id 77 gives 76 / 50 = 1.
      if (group == 1) {
        return bindGroupTwo(view, localizedLayoutId, tag);
      }
      // Block 2 covers ids 101 to 150, with cases for 101 to 140 below. For example, id 140 gives
      // 139 / 50 = 2.
      if (group == 2) {
        // Every case in this switch ends in a return or a throw, so no case falls through into the
        // next one.
        switch(localizedLayoutId) {
          // Some layouts build their binding from slots of the array returned by
          // ViewDataBinding.r0: each slot is cast to a widget type and some are passed to a
          // multi-argument constructor. The other layouts, such as case 102, hand the view alone
          // to a one-argument constructor.
          case 101: {
            // The literal is on the left of equals, so a null tag compares false instead of
            // throwing. In b the tag is already non-null here, but the static helpers can be
            // called directly with any tag.
            if ("layout/include_layout_ai_chat_0".equals(tag)) {
              Object viewsWithIds = IncludeLayoutAiChatBinding.viewsWithIds;
              // The count 4 matches the slots read below, indices 0 to 3. The third argument is
              // null here; case 18 is the only case that passes an includes table in that
              // position.
              Object[] boundViews = ViewDataBinding.r0(view, 4, null, IncludeLayoutAiChatBinding.viewsWithIds);
              // Each cast throws ClassCastException if the slot holds a different type, so these
              // types must match the widgets at these positions in the layout. Casting checks a
              // slot even when its local is not passed on.
              MaterialButton button3 = (MaterialButton) boundViews[3];
              ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
              ImageView imageView1 = (ImageView) boundViews[1];
              MaterialTextView textView2 = (MaterialTextView) boundViews[2];
              // Only button3 and rootLayout, besides the view, go to the constructor. The first
              // argument is null here and in every other multi-argument constructor call in this
              // file.
              IncludeLayoutAiChatBinding binding = new IncludeLayoutAiChatBinding(null, view, button3, rootLayout);
              // -1L has all 64 bits set in two's complement, so every bit of dirtyFlags is marked
              // before invalidateAll runs.
              binding.dirtyFlags = -1L;
              // Clears the plain tag on the binding's rootView field. The tag string has already
              // served its purpose in the equals check above.
              binding.rootView.setTag(null);
              // Stores the binding as a keyed tag under R.id.dataBinding. That slot is separate
              // from the plain tag cleared just before, so the two calls do not overwrite each
              // other.
              view.setTag(R.id.dataBinding, binding);
              // Called last, once dirtyFlags, the cleared tag and the keyed tag are all in place.
              binding.invalidateAll();
              return binding;
            }
            // Reached when the tag is non-null but not exactly layout/include_layout_ai_chat_0.
            // The message prefix and the received tag are both passed to b_2.g, whose result
            // becomes the exception message.
            throw new IllegalArgumentException(b_2.g("The tag for include_layout_ai_chat is invalid. Received: ", tag));
          }
          // Cases 102 to 106 all take the simple path: match the tag, then pass the view to the
          // one-argument constructor.
          case 102: {
            if ("layout/include_layout_ai_translation_0".equals(tag)) {
              // The view is the only argument, so no slot array is read for this layout in this
              // method.
              return new IncludeLayoutAiTranslationBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for include_layout_ai_translation is invalid. Received: ", tag));
          }
          case 103: {
            if ("layout/include_layout_full_access_0".equals(tag)) {
              return new IncludeLayoutFullAccessBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for include_layout_full_access is invalid. Received: ", tag));
          }
          case 104: {
            if ("layout/include_layout_premium_0".equals(tag)) {
              return new IncludeLayoutPremiumBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for include_layout_premium is invalid. Received: ", tag));
          }
          case 105: {
            if ("layout/include_premium_full_access_0".equals(tag)) {
              return new IncludePremiumFullAccessBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for include_premium_full_access is invalid. Received: ", tag));
          }
          case 106: {
            if ("layout/include_top_content_tab_translation_0".equals(tag)) {
              return new IncludeTopContentTabTranslationBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for include_top_content_tab_translation is invalid. Received: ", tag));
          }
          case 107: {
            if ("layout/input_text_tab_translation_ab_0".equals(tag)) {
              // The static viewsWithIds field is read into a local and then passed again directly
              // on the next line.
              Object viewsWithIds = InputTextTabTranslationABBinding.viewsWithIds;
              // Fifteen slots, indices 0 to 14. Slot 5 is the app's TypedTextView and slot 8 a
              // Guideline, and both casts must match the layout or a ClassCastException is thrown.
              Object[] boundViews = ViewDataBinding.r0(view, 15, null, InputTextTabTranslationABBinding.viewsWithIds);
              TextView textView10 = (TextView) boundViews[10];
              TextView textView13 = (TextView) boundViews[13];
              ImageView imageView12 = (ImageView) boundViews[12];
              MaterialButton button14 = (MaterialButton) boundViews[14];
              MaterialCardView cardView11 = (MaterialCardView) boundViews[11];
              ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
              ConstraintLayout layout9 = (ConstraintLayout) boundViews[9];
              ConstraintLayout layout1 = (ConstraintLayout) boundViews[1];
              EditText editText7 = (EditText) boundViews[7];
              Guideline guideline8 = (Guideline) boundViews[8];
              ImageView imageView4 = (ImageView) boundViews[4];
              ImageView imageView3 = (ImageView) boundViews[3];
              NestedScrollView scrollView6 = (NestedScrollView) boundViews[6];
              MaterialTextView textView2 = (MaterialTextView) boundViews[2];
              TypedTextView typedTextView5 = (TypedTextView) boundViews[5];
              // Of the fifteen slots cast above, only rootLayout from slot 0 reaches the
              // constructor, besides the view. The other casts still check each slot's type.
              InputTextTabTranslationABBinding binding = new InputTextTabTranslationABBinding(null, view, rootLayout);
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            // Reached for any non-null tag other than layout/input_text_tab_translation_ab_0; a
            // tag differing only in letter case also fails, since equals is case-sensitive.
            throw new IllegalArgumentException(b_2.g("The tag for input_text_tab_translation_ab is invalid. Received: ", tag));
          }
          // Cases 108 to 116 take the simple one-argument path.
          case 108: {
            if ("layout/inter_loading_ad_0".equals(tag)) {
              return new InterLoadingAdBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for inter_loading_ad is invalid. Received: ", tag));
          }
          case 109: {
            if ("layout/item_ads_0".equals(tag)) {
              return new ItemAdsBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_ads is invalid. Received: ", tag));
          }
          case 110: {
            if ("layout/item_ai_character_0".equals(tag)) {
              return new ItemAiCharacterBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_ai_character is invalid. Received: ", tag));
          }
          case 111: {
            if ("layout/item_chat_ai_gpt_0".equals(tag)) {
              return new ItemChatAiGptBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_chat_ai_gpt is invalid. Received: ", tag));
          }
          case 112: {
            if ("layout/item_chat_ai_user_0".equals(tag)) {
              return new ItemChatAiUserBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_chat_ai_user is invalid. Received: ", tag));
          }
          case 113: {
            if ("layout/item_checklist_category_0".equals(tag)) {
              return new ItemChecklistCategoryBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_checklist_category is invalid. Received: ", tag));
          }
          case 114: {
            if ("layout/item_checklist_category_update_0".equals(tag)) {
              return new ItemChecklistCategoryUpdateBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_checklist_category_update is invalid. Received: ", tag));
          }
          case 115: {
            if ("layout/item_checklist_grid_0".equals(tag)) {
              return new ItemChecklistGridBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_checklist_grid is invalid. Received: ", tag));
          }
          case 116: {
            if ("layout/item_checklist_list_0".equals(tag)) {
              return new ItemChecklistListBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_checklist_list is invalid. Received: ", tag));
          }
          case 117: {
            if ("layout/item_checklist_todo_0".equals(tag)) {
              // Both table arguments are null here. The count 4 covers slots 0 to 3, and all four
              // are passed to the constructor below.
              Object[] boundViews = ViewDataBinding.r0(view, 4, null, null);
              ImageView imageView3 = (ImageView) boundViews[3];
              ImageView imageView1 = (ImageView) boundViews[1];
              ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
              EditText editText2 = (EditText) boundViews[2];
              // The constructor receives the two ImageViews, the root ConstraintLayout and the
              // EditText in the order its parameters need, not in slot order.
              ItemChecklistTodoBinding binding = new ItemChecklistTodoBinding(null, view, imageView3, imageView1,
                  rootLayout, editText2);
              binding.dirtyFlags = -1L;
              // Four bound-view fields have their plain tags cleared here, in place of the single
              // rootView call used by most other cases.
              binding.firstBoundView.setTag(null);
              binding.secondBoundView.setTag(null);
              binding.thirdBoundView.setTag(null);
              binding.fourthBoundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_checklist_todo is invalid. Received: ", tag));
          }
          // Cases 118 to 132 take the simple one-argument path.
          case 118: {
            if ("layout/item_conversation_user1_0".equals(tag)) {
              return new ItemConversationUser1Binding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_conversation_user1 is invalid. Received: ", tag));
          }
          case 119: {
            if ("layout/item_conversation_user2_0".equals(tag)) {
              return new ItemConversationUser2Binding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_conversation_user2 is invalid. Received: ", tag));
          }
          case 120: {
            if ("layout/item_country_info_0".equals(tag)) {
              return new ItemCountryInfoBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_country_info is invalid. Received: ", tag));
          }
          case 121: {
            if ("layout/item_currency_select_0".equals(tag)) {
              return new ItemCurrencySelectBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_currency_select is invalid. Received: ", tag));
          }
          case 122: {
            if ("layout/item_dictionary_0".equals(tag)) {
              return new ItemDictionaryBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_dictionary is invalid. Received: ", tag));
          }
          case 123: {
            if ("layout/item_language_old_0".equals(tag)) {
              return new ItemLanguageOldBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_language_old is invalid. Received: ", tag));
          }
          case 124: {
            if ("layout/item_note_category_0".equals(tag)) {
              return new ItemNoteCategoryBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_note_category is invalid. Received: ", tag));
          }
          case 125: {
            if ("layout/item_note_category_update_0".equals(tag)) {
              return new ItemNoteCategoryUpdateBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_note_category_update is invalid. Received: ", tag));
          }
          case 126: {
            if ("layout/item_notepad_grid_0".equals(tag)) {
              return new ItemNotepadGridBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_notepad_grid is invalid. Received: ", tag));
          }
          case 127: {
            if ("layout/item_notepad_list_0".equals(tag)) {
              return new ItemNotepadListBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_notepad_list is invalid. Received: ", tag));
          }
          case 128: {
            if ("layout/item_premium_child_0".equals(tag)) {
              return new ItemPremiumChildBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_premium_child is invalid. Received: ", tag));
          }
          case 129: {
            if ("layout/item_premium_child_selected_0".equals(tag)) {
              return new ItemPremiumChildSelectedBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_premium_child_selected is invalid. Received: ", tag));
          }
          case 130: {
            if ("layout/item_premium_parent_0".equals(tag)) {
              return new ItemPremiumParentBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_premium_parent is invalid. Received: ", tag));
          }
          case 131: {
            if ("layout/item_sonic_spinner_drop_down_0".equals(tag)) {
              return new ItemSonicSpinnerDropDownBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_sonic_spinner_drop_down is invalid. Received: ", tag));
          }
          case 132: {
            if ("layout/item_translation_0".equals(tag)) {
              return new ItemTranslationBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for item_translation is invalid. Received: ", tag));
          }
          case 133: {
            if ("layout/layout_premium_features_list_0".equals(tag)) {
              Object viewsWithIds = LayoutPremiumFeaturesListBinding.viewsWithIds;
              // Seven slots, indices 0 to 6. Slot 5 is cast only to View, so any widget type in
              // that position passes the cast.
              Object[] boundViews = ViewDataBinding.r0(view, 7, null, LayoutPremiumFeaturesListBinding.viewsWithIds);
              ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
              ImageView imageView2 = (ImageView) boundViews[2];
              RecyclerView recyclerView6 = (RecyclerView) boundViews[6];
              MaterialTextView textView1 = (MaterialTextView) boundViews[1];
              MaterialTextView textView4 = (MaterialTextView) boundViews[4];
              MaterialTextView textView3 = (MaterialTextView) boundViews[3];
              View view5 = (View) boundViews[5];
              // Three of the seven cast slots reach the constructor: rootLayout, the RecyclerView
              // at slot 6 and the plain View at slot 5.
              LayoutPremiumFeaturesListBinding binding = new LayoutPremiumFeaturesListBinding(null, view, rootLayout,
                  recyclerView6, view5);
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(b_2.g("The tag for layout_premium_features_list is invalid. Received: ", tag));
          }
          case 134: {
            if ("layout/layout_premium_features_list_check_0".equals(tag)) {
              // With a count of 1, only slot 0 is read, and it is cast straight from the returned
              // array without a named local array.
              ConstraintLayout rootLayout = (ConstraintLayout) ViewDataBinding.r0(view, 1, null, null)[0];
              LayoutPremiumFeaturesListCheckBinding binding = new LayoutPremiumFeaturesListCheckBinding(null, view,
                  rootLayout);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) binding.rootView).setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException(b_2.g("The tag for layout_premium_features_list_check is invalid. Received: ", tag));
          }
          // Cases 135 to 140 take the simple one-argument path.
          case 135: {
            if ("layout/loading_ad_0".equals(tag)) {
              return new LoadingAdBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for loading_ad is invalid. Received: ", tag));
          }
          case 136: {
            if ("layout/material_toolbar_0".equals(tag)) {
              return new MaterialToolbarBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for material_toolbar is invalid. Received: ", tag));
          }
          case 137: {
            if ("layout/material_toolbar_premium_0".equals(tag)) {
              return new MaterialToolbarPremiumBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for material_toolbar_premium is invalid. Received: ", tag));
          }
          case 138: {
            if ("layout/material_toolbar_reward_0".equals(tag)) {
              return new MaterialToolbarRewardBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for material_toolbar_reward is invalid. Received: ", tag));
          }
          case 139: {
            if ("layout/output_text_tab_translation_ab_0".equals(tag)) {
              return new OutputTextTabTranslationABBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for output_text_tab_translation_ab is invalid. Received: ", tag));
          }
          case 140: {
            if ("layout/premium_list_item_0".equals(tag)) {
              return new PremiumListItemBinding(view);
            }
            throw new IllegalArgumentException(b_2.g("The tag for premium_list_item is invalid. Received: ", tag));
          }
          // None of ids 101 to 140 reaches this default, since each has a case. Ids 141 to 150
          // would land here and leave through the final return null.
          default:
            break;
        }
      }
    }
    // Shared exit for an unknown layout, for a block number of 3 or more, and for the inline
    // default. In each of these cases the result is null and nothing has been thrown.
    return null;
  }

  /**
   * Takes an array of views and reads only the first one's plain tag. It returns null for an empty
   * array and for an unknown layout. For a known layout it throws RuntimeException when the first
   * tag is null and otherwise returns null. It never builds a binding.
   */
  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // Checked before any lookup, so views[0] is never read on an empty array. A null array throws
    // NullPointerException at this length read.
    if (views.length == 0) {
      return null;
    }
    // Same lookup as in b: a result of 0 means the layout is not registered.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only index 0 is examined. Tags on the remaining views are not read at all.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not the layout is known.
    return null;
  }

  /**
   * Turns a layout tag string into the integer stored for it in LayoutIdMap.layoutIds. Both a null
   * tag and a tag with no entry give 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag is rejected before the map is consulted, so the lookup never sees a null key.
    if (tag == null) {
      return 0;
    }
    // The stored value is cast to Integer, so a value of any other type in the map would throw
    // ClassCastException here.
    final Integer tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag);
    // A missing entry yields a null Integer, and unboxing it would throw NullPointerException, so
    // it is mapped to 0 before unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Binds local ids 1 to 50. Because it is public and static, it can be called without going
   * through b, in which case no null-tag check runs first. A null tag then fails every equals and
   * throws IllegalArgumentException for a known id. An id outside 1 to 50 returns null.
   */
  public static ViewDataBinding bindGroupOne(View view, int localizedLayoutId,
      Object tag) {
      // Case labels must match the numbers put into LAYOUT_IDS. A mismatch would bind the wrong
      // class or make the tag check fail for a correctly tagged view.
      switch(localizedLayoutId) {
        // Cases 1 to 17 each pass the view alone to a one-argument constructor once the tag
        // matches.
        case 1: {
          // Every tag here has the form layout/<resource name>_0. For example, case 1 accepts
          // exactly layout/activity_ai_character_0, and any other string, including one differing
          // only in case, throws below.
          if ("layout/activity_ai_character_0".equals(tag)) {
            return new ActivityAiCharacterBinding(view);
          }
          // The message text names the layout and includes the tag that was actually received,
          // through b_2.g, so a failure shows which string arrived.
          throw new IllegalArgumentException(b_2.g("The tag for activity_ai_character is invalid. Received: ", tag));
        }
        case 2: {
          if ("layout/activity_ai_dictionary_0".equals(tag)) {
            return new ActivityAiDictionaryBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_ai_dictionary is invalid. Received: ", tag));
        }
        case 3: {
          if ("layout/activity_ai_translator_0".equals(tag)) {
            return new ActivityAiTranslatorBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_ai_translator is invalid. Received: ", tag));
        }
        case 4: {
          if ("layout/activity_archive_checklist_0".equals(tag)) {
            return new ActivityArchiveChecklistBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_archive_checklist is invalid. Received: ", tag));
        }
        case 5: {
          if ("layout/activity_archive_notes_0".equals(tag)) {
            return new ActivityArchiveNotesBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_archive_notes is invalid. Received: ", tag));
        }
        case 6: {
          if ("layout/activity_check_list_0".equals(tag)) {
            return new ActivityCheckListBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_check_list is invalid. Received: ", tag));
        }
        case 7: {
          if ("layout/activity_checklist_category_0".equals(tag)) {
            return new ActivityChecklistCategoryBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_checklist_category is invalid. Received: ", tag));
        }
        case 8: {
          if ("layout/activity_common_translation_0".equals(tag)) {
            return new ActivityCommonTranslationBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_common_translation is invalid. Received: ", tag));
        }
        case 9: {
          if ("layout/activity_conversation_0".equals(tag)) {
            return new ActivityConversationBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_conversation is invalid. Received: ", tag));
        }
        case 10: {
          if ("layout/activity_country_details_0".equals(tag)) {
            return new ActivityCountryDetailsBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_country_details is invalid. Received: ", tag));
        }
        case 11: {
          if ("layout/activity_country_explore_0".equals(tag)) {
            return new ActivityCountryExploreBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_country_explore is invalid. Received: ", tag));
        }
        case 12: {
          if ("layout/activity_crop_image_0".equals(tag)) {
            return new ActivityCropImageBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_crop_image is invalid. Received: ", tag));
        }
        case 13: {
          if ("layout/activity_currency_converter_0".equals(tag)) {
            return new ActivityCurrencyConverterBinding2(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_currency_converter is invalid. Received: ", tag));
        }
        case 14: {
          if ("layout/activity_currency_selection_0".equals(tag)) {
            return new ActivityCurrencySelectionBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_currency_selection is invalid. Received: ", tag));
        }
        case 15: {
          if ("layout/activity_dictionary_0".equals(tag)) {
            return new ActivityDictionaryBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_dictionary is invalid. Received: ", tag));
        }
        case 16: {
          if ("layout/activity_dictionary_favorite_0".equals(tag)) {
            return new ActivityDictionaryFavoriteBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_dictionary_favorite is invalid. Received: ", tag));
        }
        case 17: {
          if ("layout/activity_dictionary_history_0".equals(tag)) {
            return new ActivityDictionaryHistoryBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_dictionary_history is invalid. Received: ", tag));
        }
        // Case 18 is the only case whose constructor also links an included binding to its outer
        // binding.
        case 18: {
          if ("layout/activity_edit_checklist_0".equals(tag)) {
            Object includes = ActivityEditChecklistBinding2.includes;
            // Ten slots, indices 0 to 9. This is the only call in the file that passes a non-null
            // includes table as the third argument, and the only case that casts a slot, index 2,
            // to a binding type instead of a view.
            Object[] boundViews = ViewDataBinding.r0(view, 10, ActivityEditChecklistBinding2.includes,
                ActivityEditChecklistBinding2.viewsWithIds);
            LinearLayout linearLayout1 = (LinearLayout) boundViews[1];
            FrameLayout frameLayout3 = (FrameLayout) boundViews[3];
            MaterialTextView textView5 = (MaterialTextView) boundViews[5];
            MaterialTextView textView9 = (MaterialTextView) boundViews[9];
            MaterialTextView textView4 = (MaterialTextView) boundViews[4];
            RecyclerView recyclerView6 = (RecyclerView) boundViews[6];
            ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
            // Slot 2 must hold an IncludedLayoutBinding; if it held a plain view, this cast would
            // throw ClassCastException.
            IncludedLayoutBinding includedLayout2 = (IncludedLayoutBinding) boundViews[2];
            EditText editText7 = (EditText) boundViews[7];
            RecyclerView recyclerView8 = (RecyclerView) boundViews[8];
            // All ten cast slots are passed, in the constructor's parameter order rather than slot
            // order: slots 1, 3, 5, 9, 4, 6, 0, 2, 7, 8.
            ActivityEditChecklistBinding2 binding = new ActivityEditChecklistBinding2(null, view, linearLayout1,
                frameLayout3, textView5, textView9, textView4, recyclerView6, rootLayout, includedLayout2, editText7,
                recyclerView8);
            binding.dirtyFlags = -1L;
            // Only two bound views, firstBoundView and secondBoundView, have their plain tags
            // cleared in this case.
            binding.firstBoundView.setTag(null);
            binding.secondBoundView.setTag(null);
            // Gives the included binding a back reference to this outer binding through
            // mContainingBinding. The null check skips the link when the field holds no included
            // binding.
            ViewDataBinding includedBinding = binding.includedBinding;
            if (includedBinding != null) {
              includedBinding.mContainingBinding = binding;
            }
            // The back reference is set before the binding is stored on the view and before
            // invalidateAll runs.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_edit_checklist is invalid. Received: ", tag));
        }
        case 19: {
          if ("layout/activity_edit_notes_0".equals(tag)) {
            return new ActivityEditNotesBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_edit_notes is invalid. Received: ", tag));
        }
        // Cases 19 and 20 use the simple path; case 21 below reads its slot array.
        case 20: {
          if ("layout/activity_entrance_old_0".equals(tag)) {
            return new ActivityEntranceOldBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_entrance_old is invalid. Received: ", tag));
        }
        case 21: {
          if ("layout/activity_exit_0".equals(tag)) {
            Object viewsWithIds = ActivityExitBinding.viewsWithIds;
            // Nineteen slots, indices 0 to 18. Slot 13 is the app's AdNativeExit view and slots 5
            // and 18 are Guidelines.
            Object[] boundViews = ViewDataBinding.r0(view, 19, null, ActivityExitBinding.viewsWithIds);
            AdNativeExit nativeAd13 = (AdNativeExit) boundViews[13];
            ImageView imageView11 = (ImageView) boundViews[11];
            MaterialButton button17 = (MaterialButton) boundViews[17];
            MaterialButton button16 = (MaterialButton) boundViews[16];
            MaterialButton button8 = (MaterialButton) boundViews[8];
            ConstraintLayout layout4 = (ConstraintLayout) boundViews[4];
            ConstraintLayout layout12 = (ConstraintLayout) boundViews[12];
            ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
            Guideline guideline18 = (Guideline) boundViews[18];
            Guideline guideline5 = (Guideline) boundViews[5];
            LinearLayout linearLayout15 = (LinearLayout) boundViews[15];
            FrameLayout frameLayout14 = (FrameLayout) boundViews[14];
            NestedScrollView scrollView1 = (NestedScrollView) boundViews[1];
            TextView textView10 = (TextView) boundViews[10];
            TextView textView9 = (TextView) boundViews[9];
            TextView textView2 = (TextView) boundViews[2];
            MaterialTextView textView7 = (MaterialTextView) boundViews[7];
            TextView textView6 = (TextView) boundViews[6];
            TextView textView3 = (TextView) boundViews[3];
            // Seven slots reach the constructor: 13, 11, 17, 16, 8, 0 and 14. The remaining casts
            // still check the types of slots 1 to 7, 9, 10, 12, 15 and 18.
            ActivityExitBinding binding = new ActivityExitBinding(null, view, nativeAd13, imageView11, button17,
                button16, button8, rootLayout, frameLayout14);
            binding.dirtyFlags = -1L;
            binding.rootView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_exit is invalid. Received: ", tag));
        }
        // Cases 22 to 28 use the simple one-argument path.
        case 22: {
          if ("layout/activity_favorite_0".equals(tag)) {
            return new ActivityFavoriteBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_favorite is invalid. Received: ", tag));
        }
        case 23: {
          if ("layout/activity_file_translator_0".equals(tag)) {
            return new ActivityFileTranslatorBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_file_translator is invalid. Received: ", tag));
        }
        case 24: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_history is invalid. Received: ", tag));
        }
        case 25: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBinding2(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_language is invalid. Received: ", tag));
        }
        case 26: {
          if ("layout/activity_lens_search_0".equals(tag)) {
            return new ActivityLensSearchBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_lens_search is invalid. Received: ", tag));
        }
        case 27: {
          if ("layout/activity_live_ocr_0".equals(tag)) {
            return new ActivityLiveOcrBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_live_ocr is invalid. Received: ", tag));
        }
        case 28: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_main is invalid. Received: ", tag));
        }
        case 29: {
          if ("layout/activity_main_ab_0".equals(tag)) {
            Object viewsWithIds = ActivityMainAbBinding.viewsWithIds;
            // Sixteen slots, indices 0 to 15, including a LottieAnimationView at 6, a TabLayout at
            // 7 and a ViewPager2 at 8.
            Object[] boundViews = ViewDataBinding.r0(view, 16, null, ActivityMainAbBinding.viewsWithIds);
            ImageView imageView5 = (ImageView) boundViews[5];
            LottieAnimationView animationView6 = (LottieAnimationView) boundViews[6];
            ConstraintLayout layout10 = (ConstraintLayout) boundViews[10];
            FrameLayout frameLayout15 = (FrameLayout) boundViews[15];
            FrameLayout frameLayout1 = (FrameLayout) boundViews[1];
            Guideline guideline12 = (Guideline) boundViews[12];
            Guideline guideline9 = (Guideline) boundViews[9];
            ShapeableImageView imageView14 = (ShapeableImageView) boundViews[14];
            ShapeableImageView imageView11 = (ShapeableImageView) boundViews[11];
            ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
            MaterialTextView textView4 = (MaterialTextView) boundViews[4];
            NestedScrollView scrollView2 = (NestedScrollView) boundViews[2];
            TabLayout tabLayout7 = (TabLayout) boundViews[7];
            ConstraintLayout layout3 = (ConstraintLayout) boundViews[3];
            MaterialTextView textView13 = (MaterialTextView) boundViews[13];
            ViewPager2 viewPager8 = (ViewPager2) boundViews[8];
            // Eleven of the sixteen slots are passed. The Guidelines at 9 and 12, the scroll view
            // at 2, the layout at 3 and the text at 4 are cast only.
            ActivityMainAbBinding binding = new ActivityMainAbBinding(null, view, imageView5, animationView6,
                layout10, frameLayout15, frameLayout1, imageView14, imageView11, rootLayout, tabLayout7, textView13,
                viewPager8);
            binding.dirtyFlags = -1L;
            binding.rootView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_main_ab is invalid. Received: ", tag));
        }
        // Cases 30 to 33 use the simple one-argument path.
        case 30: {
          if ("layout/activity_notes_categories_0".equals(tag)) {
            return new ActivityNotesCategoriesBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_notes_categories is invalid. Received: ", tag));
        }
        case 31: {
          if ("layout/activity_ocr_0".equals(tag)) {
            return new ActivityOcrBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_ocr is invalid. Received: ", tag));
        }
        case 32: {
          if ("layout/activity_offer_0".equals(tag)) {
            return new ActivityOfferBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_offer is invalid. Received: ", tag));
        }
        case 33: {
          if ("layout/activity_premium_0".equals(tag)) {
            return new ActivityPremiumBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_premium is invalid. Received: ", tag));
        }
        case 34: {
          if ("layout/activity_premium_ab_0".equals(tag)) {
            Object viewsWithIds = ActivityPremiumAbBinding.viewsWithIds;
            // Twenty-eight slots, indices 0 to 27, the largest count read by any case in this
            // file.
            Object[] boundViews = ViewDataBinding.r0(view, 28, null, ActivityPremiumAbBinding.viewsWithIds);
            Chip chip14 = (Chip) boundViews[14];
            Chip chip13 = (Chip) boundViews[13];
            Chip chip10 = (Chip) boundViews[10];
            Chip chip12 = (Chip) boundViews[12];
            Chip chip11 = (Chip) boundViews[11];
            ConstraintLayout layout15 = (ConstraintLayout) boundViews[15];
            ConstraintLayout layout21 = (ConstraintLayout) boundViews[21];
            ConstraintLayout layout18 = (ConstraintLayout) boundViews[18];
            ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
            MaterialButton button25 = (MaterialButton) boundViews[25];
            MaterialButton button4 = (MaterialButton) boundViews[4];
            MaterialButton button27 = (MaterialButton) boundViews[27];
            MaterialTextView textView9 = (MaterialTextView) boundViews[9];
            MaterialTextView textView26 = (MaterialTextView) boundViews[26];
            MaterialTextView textView16 = (MaterialTextView) boundViews[16];
            MaterialTextView textView22 = (MaterialTextView) boundViews[22];
            MaterialTextView textView19 = (MaterialTextView) boundViews[19];
            MaterialTextView textView1 = (MaterialTextView) boundViews[1];
            MaterialTextView textView3 = (MaterialTextView) boundViews[3];
            MaterialTextView textView2 = (MaterialTextView) boundViews[2];
            MaterialTextView textView23 = (MaterialTextView) boundViews[23];
            MaterialTextView textView8 = (MaterialTextView) boundViews[8];
            NestedScrollView scrollView6 = (NestedScrollView) boundViews[6];
            ShapeableImageView imageView5 = (ShapeableImageView) boundViews[5];
            ShapeableImageView imageView7 = (ShapeableImageView) boundViews[7];
            ShapeableImageView imageView17 = (ShapeableImageView) boundViews[17];
            ShapeableImageView imageView24 = (ShapeableImageView) boundViews[24];
            ShapeableImageView imageView20 = (ShapeableImageView) boundViews[20];
            // Seventeen of the twenty-eight slots reach the constructor. The five Chips at slots
            // 10 to 14 and several text and image slots are cast but not passed.
            ActivityPremiumAbBinding binding = new ActivityPremiumAbBinding(null, view, layout15, layout21,
                layout18, rootLayout, button25, button4, button27, textView9, textView26, textView1, textView3,
                textView2, textView8, scrollView6, imageView17, imageView24, imageView20);
            binding.dirtyFlags = -1L;
            // Four bound views have their plain tags cleared instead of a single rootView.
            binding.firstBoundView.setTag(null);
            binding.secondBoundView.setTag(null);
            binding.thirdBoundView.setTag(null);
            binding.fourthBoundView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_premium_ab is invalid. Received: ", tag));
        }
        // Cases 35 to 44 use the simple one-argument path.
        case 35: {
          if ("layout/activity_premium_new_0".equals(tag)) {
            return new ActivityPremiumNewBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_premium_new is invalid. Received: ", tag));
        }
        case 36: {
          if ("layout/activity_premium_offer_ab_0".equals(tag)) {
            return new ActivityPremiumOfferAbBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_premium_offer_ab is invalid. Received: ", tag));
        }
        case 37: {
          if ("layout/activity_readmode_notes_0".equals(tag)) {
            return new ActivityReadmodeNotesBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_readmode_notes is invalid. Received: ", tag));
        }
        case 38: {
          if ("layout/activity_screen_translator_permission_0".equals(tag)) {
            return new ActivityScreenTranslatorPermissionBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_screen_translator_permission is invalid. Received: ", tag));
        }
        case 39: {
          if ("layout/activity_text_notes_0".equals(tag)) {
            return new ActivityTextNotesBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_text_notes is invalid. Received: ", tag));
        }
        case 40: {
          if ("layout/activity_text_translation_0".equals(tag)) {
            return new ActivityTextTranslationBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_text_translation is invalid. Received: ", tag));
        }
        case 41: {
          if ("layout/activity_translation_ab_0".equals(tag)) {
            return new ActivityTranslationAbBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_translation_ab is invalid. Received: ", tag));
        }
        case 42: {
          if ("layout/activity_trash_checklist_0".equals(tag)) {
            return new ActivityTrashChecklistBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_trash_checklist is invalid. Received: ", tag));
        }
        case 43: {
          if ("layout/activity_trash_notes_0".equals(tag)) {
            return new ActivityTrashNotesBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_trash_notes is invalid. Received: ", tag));
        }
        case 44: {
          if ("layout/activity_yearly_premium_0".equals(tag)) {
            return new ActivityYearlyPremiumBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for activity_yearly_premium is invalid. Received: ", tag));
        }
        case 45: {
          if ("layout/check_0".equals(tag)) {
            Object viewsWithIds = CheckBinding.viewsWithIds;
            // Seventeen slots, indices 0 to 16. Of these, only frameLayout14 and rootLayout go to
            // the constructor.
            Object[] boundViews = ViewDataBinding.r0(view, 17, null, CheckBinding.viewsWithIds);
            FrameLayout frameLayout14 = (FrameLayout) boundViews[14];
            ImageView imageView15 = (ImageView) boundViews[15];
            MaterialButton button13 = (MaterialButton) boundViews[13];
            MaterialButton button12 = (MaterialButton) boundViews[12];
            MaterialButton button8 = (MaterialButton) boundViews[8];
            ConstraintLayout layout4 = (ConstraintLayout) boundViews[4];
            ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
            Guideline guideline16 = (Guideline) boundViews[16];
            Guideline guideline5 = (Guideline) boundViews[5];
            LinearLayout linearLayout11 = (LinearLayout) boundViews[11];
            NestedScrollView scrollView1 = (NestedScrollView) boundViews[1];
            TextView textView10 = (TextView) boundViews[10];
            TextView textView9 = (TextView) boundViews[9];
            TextView textView2 = (TextView) boundViews[2];
            MaterialTextView textView7 = (MaterialTextView) boundViews[7];
            TextView textView6 = (TextView) boundViews[6];
            TextView textView3 = (TextView) boundViews[3];
            // The constructor takes just the view, the frame at slot 14 and the root layout.
            CheckBinding binding = new CheckBinding(null, view, frameLayout14, rootLayout);
            binding.dirtyFlags = -1L;
            binding.rootView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for check is invalid. Received: ", tag));
        }
        // Cases 46 and 47 use the simple one-argument path.
        case 46: {
          if ("layout/content_ai_character_empty_screen_0".equals(tag)) {
            return new ContentAiCharacterEmptyScreenBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_ai_character_empty_screen is invalid. Received: ", tag));
        }
        case 47: {
          if ("layout/content_ai_chat_input_container_0".equals(tag)) {
            return new ContentAiChatInputContainerBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_ai_chat_input_container is invalid. Received: ", tag));
        }
        case 48: {
          if ("layout/content_ai_chat_loading_container_0".equals(tag)) {
            Object viewsWithIds = ContentAiChatLoadingContainerBinding.viewsWithIds;
            // Six slots, indices 0 to 5, with a LottieAnimationView at slot 1 and a Guideline at
            // slot 2.
            Object[] boundViews = ViewDataBinding.r0(view, 6, null, ContentAiChatLoadingContainerBinding.viewsWithIds);
            LinearLayout linearLayout3 = (LinearLayout) boundViews[3];
            TextView textView5 = (TextView) boundViews[5];
            ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
            Guideline guideline2 = (Guideline) boundViews[2];
            LottieAnimationView animationView1 = (LottieAnimationView) boundViews[1];
            MaterialTextView textView4 = (MaterialTextView) boundViews[4];
            // Five of the six slots are passed; only guideline2 is cast without being passed.
            ContentAiChatLoadingContainerBinding binding = new ContentAiChatLoadingContainerBinding(null, view,
                linearLayout3, textView5, rootLayout, animationView1, textView4);
            binding.dirtyFlags = -1L;
            binding.rootView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_ai_chat_loading_container is invalid. Received: ", tag));
        }
        // Cases 49 and 50 close this helper's range with the simple path.
        case 49: {
          if ("layout/content_ai_dictionary_country_selection_0".equals(tag)) {
            return new ContentAiDictionaryCountrySelectionBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_ai_dictionary_country_selection is invalid. Received: ", tag));
        }
        case 50: {
          if ("layout/content_ai_dictionary_result_0".equals(tag)) {
            return new ContentAiDictionaryResultBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_ai_dictionary_result is invalid. Received: ", tag));
        }
      }
    // Reached only for an id outside 1 to 50, because every case above returns or throws.
    return null;
  }

  /**
   * Binds local ids 51 to 100, with the same contract as bindGroupOne. It returns null for any
   * other id. Because it is public and static, a null tag passed directly fails the equals check
   * and throws IllegalArgumentException instead of RuntimeException.
   */
  public static ViewDataBinding bindGroupTwo(View view, int localizedLayoutId,
      Object tag) {
      // Labels 51 to 100 here must track LAYOUT_IDS exactly, as in bindGroupOne.
      switch(localizedLayoutId) {
        // Cases 51 to 56 use the simple one-argument path.
        case 51: {
          if ("layout/content_common_country_selection_0".equals(tag)) {
            return new ContentCommonCountrySelectionBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_common_country_selection is invalid. Received: ", tag));
        }
        case 52: {
          if ("layout/content_conversation_bottom_nav_0".equals(tag)) {
            return new ContentConversationBottomNavBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_conversation_bottom_nav is invalid. Received: ", tag));
        }
        case 53: {
          if ("layout/content_country_selection_0".equals(tag)) {
            return new ContentCountrySelectionBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_country_selection is invalid. Received: ", tag));
        }
        case 54: {
          if ("layout/content_currency_0".equals(tag)) {
            return new ContentCurrencyBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_currency is invalid. Received: ", tag));
        }
        case 55: {
          if ("layout/content_dictionary_country_selection_0".equals(tag)) {
            return new ContentDictionaryCountrySelectionBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_dictionary_country_selection is invalid. Received: ", tag));
        }
        case 56: {
          if ("layout/content_dictionary_result_0".equals(tag)) {
            return new ContentDictionaryResultBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_dictionary_result is invalid. Received: ", tag));
        }
        case 57: {
          if ("layout/content_dictionary_search_0".equals(tag)) {
            // A count of 1 means only slot 0 is read. That slot is cast to EditText, where most
            // layouts here have a ConstraintLayout.
            EditText editText = (EditText) ViewDataBinding.r0(view, 1, null, null)[0];
            // The one EditText is the only slot passed on. The steps after it match the other
            // inline cases.
            ContentDictionarySearchBinding binding = new ContentDictionarySearchBinding(null, view, editText);
            binding.dirtyFlags = -1L;
            binding.rootView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_dictionary_search is invalid. Received: ", tag));
        }
        // Cases 58 to 64 use the simple one-argument path.
        case 58: {
          if ("layout/content_file_translator_0".equals(tag)) {
            return new ContentFileTranslatorBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_file_translator is invalid. Received: ", tag));
        }
        case 59: {
          if ("layout/content_input_translation_container_0".equals(tag)) {
            return new ContentInputTranslationContainerBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_input_translation_container is invalid. Received: ", tag));
        }
        case 60: {
          if ("layout/content_limit_error_0".equals(tag)) {
            return new ContentLimitErrorBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_limit_error is invalid. Received: ", tag));
        }
        case 61: {
          if ("layout/content_no_premium_found_0".equals(tag)) {
            return new ContentNoPremiumFoundBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_no_premium_found is invalid. Received: ", tag));
        }
        case 62: {
          if ("layout/content_ocr_0".equals(tag)) {
            return new ContentOcrBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_ocr is invalid. Received: ", tag));
        }
        case 63: {
          if ("layout/content_output_translation_container_0".equals(tag)) {
            return new ContentOutputTranslationContainerBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_output_translation_container is invalid. Received: ", tag));
        }
        case 64: {
          if ("layout/content_premium_congratulation_0".equals(tag)) {
            return new ContentPremiumCongratulationBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_premium_congratulation is invalid. Received: ", tag));
        }
        case 65: {
          if ("layout/content_search_0".equals(tag)) {
            // Same shape as case 57: a single EditText at slot 0 is read and passed on.
            EditText editText = (EditText) ViewDataBinding.r0(view, 1, null, null)[0];
            ContentSearchBinding binding = new ContentSearchBinding(null, view, editText);
            binding.dirtyFlags = -1L;
            binding.rootView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_search is invalid. Received: ", tag));
        }
        case 66: {
          if ("layout/content_tab_translation_tools_ab_0".equals(tag)) {
            Object viewsWithIds = ContentTabTranslationToolsAbBinding.viewsWithIds;
            // Twenty-seven slots, indices 0 to 26, including a Barrier at 7 and two native ad
            // views at slots 8 and 9.
            Object[] boundViews = ViewDataBinding.r0(view, 27, null, ContentTabTranslationToolsAbBinding.viewsWithIds);
            Barrier barrier7 = (Barrier) boundViews[7];
            MaterialCardView cardView3 = (MaterialCardView) boundViews[3];
            MaterialCardView cardView17 = (MaterialCardView) boundViews[17];
            MaterialCardView cardView12 = (MaterialCardView) boundViews[12];
            MaterialCardView cardView22 = (MaterialCardView) boundViews[22];
            ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
            ConstraintLayout layout13 = (ConstraintLayout) boundViews[13];
            ConstraintLayout layout18 = (ConstraintLayout) boundViews[18];
            ConstraintLayout layout23 = (ConstraintLayout) boundViews[23];
            Guideline guideline16 = (Guideline) boundViews[16];
            Guideline guideline4 = (Guideline) boundViews[4];
            Guideline guideline21 = (Guideline) boundViews[21];
            Guideline guideline26 = (Guideline) boundViews[26];
            ImageView imageView5 = (ImageView) boundViews[5];
            ImageView imageView19 = (ImageView) boundViews[19];
            ImageView imageView14 = (ImageView) boundViews[14];
            ImageView imageView24 = (ImageView) boundViews[24];
            ImageView imageView1 = (ImageView) boundViews[1];
            LinearLayout linearLayout11 = (LinearLayout) boundViews[11];
            NativeAdMedium nativeAdMedium8 = (NativeAdMedium) boundViews[8];
            NativeAdVariantB nativeAdVariant9 = (NativeAdVariantB) boundViews[9];
            MaterialTextView textView20 = (MaterialTextView) boundViews[20];
            MaterialTextView textView15 = (MaterialTextView) boundViews[15];
            MaterialTextView textView25 = (MaterialTextView) boundViews[25];
            MaterialTextView textView2 = (MaterialTextView) boundViews[2];
            MaterialTextView textView6 = (MaterialTextView) boundViews[6];
            MaterialTextView textView10 = (MaterialTextView) boundViews[10];
            // Only rootLayout and the ImageView at slot 1 are passed on. The other twenty-five
            // casts serve only to check slot types.
            ContentTabTranslationToolsAbBinding binding = new ContentTabTranslationToolsAbBinding(null, view,
                rootLayout, imageView1);
            binding.dirtyFlags = -1L;
            // Two bound views have their plain tags cleared.
            binding.firstBoundView.setTag(null);
            binding.secondBoundView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_tab_translation_tools_ab is invalid. Received: ", tag));
        }
        case 67: {
          if ("layout/content_translation_bottom_nav_0".equals(tag)) {
            return new ContentTranslationBottomNavBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for content_translation_bottom_nav is invalid. Received: ", tag));
        }
        case 68: {
          if ("layout/dialog_accessibiltiy_0".equals(tag)) {
            Object viewsWithIds = DialogAccessibilityBinding.viewsWithIds;
            // Six slots, indices 0 to 5. Slot 3 is a CheckBox, which reaches the constructor with
            // both buttons and the root.
            Object[] boundViews = ViewDataBinding.r0(view, 6, null, DialogAccessibilityBinding.viewsWithIds);
            TextView textView2 = (TextView) boundViews[2];
            MaterialTextView textView1 = (MaterialTextView) boundViews[1];
            MaterialButton button5 = (MaterialButton) boundViews[5];
            MaterialButton button4 = (MaterialButton) boundViews[4];
            ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
            CheckBox checkBox3 = (CheckBox) boundViews[3];
            // The two MaterialButtons are passed with slot 5 before slot 4.
            DialogAccessibilityBinding binding = new DialogAccessibilityBinding(null, view, button5, button4,
                rootLayout, checkBox3);
            binding.dirtyFlags = -1L;
            binding.rootView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for dialog_accessibiltiy is invalid. Received: ", tag));
        }
        case 69: {
          if ("layout/dialog_delete_0".equals(tag)) {
            Object viewsWithIds = DialogDeleteBinding.viewsWithIds;
            // Five slots, indices 0 to 4. The two buttons, the root and the TextView at slot 2 are
            // passed; the MaterialTextView at slot 1 is cast only.
            Object[] boundViews = ViewDataBinding.r0(view, 5, null, DialogDeleteBinding.viewsWithIds);
            MaterialButton button3 = (MaterialButton) boundViews[3];
            MaterialButton button4 = (MaterialButton) boundViews[4];
            ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
            TextView textView2 = (TextView) boundViews[2];
            MaterialTextView textView1 = (MaterialTextView) boundViews[1];
            DialogDeleteBinding binding = new DialogDeleteBinding(null, view, button3, button4, rootLayout,
                textView2);
            binding.dirtyFlags = -1L;
            binding.rootView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for dialog_delete is invalid. Received: ", tag));
        }
        case 70: {
          if ("layout/dialog_exit_0".equals(tag)) {
            Object viewsWithIds = DialogExitBinding.viewsWithIds;
            // Seventeen slots, indices 0 to 16. AdNativeExit sits at slot 4 here, not at slot 13
            // as in case 21.
            Object[] boundViews = ViewDataBinding.r0(view, 17, null, DialogExitBinding.viewsWithIds);
            AdNativeExit nativeAd4 = (AdNativeExit) boundViews[4];
            ImageView imageView15 = (ImageView) boundViews[15];
            MaterialButton button3 = (MaterialButton) boundViews[3];
            MaterialButton button2 = (MaterialButton) boundViews[2];
            MaterialButton button12 = (MaterialButton) boundViews[12];
            ConstraintLayout layout8 = (ConstraintLayout) boundViews[8];
            ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
            Guideline guideline16 = (Guideline) boundViews[16];
            Guideline guideline9 = (Guideline) boundViews[9];
            LinearLayout linearLayout1 = (LinearLayout) boundViews[1];
            NestedScrollView scrollView5 = (NestedScrollView) boundViews[5];
            TextView textView14 = (TextView) boundViews[14];
            TextView textView13 = (TextView) boundViews[13];
            TextView textView6 = (TextView) boundViews[6];
            MaterialTextView textView11 = (MaterialTextView) boundViews[11];
            TextView textView10 = (TextView) boundViews[10];
            TextView textView7 = (TextView) boundViews[7];
            // Only the native ad view at slot 4 and rootLayout are passed on with the view.
            DialogExitBinding binding = new DialogExitBinding(null, view, nativeAd4, rootLayout);
            binding.dirtyFlags = -1L;
            binding.rootView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for dialog_exit is invalid. Received: ", tag));
        }
        case 71: {
          if ("layout/dialog_exit_feature_0".equals(tag)) {
            Object viewsWithIds = DialogExitFeatureBinding.viewsWithIds;
            // Thirteen slots, indices 0 to 12, three of them Guidelines at 8, 9 and 12.
            Object[] boundViews = ViewDataBinding.r0(view, 13, null, DialogExitFeatureBinding.viewsWithIds);
            FrameLayout frameLayout10 = (FrameLayout) boundViews[10];
            ImageView imageView4 = (ImageView) boundViews[4];
            MaterialButton button11 = (MaterialButton) boundViews[11];
            MaterialButton button7 = (MaterialButton) boundViews[7];
            ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
            Guideline guideline9 = (Guideline) boundViews[9];
            Guideline guideline12 = (Guideline) boundViews[12];
            Guideline guideline8 = (Guideline) boundViews[8];
            ImageView imageView1 = (ImageView) boundViews[1];
            TextView textView6 = (TextView) boundViews[6];
            TextView textView5 = (TextView) boundViews[5];
            MaterialTextView textView3 = (MaterialTextView) boundViews[3];
            TextView textView2 = (TextView) boundViews[2];
            // Eleven slots go to the constructor. button11 at slot 11 and imageView4 at slot 4 are
            // cast only.
            DialogExitFeatureBinding binding = new DialogExitFeatureBinding(null, view, frameLayout10, button7,
                rootLayout, guideline9, guideline12, guideline8, imageView1, textView6, textView5, textView3,
                textView2);
            binding.dirtyFlags = -1L;
            // Four views have their plain tags cleared. boundTextView is cast to MaterialTextView
            // first, which throws ClassCastException if that field holds another type.
            binding.firstBoundView.setTag(null);
            binding.secondBoundView.setTag(null);
            ((MaterialTextView) binding.boundTextView).setTag(null);
            binding.thirdBoundView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for dialog_exit_feature is invalid. Received: ", tag));
        }
        case 72: {
          if ("layout/dialog_exit_premium_0".equals(tag)) {
            Object viewsWithIds = DialogExitPremiumBinding.viewsWithIds;
            // Eight slots, indices 0 to 7.
            Object[] boundViews = ViewDataBinding.r0(view, 8, null, DialogExitPremiumBinding.viewsWithIds);
            ImageView imageView1 = (ImageView) boundViews[1];
            MaterialButton button6 = (MaterialButton) boundViews[6];
            MaterialButton button5 = (MaterialButton) boundViews[5];
            ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
            Guideline guideline7 = (Guideline) boundViews[7];
            ImageView imageView4 = (ImageView) boundViews[4];
            TextView textView3 = (TextView) boundViews[3];
            TextView textView2 = (TextView) boundViews[2];
            // Only rootLayout and guideline7 are passed. rootView is cast to ConstraintLayout
            // before its tag is cleared.
            DialogExitPremiumBinding binding = new DialogExitPremiumBinding(null, view, rootLayout, guideline7);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) binding.rootView).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for dialog_exit_premium is invalid. Received: ", tag));
        }
        case 73: {
          if ("layout/dialog_gold_subscription_0".equals(tag)) {
            Object viewsWithIds = DialogGoldSubscriptionBinding.viewsWithIds;
            // Thirteen slots, indices 0 to 12, mostly TextViews and ImageViews.
            Object[] boundViews = ViewDataBinding.r0(view, 13, null, DialogGoldSubscriptionBinding.viewsWithIds);
            ImageView imageView8 = (ImageView) boundViews[8];
            ConstraintLayout layout11 = (ConstraintLayout) boundViews[11];
            TextView textView6 = (TextView) boundViews[6];
            TextView textView5 = (TextView) boundViews[5];
            ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
            LinearLayout linearLayout10 = (LinearLayout) boundViews[10];
            ImageView imageView2 = (ImageView) boundViews[2];
            ImageView imageView1 = (ImageView) boundViews[1];
            TextView textView12 = (TextView) boundViews[12];
            TextView textView7 = (TextView) boundViews[7];
            TextView textView4 = (TextView) boundViews[4];
            TextView textView3 = (TextView) boundViews[3];
            TextView textView9 = (TextView) boundViews[9];
            // Eleven of the thirteen slots are passed. imageView8 and linearLayout10 are cast
            // only.
            DialogGoldSubscriptionBinding binding = new DialogGoldSubscriptionBinding(null, view, layout11,
                textView6, textView5, rootLayout, imageView2, imageView1, textView12, textView7, textView4,
                textView3, textView9);
            binding.dirtyFlags = -1L;
            // Eight plain tags are cleared in this case, the most of any case in this file. Five
            // of them go through casts to ConstraintLayout, ImageView or TextView, and each cast
            // throws if its field holds another type.
            binding.firstBoundView.setTag(null);
            binding.secondBoundView.setTag(null);
            ((ConstraintLayout) binding.boundLayout).setTag(null);
            binding.thirdBoundView.setTag(null);
            ((ImageView) binding.boundImageView).setTag(null);
            ((TextView) binding.firstBoundText).setTag(null);
            ((TextView) binding.secondBoundText).setTag(null);
            ((TextView) binding.thirdBoundText).setTag(null);
            // The binding is stored under R.id.dataBinding only after all eight tags are cleared.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for dialog_gold_subscription is invalid. Received: ", tag));
        }
        case 74: {
          if ("layout/dialog_how_to_0".equals(tag)) {
            Object viewsWithIds = DialogHowToBinding.viewsWithIds;
            // Five slots, indices 0 to 4. All but the ImageView's neighbours at slot 0 are passed:
            // the button, the root, the ImageView and both text views.
            Object[] boundViews = ViewDataBinding.r0(view, 5, null, DialogHowToBinding.viewsWithIds);
            MaterialButton button4 = (MaterialButton) boundViews[4];
            ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
            ImageView imageView1 = (ImageView) boundViews[1];
            MaterialTextView textView3 = (MaterialTextView) boundViews[3];
            MaterialTextView textView2 = (MaterialTextView) boundViews[2];
            DialogHowToBinding binding = new DialogHowToBinding(null, view, button4, rootLayout, imageView1,
                textView3, textView2);
            binding.dirtyFlags = -1L;
            binding.rootView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for dialog_how_to is invalid. Received: ", tag));
        }
        case 75: {
          if ("layout/dialog_old_subscription_purchased_0".equals(tag)) {
            Object viewsWithIds = DialogOldSubscriptionPurchasedBinding.viewsWithIds;
            // Five slots with a LinearLayout at slot 0. Cases 75, 76 and 79 are the only cases
            // here whose slot 0 is a LinearLayout.
            Object[] boundViews = ViewDataBinding.r0(view, 5, null, DialogOldSubscriptionPurchasedBinding.viewsWithIds);
            ImageView imageView1 = (ImageView) boundViews[1];
            TextView textView4 = (TextView) boundViews[4];
            LinearLayout rootLayout = (LinearLayout) boundViews[0];
            TextView textView3 = (TextView) boundViews[3];
            TextView textView2 = (TextView) boundViews[2];
            // Five arguments after the view, in parameter order: slots 1, 4, 0, 3 and 2.
            DialogOldSubscriptionPurchasedBinding binding = new DialogOldSubscriptionPurchasedBinding(null, view,
                imageView1, textView4, rootLayout, textView3, textView2);
            binding.dirtyFlags = -1L;
            ((LinearLayout) binding.rootView).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for dialog_old_subscription_purchased is invalid. Received: ", tag));
        }
        case 76: {
          if ("layout/dialog_premium_ad_0".equals(tag)) {
            Object viewsWithIds = DialogPremiumAdBinding.viewsWithIds;
            // Eight slots, indices 0 to 7, with MaterialButtons at slots 5, 6 and 7.
            Object[] boundViews = ViewDataBinding.r0(view, 8, null, DialogPremiumAdBinding.viewsWithIds);
            ImageView imageView1 = (ImageView) boundViews[1];
            MaterialButton button7 = (MaterialButton) boundViews[7];
            MaterialButton button5 = (MaterialButton) boundViews[5];
            MaterialButton button6 = (MaterialButton) boundViews[6];
            LinearLayout rootLayout = (LinearLayout) boundViews[0];
            ImageView imageView2 = (ImageView) boundViews[2];
            TextView textView4 = (TextView) boundViews[4];
            TextView textView3 = (TextView) boundViews[3];
            // Only button6 and the LinearLayout root are passed on. The other two buttons and the
            // text and image slots are cast only.
            DialogPremiumAdBinding binding = new DialogPremiumAdBinding(null, view, button6, rootLayout);
            binding.dirtyFlags = -1L;
            ((LinearLayout) binding.rootView).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for dialog_premium_ad is invalid. Received: ", tag));
        }
        case 77: {
          if ("layout/dialog_rename_0".equals(tag)) {
            Object viewsWithIds = DialogRenameBinding.viewsWithIds;
            // Five slots, indices 0 to 4, with an EditText at slot 2. All five are passed to the
            // constructor.
            Object[] boundViews = ViewDataBinding.r0(view, 5, null, DialogRenameBinding.viewsWithIds);
            MaterialButton button3 = (MaterialButton) boundViews[3];
            MaterialButton button4 = (MaterialButton) boundViews[4];
            ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
            MaterialTextView textView1 = (MaterialTextView) boundViews[1];
            EditText editText2 = (EditText) boundViews[2];
            DialogRenameBinding binding = new DialogRenameBinding(null, view, button3, button4, rootLayout,
                textView1, editText2);
            binding.dirtyFlags = -1L;
            binding.rootView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for dialog_rename is invalid. Received: ", tag));
        }
        case 78: {
          if ("layout/dialog_st_privacy_0".equals(tag)) {
            Object viewsWithIds = DialogStPrivacyBinding.viewsWithIds;
            // Six slots, indices 0 to 5. The button, the TextView at slot 3 and the root are
            // passed.
            Object[] boundViews = ViewDataBinding.r0(view, 6, null, DialogStPrivacyBinding.viewsWithIds);
            MaterialButton button5 = (MaterialButton) boundViews[5];
            TextView textView3 = (TextView) boundViews[3];
            ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
            TextView textView1 = (TextView) boundViews[1];
            TextView textView2 = (TextView) boundViews[2];
            TextView textView4 = (TextView) boundViews[4];
            DialogStPrivacyBinding binding = new DialogStPrivacyBinding(null, view, button5, textView3, rootLayout);
            binding.dirtyFlags = -1L;
            binding.rootView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for dialog_st_privacy is invalid. Received: ", tag));
        }
        case 79: {
          if ("layout/dialog_subscription_purchased_0".equals(tag)) {
            Object viewsWithIds = DialogSubscriptionPurchasedBinding.viewsWithIds;
            // Same slot types at indices 0 to 4 as case 75.
            Object[] boundViews = ViewDataBinding.r0(view, 5, null, DialogSubscriptionPurchasedBinding.viewsWithIds);
            ImageView imageView1 = (ImageView) boundViews[1];
            TextView textView4 = (TextView) boundViews[4];
            LinearLayout rootLayout = (LinearLayout) boundViews[0];
            TextView textView3 = (TextView) boundViews[3];
            TextView textView2 = (TextView) boundViews[2];
            // Only three of the five slots are passed here. Unlike case 75, rootView is not cast
            // before its tag is cleared.
            DialogSubscriptionPurchasedBinding binding = new DialogSubscriptionPurchasedBinding(null, view,
                imageView1, textView4, rootLayout);
            binding.dirtyFlags = -1L;
            binding.rootView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(b_2.g("The tag for dialog_subscription_purchased is invalid. Received: ", tag));
        }
        // Cases 80 to 100 all use the simple one-argument path.
        case 80: {
          if ("layout/fragment_entrance_onboard_0".equals(tag)) {
            return new FragmentEntranceOnboardBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for fragment_entrance_onboard is invalid. Received: ", tag));
        }
        case 81: {
          if ("layout/fragment_entrance_premium_offer_0".equals(tag)) {
            return new FragmentEntrancePremiumOfferBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for fragment_entrance_premium_offer is invalid. Received: ", tag));
        }
        case 82: {
          if ("layout/fragment_entrance_start_0".equals(tag)) {
            return new FragmentEntranceStartBinding2(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for fragment_entrance_start is invalid. Received: ", tag));
        }
        case 83: {
          if ("layout/fragment_entrance_subscription_0".equals(tag)) {
            return new FragmentEntranceSubscriptionBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for fragment_entrance_subscription is invalid. Received: ", tag));
        }
        case 84: {
          if ("layout/fragment_entrance_subsription_a_b_0".equals(tag)) {
            return new FragmentEntranceSubsriptionABBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for fragment_entrance_subsription_a_b is invalid. Received: ", tag));
        }
        case 85: {
          if ("layout/fragment_menu_pager_0".equals(tag)) {
            return new FragmentMenuPagerBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for fragment_menu_pager is invalid. Received: ", tag));
        }
        case 86: {
          if ("layout/fragment_onboard_slide_holder_0".equals(tag)) {
            return new FragmentOnboardSlideHolderBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for fragment_onboard_slide_holder is invalid. Received: ", tag));
        }
        case 87: {
          if ("layout/fragment_premium_place_holder_0".equals(tag)) {
            return new FragmentPremiumPlaceHolderBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for fragment_premium_place_holder is invalid. Received: ", tag));
        }
        case 88: {
          if ("layout/fragment_premium_subscription_0".equals(tag)) {
            return new FragmentPremiumSubscriptionBinding2(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for fragment_premium_subscription is invalid. Received: ", tag));
        }
        case 89: {
          if ("layout/fragment_premium_subscription_new_0".equals(tag)) {
            return new FragmentPremiumSubscriptionNewBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for fragment_premium_subscription_new is invalid. Received: ", tag));
        }
        case 90: {
          if ("layout/fragment_premium_subscription_new_second_0".equals(tag)) {
            return new FragmentPremiumSubscriptionNewSecondBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for fragment_premium_subscription_new_second is invalid. Received: ", tag));
        }
        case 91: {
          if ("layout/fragment_premium_subscription_second_time_flow_0".equals(tag)) {
            return new FragmentPremiumSubscriptionSecondTimeFlowBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for fragment_premium_subscription_second_time_flow is invalid. Received: ", tag));
        }
        case 92: {
          if ("layout/fragment_tab_ai_tools_0".equals(tag)) {
            return new FragmentTabAiToolsBinding2(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for fragment_tab_ai_tools is invalid. Received: ", tag));
        }
        case 93: {
          if ("layout/fragment_tab_ai_tools_a_b_0".equals(tag)) {
            return new FragmentTabAiToolsABBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for fragment_tab_ai_tools_a_b is invalid. Received: ", tag));
        }
        case 94: {
          if ("layout/fragment_tab_more_0".equals(tag)) {
            return new FragmentTabMoreBinding3(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for fragment_tab_more is invalid. Received: ", tag));
        }
        case 95: {
          if ("layout/fragment_tab_more_a_b_0".equals(tag)) {
            return new FragmentTabMoreABBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for fragment_tab_more_a_b is invalid. Received: ", tag));
        }
        case 96: {
          if ("layout/fragment_tab_translation_a_b_0".equals(tag)) {
            return new FragmentTabTranslationABBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for fragment_tab_translation_a_b is invalid. Received: ", tag));
        }
        case 97: {
          if ("layout/fragment_tab_translation_new_0".equals(tag)) {
            return new FragmentTabTranslationNewBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for fragment_tab_translation_new is invalid. Received: ", tag));
        }
        case 98: {
          if ("layout/fragment_tab_translations_0".equals(tag)) {
            return new FragmentTabTranslationsBinding2(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for fragment_tab_translations is invalid. Received: ", tag));
        }
        case 99: {
          if ("layout/include_free_trail_layout_0".equals(tag)) {
            return new IncludeFreeTrailLayoutBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for include_free_trail_layout is invalid. Received: ", tag));
        }
        // Id 100 is this helper's last case, because id 101 gives (101 - 1) / 50 = 2 and is
        // handled inline in b.
        case 100: {
          if ("layout/include_input_translation_layout_0".equals(tag)) {
            return new IncludeInputTranslationLayoutBinding(view);
          }
          throw new IllegalArgumentException(b_2.g("The tag for include_input_translation_layout is invalid. Received: ", tag));
        }
      }
    // Reached only for an id outside 51 to 100, because every case above returns or throws.
    return null;
  }


}
