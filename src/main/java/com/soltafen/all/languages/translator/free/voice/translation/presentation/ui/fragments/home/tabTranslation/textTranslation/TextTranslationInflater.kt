/*
 * Inflates the text translation layout and builds FragmentTextTranslationBinding from it, but
 * returns a binding only if every listed view id is found. Before each lookup, the id is stored in
 * missingId. The nested null checks reach the constructor call only when all 45 lookups succeed.
 * If any lookup fails, control drops out of the nesting to the tail, which turns the last stored
 * id into a resource name and throws. Of the 45 views checked, 33 are passed to the binding along
 * with the root view. The other 12 only have to exist.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.textTranslation

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentTextTranslationBinding

/**
 * Implementing the function type (LayoutInflater) -> FragmentTextTranslationBinding lets the
 * object itself be passed wherever a binding factory is expected, as FragmentTextTranslation does
 * in its BaseFragment supertype call. As an object, one instance serves every fragment that uses
 * it.
 */
internal object TextTranslationInflater : (LayoutInflater) -> FragmentTextTranslationBinding {
    /**
     * Either returns a fully populated binding or throws. It never returns null and never returns
     * a partial binding. Each call costs one inflation plus one descendant search per checked id.
     */
    override fun invoke(inflater: LayoutInflater): FragmentTextTranslationBinding {
        // A null parent with attachToRoot false gives a detached tree. With no parent, the root's
        // layout_ attributes are not turned into LayoutParams here, so whatever attaches the view
        // must supply them.
        val view = inflater.inflate(R.layout.fragment_text_translation, null, false)
        // Reassigned just before every lookup, so it still holds the id of the lookup that failed.
        // The nesting stops at the first failure, so the tail names exactly the first absent view
        // in checking order.
        var missingId: Int
        missingId = R.id.cgAIInsightsTextTranslation
        // findChildViewById searches the inflated tree for the id and gives null when no
        // descendant has it. The fragment attaches chipCheckedListener to this chip group, reads
        // checkedChipId from it, and calls check on it when resetting the form in state 5.
        val cgAIInsightsTextTranslation = ViewBindings.findChildViewById<ChipGroup>(view, missingId)
        if (cgAIInsightsTextTranslation != null) {
            missingId = R.id.chipOneTextTranslation
            // The three chips are checked for presence only and are not stored in the binding. The
            // fragment reaches them by id alone, comparing checkedChipId against chipOne, chipTwo
            // and chipThree in onChipSelected. They are checked in the order one, three, two,
            // which follows the alphabetical order of the id names that runs through all the
            // lookups.
            if (ViewBindings.findChildViewById<Chip>(view, missingId) != null) {
                missingId = R.id.chipThreeTextTranslation
                if (ViewBindings.findChildViewById<Chip>(view, missingId) != null) {
                    missingId = R.id.chipTwoTextTranslation
                    if (ViewBindings.findChildViewById<Chip>(view, missingId) != null) {
                        missingId = R.id.clAdvAIChatTextTranslation
                        // Kept in the binding because the fragment opens the AI chat screen when
                        // this container is tapped. The try-now button checked further down leads
                        // to the same destination.
                        val clAdvAIChatTextTranslation = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
                        if (clAdvAIChatTextTranslation != null) {
                            missingId = R.id.clContainerTextTranslation
                            // Required but stored nowhere. Removing it from the layout still makes
                            // inflation fail here, with a message naming this id.
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) != null) {
                                missingId = R.id.etInputTextTranslation
                                val etInputTextTranslation = ViewBindings.findChildViewById<TextInputEditText>(view, missingId)
                                // The input field feeds most of the screen. translateText reads
                                // it, speech results replace it, the end icon and rethemeUI clear
                                // it, and state 18 checks whether it is empty to choose the end
                                // icon.
                                if (etInputTextTranslation != null) {
                                    missingId = R.id.flBannerTextTranslation
                                    val flBannerTextTranslation = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
                                    // Required and passed to the binding, although
                                    // FragmentTextTranslation never refers to this field by name.
                                    if (flBannerTextTranslation != null) {
                                        missingId = R.id.groupAIInsightsTextTranslation
                                        val groupAIInsightsTextTranslation = ViewBindings.findChildViewById<Group>(view, missingId)
                                        // ConstraintLayout Group views set the visibility of every
                                        // view they reference, so one hide or show call toggles a
                                        // whole section. State 16 hides this group together with
                                        // the other insights views.
                                        if (groupAIInsightsTextTranslation != null) {
                                            missingId = R.id.groupOutputTextTranslation
                                            val groupOutputTextTranslation = ViewBindings.findChildViewById<Group>(view, missingId)
                                            // The output group is shown by states 6 and 8 and
                                            // hidden by states 0, 2, 5 and 7. One call reveals or
                                            // hides every output view the group references.
                                            if (groupOutputTextTranslation != null) {
                                                missingId = R.id.groupShowAIInsightsTextTranslation
                                                val groupShowAIInsightsTextTranslation = ViewBindings.findChildViewById<Group>(view, missingId)
                                                // States 9 to 12 show this group, but only after
                                                // state 16 has hidden it, so it becomes visible only
                                                // through one of those insights states.
                                                if (groupShowAIInsightsTextTranslation != null) {
                                                    missingId = R.id.llChangeLanguageTextTranslation
                                                    // Checked for presence only. The fragment wires the
                                                    // language labels and the swap icon individually,
                                                    // and those are looked up further down.
                                                    if (ViewBindings.findChildViewById<LinearLayout>(view, missingId) != null) {
                                                        missingId = R.id.llContentAntonymSynonymAIInsightsTextTranslation
                                                        val llContentAntonymSynonymAIInsightsTextTranslation = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
                                                        // States 13, 14 and 15 show exactly one of this
                                                        // layout, the meaning layout and the examples text,
                                                        // and hide the other two.
                                                        if (llContentAntonymSynonymAIInsightsTextTranslation != null) {
                                                            missingId = R.id.llContentMeaningAIInsightsTextTranslation
                                                            val llContentMeaningAIInsightsTextTranslation = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
                                                            // State 13 shows this layout, but only when the
                                                            // meaning text is non-empty. States 14 and 15 hide
                                                            // it, and state 16 hides it together with everything
                                                            // else.
                                                            if (llContentMeaningAIInsightsTextTranslation != null) {
                                                                missingId = R.id.ltInputTextTranslation
                                                                // Required but not stored. The fragment reaches the
                                                                // input only through etInputTextTranslation and
                                                                // drives its end icon through the separate button
                                                                // below.
                                                                if (ViewBindings.findChildViewById<TextInputLayout>(view, missingId) != null) {
                                                                    missingId = R.id.mbCopyTextTranslation
                                                                    val mbCopyTextTranslation = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                                                                    // The copy button copies the output text as it
                                                                    // stands at tap time, including an empty string.
                                                                    if (mbCopyTextTranslation != null) {
                                                                        missingId = R.id.mbEndIconTextTranslation
                                                                        val mbEndIconTextTranslation = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                                                                        // The end icon button has two roles. Its icon is
                                                                        // switched between voice and clear by state 18, and
                                                                        // its click either starts dictation in
                                                                        // sourceLanguageCode or clears the input, depending
                                                                        // on whether the field is empty.
                                                                        if (mbEndIconTextTranslation != null) {
                                                                            missingId = R.id.mbShareTextTranslation
                                                                            val mbShareTextTranslation = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                                                                            // Bound so that the fragment can attach its share
                                                                            // click handler to it.
                                                                            if (mbShareTextTranslation != null) {
                                                                                missingId = R.id.mbSpeakTextTranslation
                                                                                val mbSpeakTextTranslation = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                                                                                // The speak button reads the output text aloud in
                                                                                // the selected output language's code, or "en" when
                                                                                // none is available.
                                                                                if (mbSpeakTextTranslation != null) {
                                                                                    missingId = R.id.mbTranslateTextTranslation
                                                                                    val mbTranslateTextTranslation = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                                                                                    // The translate button is shown by states 2 and 7
                                                                                    // and hidden by states 0, 5 and 6. Its click
                                                                                    // translates and then hides the keyboard.
                                                                                    if (mbTranslateTextTranslation != null) {
                                                                                        missingId = R.id.mbTryNowAIChatTextTranslation
                                                                                        val mbTryNowAIChatTextTranslation = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                                                                                        // Opens the same AI chat destination as the
                                                                                        // container checked above.
                                                                                        if (mbTryNowAIChatTextTranslation != null) {
                                                                                            missingId = R.id.mbZeroCreditAIInsightsTextTranslation
                                                                                            val mbZeroCreditAIInsightsTextTranslation = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                                                                                            // Shown by state 11, or by state 17 when the
                                                                                            // AI_INSIGHTS flag is off and the stored point count
                                                                                            // is zero or less. Hidden by state 16.
                                                                                            if (mbZeroCreditAIInsightsTextTranslation != null) {
                                                                                                missingId = R.id.mdDividerAIInsightsTextTranslation
                                                                                                // Both dividers are checked for presence only and
                                                                                                // are not passed to the binding.
                                                                                                if (ViewBindings.findChildViewById<MaterialDivider>(view, missingId) != null) {
                                                                                                    missingId = R.id.mdDividerOutputTextTranslation
                                                                                                    if (ViewBindings.findChildViewById<MaterialDivider>(view, missingId) != null) {
                                                                                                        missingId = R.id.mtvContentAntonymAIInsightsTextTranslation
                                                                                                        val mtvContentAntonymAIInsightsTextTranslation = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                                                                                                        // The antonym text decides whether state 14 may show
                                                                                                        // the antonym and synonym layout. States 4 and 19
                                                                                                        // empty it.
                                                                                                        if (mtvContentAntonymAIInsightsTextTranslation != null) {
                                                                                                            missingId = R.id.mtvContentDefinitionAIInsightsTextTranslation
                                                                                                            val mtvContentDefinitionAIInsightsTextTranslation = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                                                                                                            // Emptied by states 4 and 19 like the other content
                                                                                                            // texts, but no chip state checks it before showing
                                                                                                            // content.
                                                                                                            if (mtvContentDefinitionAIInsightsTextTranslation != null) {
                                                                                                                missingId = R.id.mtvContentExamplesAIInsightsTextTranslation
                                                                                                                val mtvContentExamplesAIInsightsTextTranslation = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                                                                                                                // Unlike the meaning and antonym content, the
                                                                                                                // examples are a single text view, so state 15
                                                                                                                // toggles this view directly instead of a
                                                                                                                // surrounding layout.
                                                                                                                if (mtvContentExamplesAIInsightsTextTranslation != null) {
                                                                                                                    missingId = R.id.mtvContentMeaningAIInsightsTextTranslation
                                                                                                                    val mtvContentMeaningAIInsightsTextTranslation = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                                                                                                                    // State 13 checks this text. While it is empty,
                                                                                                                    // tapping chip one leaves the content area
                                                                                                                    // unchanged.
                                                                                                                    if (mtvContentMeaningAIInsightsTextTranslation != null) {
                                                                                                                        missingId = R.id.mtvContentSynonymsAIInsightsTextTranslation
                                                                                                                        val mtvContentSynonymsAIInsightsTextTranslation = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                                                                                                                        // Emptied by states 4 and 19. Like the definition
                                                                                                                        // text, no chip state checks it.
                                                                                                                        if (mtvContentSynonymsAIInsightsTextTranslation != null) {
                                                                                                                            missingId = R.id.mtvLanguageInputTextTranslation
                                                                                                                            val mtvLanguageInputTextTranslation = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                                                                                                                            // The fragment puts inputLanguageName into this
                                                                                                                            // label, and tapping it opens the language selection
                                                                                                                            // screen.
                                                                                                                            if (mtvLanguageInputTextTranslation != null) {
                                                                                                                                missingId = R.id.mtvLanguageOutputTextTranslation
                                                                                                                                val mtvLanguageOutputTextTranslation = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                                                                                                                                // Bound so that tapping it also opens the language
                                                                                                                                // selection screen.
                                                                                                                                if (mtvLanguageOutputTextTranslation != null) {
                                                                                                                                    missingId = R.id.mtvNewAIInsightsTextTranslation
                                                                                                                                    // Checked for presence only. Neither the binding nor
                                                                                                                                    // the fragment keeps a reference to it.
                                                                                                                                    if (ViewBindings.findChildViewById<MaterialTextView>(view, missingId) != null) {
                                                                                                                                        missingId = R.id.mtvNoResultAIInsightsTextTranslation
                                                                                                                                        val mtvNoResultAIInsightsTextTranslation = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                                                                                                                                        // Shown only by state 10, after a load finishes, and
                                                                                                                                        // hidden by state 16 before every other insights
                                                                                                                                        // state.
                                                                                                                                        if (mtvNoResultAIInsightsTextTranslation != null) {
                                                                                                                                            missingId = R.id.mtvTextOutputTextTranslation
                                                                                                                                            val mtvTextOutputTextTranslation = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                                                                                                                                            // Receives each translation emission. Its current
                                                                                                                                            // text is what the copy and speak buttons use.
                                                                                                                                            // States 4 sets it to "".
                                                                                                                                            if (mtvTextOutputTextTranslation != null) {
                                                                                                                                                missingId = R.id.mtvTitleAIInsightsTextTranslation
                                                                                                                                                // Checked for presence only, like the other title
                                                                                                                                                // and divider views that are not bound.
                                                                                                                                                if (ViewBindings.findChildViewById<MaterialTextView>(view, missingId) != null) {
                                                                                                                                                    missingId = R.id.mtvTitleInputTextTranslation
                                                                                                                                                    val mtvTitleInputTextTranslation = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                                                                                                                                                    // Tapping this title runs state 1, which focuses the
                                                                                                                                                    // input and requests the soft keyboard.
                                                                                                                                                    if (mtvTitleInputTextTranslation != null) {
                                                                                                                                                        missingId = R.id.mtvTitleOutputTextTranslation
                                                                                                                                                        val mtvTitleOutputTextTranslation = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
                                                                                                                                                        // Bound but never referenced by
                                                                                                                                                        // FragmentTextTranslation.
                                                                                                                                                        if (mtvTitleOutputTextTranslation != null) {
                                                                                                                                                            missingId = R.id.nsvInputTextTranslation
                                                                                                                                                            // Both inner scroll views are checked for presence
                                                                                                                                                            // only. The root NestedScrollView is not found by id
                                                                                                                                                            // but taken from the inflated view itself.
                                                                                                                                                            if (ViewBindings.findChildViewById<NestedScrollView>(view, missingId) != null) {
                                                                                                                                                                missingId = R.id.nsvOutputTextTranslation
                                                                                                                                                                if (ViewBindings.findChildViewById<NestedScrollView>(view, missingId) != null) {
                                                                                                                                                                    missingId = R.id.progressBarTextTranslation
                                                                                                                                                                    val progressBarTextTranslation = ViewBindings.findChildViewById<CircularProgressIndicator>(view, missingId)
                                                                                                                                                                    // State 8 is the only place the fragment touches
                                                                                                                                                                    // this progress bar, and it only hides it.
                                                                                                                                                                    if (progressBarTextTranslation != null) {
                                                                                                                                                                        missingId = R.id.sflShimmerAIInsightTextTranslate
                                                                                                                                                                        val sflShimmerAIInsightTextTranslate = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, missingId)
                                                                                                                                                                        // Shown by state 9 while insights load. State 16
                                                                                                                                                                        // hides it, and states 10 to 12 each run state 16
                                                                                                                                                                        // first, so it disappears when loading ends.
                                                                                                                                                                        if (sflShimmerAIInsightTextTranslate != null) {
                                                                                                                                                                            missingId = R.id.sivBlurViewAIInsightsTextTranslation
                                                                                                                                                                            val sivBlurViewAIInsightsTextTranslation = ViewBindings.findChildViewById<ShapeableImageView>(view, missingId)
                                                                                                                                                                            // Shown together with the zero-credit button in
                                                                                                                                                                            // state 11. Tapping it calls handleZeroCredit, just
                                                                                                                                                                            // like the button.
                                                                                                                                                                            if (sivBlurViewAIInsightsTextTranslation != null) {
                                                                                                                                                                                missingId = R.id.sivInterchangeLanguageTextTranslation
                                                                                                                                                                                val sivInterchangeLanguageTextTranslation = ViewBindings.findChildViewById<ShapeableImageView>(view, missingId)
                                                                                                                                                                                // Tapping this icon swaps the input and output
                                                                                                                                                                                // languages through the language selection view
                                                                                                                                                                                // model.
                                                                                                                                                                                if (sivInterchangeLanguageTextTranslation != null) {
                                                                                                                                                                                    missingId = R.id.smOnOffAIInsightsTextTranslation
                                                                                                                                                                                    val smOnOffAIInsightsTextTranslation = ViewBindings.findChildViewById<SwitchMaterial>(view, missingId)
                                                                                                                                                                                    // The insights switch is shown only by state 17 when
                                                                                                                                                                                    // the feature flag is off but points remain. It is
                                                                                                                                                                                    // hidden in every other case.
                                                                                                                                                                                    if (smOnOffAIInsightsTextTranslation != null) {
                                                                                                                                                                                        missingId = R.id.toolbarTextTranslation
                                                                                                                                                                                        val toolbarTextTranslation = ViewBindings.findChildViewById<MaterialToolbar>(view, missingId)
                                                                                                                                                                                        // The toolbar is the last lookup. Its menu navigates
                                                                                                                                                                                        // to the language, history and settings screens, and
                                                                                                                                                                                        // a tap on its body hides the keyboard.
                                                                                                                                                                                        if (toolbarTextTranslation != null) {
                                                                                                                                                                                            // The root is cast to NestedScrollView. A layout
                                                                                                                                                                                            // with a different root type fails here with
                                                                                                                                                                                            // ClassCastException, not the NullPointerException
                                                                                                                                                                                            // below. The arguments must follow the binding
                                                                                                                                                                                            // constructor's parameter order: the root first,
                                                                                                                                                                                            // then the 33 bound views in alphabetical id order.
                                                                                                                                                                                            return FragmentTextTranslationBinding(view as
                                                                                                                                                                                                NestedScrollView, cgAIInsightsTextTranslation,
                                                                                                                                                                                                clAdvAIChatTextTranslation, etInputTextTranslation, flBannerTextTranslation,
                                                                                                                                                                                                groupAIInsightsTextTranslation, groupOutputTextTranslation, groupShowAIInsightsTextTranslation,
                                                                                                                                                                                                llContentAntonymSynonymAIInsightsTextTranslation,
                                                                                                                                                                                                llContentMeaningAIInsightsTextTranslation, mbCopyTextTranslation,
                                                                                                                                                                                                mbEndIconTextTranslation, mbShareTextTranslation, mbSpeakTextTranslation,
                                                                                                                                                                                                mbTranslateTextTranslation, mbTryNowAIChatTextTranslation, mbZeroCreditAIInsightsTextTranslation,
                                                                                                                                                                                                mtvContentAntonymAIInsightsTextTranslation, mtvContentDefinitionAIInsightsTextTranslation,
                                                                                                                                                                                                mtvContentExamplesAIInsightsTextTranslation, mtvContentMeaningAIInsightsTextTranslation,
                                                                                                                                                                                                mtvContentSynonymsAIInsightsTextTranslation, mtvLanguageInputTextTranslation,
                                                                                                                                                                                                mtvLanguageOutputTextTranslation,
                                                                                                                                                                                                mtvNoResultAIInsightsTextTranslation, mtvTextOutputTextTranslation,
                                                                                                                                                                                                mtvTitleInputTextTranslation,
                                                                                                                                                                                                mtvTitleOutputTextTranslation,
                                                                                                                                                                                                progressBarTextTranslation, sflShimmerAIInsightTextTranslate,
                                                                                                                                                                                                sivBlurViewAIInsightsTextTranslation, sivInterchangeLanguageTextTranslation,
                                                                                                                                                                                                smOnOffAIInsightsTextTranslation, toolbarTextTranslation
                                                                                                                                                                                            )
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the stored id into
        // its package:type/entry form.
        val resourceName = view.resources.getResourceName(missingId)
        // For example, if the toolbar were missing, the message would end with
        // "id/toolbarTextTranslation", since that was the last id stored.
        val message = "Missing required view with ID: ".plus(resourceName)
        // The exception goes to whoever called the inflater. There is no fallback layout, so the
        // screen cannot be built when any required view is absent.
        throw NullPointerException(message)
    }
}
