package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabTranslation.textTranslation

import a9.m1_2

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
 * Inflates fragment_text_translation and checks every listed view ID before building the binding.
 * The first ID for which the check fails is reported in a NullPointerException, so inflation never
 * yields a binding with a missing view.
 */
internal object TextTranslationInflater : (LayoutInflater) -> FragmentTextTranslationBinding {
    override fun invoke(inflater: LayoutInflater): FragmentTextTranslationBinding {
        // No parent is given and nothing is attached. The root therefore carries no parent-derived
        // layout params until the caller attaches it.
        val view = inflater.inflate(R.layout.fragment_text_translation, null, false)
        // Each branch assigns missingId before its lookup. When a lookup yields null, control
        // falls out of the nest with missingId still naming that exact view, and that ID is the
        // one reported at the end.
        var missingId: Int
        // Checks run in this fixed order. When several views are missing, only the first one in
        // this order is named.
        missingId = R.id.cgAIInsightsTextTranslation
        val cgAIInsightsTextTranslation = m1_2.a<ChipGroup>(missingId, view)
        if (cgAIInsightsTextTranslation != null) {
            missingId = R.id.chipOneTextTranslation
            // The three chips are checked only for presence and are not passed to the binding.
            // Removing one from the layout still fails inflation, even though the binding holds no
            // field for it.
            if (m1_2.a<Chip>(missingId, view) != null) {
                missingId = R.id.chipThreeTextTranslation
                if (m1_2.a<Chip>(missingId, view) != null) {
                    missingId = R.id.chipTwoTextTranslation
                    if (m1_2.a<Chip>(missingId, view) != null) {
                        missingId = R.id.clAdvAIChatTextTranslation
                        // Each view kept in a val here is passed to the binding constructor below.
                        // A view checked only inside an if condition is required but not kept.
                        val clAdvAIChatTextTranslation = m1_2.a<ConstraintLayout>(missingId, view)
                        if (clAdvAIChatTextTranslation != null) {
                            missingId = R.id.clContainerTextTranslation
                            // Presence-only check. The container must exist but gets no binding
                            // field.
                            if (m1_2.a<ConstraintLayout>(missingId, view) != null) {
                                missingId = R.id.etInputTextTranslation
                                // The fragment reads this field in listeners, the rethemeUI
                                // observer and several states, so it must be found here.
                                val etInputTextTranslation = m1_2.a<TextInputEditText>(missingId, view)
                                if (etInputTextTranslation != null) {
                                    missingId = R.id.flBannerTextTranslation
                                    val flBannerTextTranslation = m1_2.a<FrameLayout>(missingId, view)
                                    if (flBannerTextTranslation != null) {
                                        missingId = R.id.groupAIInsightsTextTranslation
                                        val groupAIInsightsTextTranslation = m1_2.a<Group>(missingId, view)
                                        if (groupAIInsightsTextTranslation != null) {
                                            missingId = R.id.groupOutputTextTranslation
                                            val groupOutputTextTranslation = m1_2.a<Group>(missingId, view)
                                            if (groupOutputTextTranslation != null) {
                                                missingId = R.id.groupShowAIInsightsTextTranslation
                                                val groupShowAIInsightsTextTranslation = m1_2.a<Group>(missingId, view)
                                                if (groupShowAIInsightsTextTranslation != null) {
                                                    missingId = R.id.llChangeLanguageTextTranslation
                                                    // Presence-only check. The language row must be in
                                                    // the layout but is not exposed.
                                                    if (m1_2.a<LinearLayout>(missingId, view) != null) {
                                                        missingId = R.id.llContentAntonymSynonymAIInsightsTextTranslation
                                                        val llContentAntonymSynonymAIInsightsTextTranslation = m1_2.a<LinearLayout>(missingId, view)
                                                        if (llContentAntonymSynonymAIInsightsTextTranslation != null) {
                                                            missingId = R.id.llContentMeaningAIInsightsTextTranslation
                                                            val llContentMeaningAIInsightsTextTranslation = m1_2.a<LinearLayout>(missingId, view)
                                                            if (llContentMeaningAIInsightsTextTranslation != null) {
                                                                missingId = R.id.ltInputTextTranslation
                                                                // Presence-only check on the input layout. Only the
                                                                // edit text inside it is kept.
                                                                if (m1_2.a<TextInputLayout>(missingId, view) != null) {
                                                                    missingId = R.id.mbCopyTextTranslation
                                                                    val mbCopyTextTranslation = m1_2.a<MaterialButton>(missingId, view)
                                                                    if (mbCopyTextTranslation != null) {
                                                                        missingId = R.id.mbEndIconTextTranslation
                                                                        val mbEndIconTextTranslation = m1_2.a<MaterialButton>(missingId, view)
                                                                        if (mbEndIconTextTranslation != null) {
                                                                            missingId = R.id.mbShareTextTranslation
                                                                            val mbShareTextTranslation = m1_2.a<MaterialButton>(missingId, view)
                                                                            if (mbShareTextTranslation != null) {
                                                                                missingId = R.id.mbSpeakTextTranslation
                                                                                val mbSpeakTextTranslation = m1_2.a<MaterialButton>(missingId, view)
                                                                                if (mbSpeakTextTranslation != null) {
                                                                                    missingId = R.id.mbTranslateTextTranslation
                                                                                    // The buttons are fetched one by one. Each must
                                                                                    // exist, even the ones the fragment only toggles.
                                                                                    val mbTranslateTextTranslation = m1_2.a<MaterialButton>(missingId, view)
                                                                                    if (mbTranslateTextTranslation != null) {
                                                                                        missingId = R.id.mbTryNowAIChatTextTranslation
                                                                                        val mbTryNowAIChatTextTranslation = m1_2.a<MaterialButton>(missingId, view)
                                                                                        if (mbTryNowAIChatTextTranslation != null) {
                                                                                            missingId = R.id.mbZeroCreditAIInsightsTextTranslation
                                                                                            val mbZeroCreditAIInsightsTextTranslation = m1_2.a<MaterialButton>(missingId, view)
                                                                                            if (mbZeroCreditAIInsightsTextTranslation != null) {
                                                                                                missingId = R.id.mdDividerAIInsightsTextTranslation
                                                                                                // Both dividers are presence-only checks with no
                                                                                                // binding field.
                                                                                                if (m1_2.a<MaterialDivider>(missingId, view) != null) {
                                                                                                    missingId = R.id.mdDividerOutputTextTranslation
                                                                                                    if (m1_2.a<MaterialDivider>(missingId, view) != null) {
                                                                                                        missingId = R.id.mtvContentAntonymAIInsightsTextTranslation
                                                                                                        // The insight text views are kept. States 4, 13 to
                                                                                                        // 15 and 19 read or clear them directly.
                                                                                                        val mtvContentAntonymAIInsightsTextTranslation = m1_2.a<MaterialTextView>(missingId, view)
                                                                                                        if (mtvContentAntonymAIInsightsTextTranslation != null) {
                                                                                                            missingId = R.id.mtvContentDefinitionAIInsightsTextTranslation
                                                                                                            val mtvContentDefinitionAIInsightsTextTranslation = m1_2.a<MaterialTextView>(missingId, view)
                                                                                                            if (mtvContentDefinitionAIInsightsTextTranslation != null) {
                                                                                                                missingId = R.id.mtvContentExamplesAIInsightsTextTranslation
                                                                                                                val mtvContentExamplesAIInsightsTextTranslation = m1_2.a<MaterialTextView>(missingId, view)
                                                                                                                if (mtvContentExamplesAIInsightsTextTranslation != null) {
                                                                                                                    missingId = R.id.mtvContentMeaningAIInsightsTextTranslation
                                                                                                                    val mtvContentMeaningAIInsightsTextTranslation = m1_2.a<MaterialTextView>(missingId, view)
                                                                                                                    if (mtvContentMeaningAIInsightsTextTranslation != null) {
                                                                                                                        missingId = R.id.mtvContentSynonymsAIInsightsTextTranslation
                                                                                                                        val mtvContentSynonymsAIInsightsTextTranslation = m1_2.a<MaterialTextView>(missingId, view)
                                                                                                                        if (mtvContentSynonymsAIInsightsTextTranslation != null) {
                                                                                                                            missingId = R.id.mtvLanguageInputTextTranslation
                                                                                                                            val mtvLanguageInputTextTranslation = m1_2.a<MaterialTextView>(missingId, view)
                                                                                                                            if (mtvLanguageInputTextTranslation != null) {
                                                                                                                                missingId = R.id.mtvLanguageOutputTextTranslation
                                                                                                                                val mtvLanguageOutputTextTranslation = m1_2.a<MaterialTextView>(missingId, view)
                                                                                                                                if (mtvLanguageOutputTextTranslation != null) {
                                                                                                                                    missingId = R.id.mtvNewAIInsightsTextTranslation
                                                                                                                                    // Presence-only check with no binding field.
                                                                                                                                    if (m1_2.a<MaterialTextView>(missingId, view) != null) {
                                                                                                                                        missingId = R.id.mtvNoResultAIInsightsTextTranslation
                                                                                                                                        val mtvNoResultAIInsightsTextTranslation = m1_2.a<MaterialTextView>(missingId, view)
                                                                                                                                        if (mtvNoResultAIInsightsTextTranslation != null) {
                                                                                                                                            missingId = R.id.mtvTextOutputTextTranslation
                                                                                                                                            val mtvTextOutputTextTranslation = m1_2.a<MaterialTextView>(missingId, view)
                                                                                                                                            if (mtvTextOutputTextTranslation != null) {
                                                                                                                                                missingId = R.id.mtvTitleAIInsightsTextTranslation
                                                                                                                                                // Presence-only check. Only the input and output
                                                                                                                                                // titles are kept.
                                                                                                                                                if (m1_2.a<MaterialTextView>(missingId, view) != null) {
                                                                                                                                                    missingId = R.id.mtvTitleInputTextTranslation
                                                                                                                                                    val mtvTitleInputTextTranslation = m1_2.a<MaterialTextView>(missingId, view)
                                                                                                                                                    if (mtvTitleInputTextTranslation != null) {
                                                                                                                                                        missingId = R.id.mtvTitleOutputTextTranslation
                                                                                                                                                        val mtvTitleOutputTextTranslation = m1_2.a<MaterialTextView>(missingId, view)
                                                                                                                                                        if (mtvTitleOutputTextTranslation != null) {
                                                                                                                                                            missingId = R.id.nsvInputTextTranslation
                                                                                                                                                            // Both nested scroll views are presence-only checks.
                                                                                                                                                            // Neither is the root, which is cast separately
                                                                                                                                                            // below.
                                                                                                                                                            if (m1_2.a<NestedScrollView>(missingId, view) != null) {
                                                                                                                                                                missingId = R.id.nsvOutputTextTranslation
                                                                                                                                                                // Second presence-only scroll view check.
                                                                                                                                                                if (m1_2.a<NestedScrollView>(missingId, view) != null) {
                                                                                                                                                                    missingId = R.id.progressBarTextTranslation
                                                                                                                                                                    val progressBarTextTranslation = m1_2.a<CircularProgressIndicator>(missingId, view)
                                                                                                                                                                    if (progressBarTextTranslation != null) {
                                                                                                                                                                        missingId = R.id.sflShimmerAIInsightTextTranslate
                                                                                                                                                                        // The shimmer is kept because states 9 and 16 show
                                                                                                                                                                        // and hide it.
                                                                                                                                                                        val sflShimmerAIInsightTextTranslate = m1_2.a<ShimmerFrameLayout>(missingId, view)
                                                                                                                                                                        if (sflShimmerAIInsightTextTranslate != null) {
                                                                                                                                                                            missingId = R.id.sivBlurViewAIInsightsTextTranslation
                                                                                                                                                                            val sivBlurViewAIInsightsTextTranslation = m1_2.a<ShapeableImageView>(missingId, view)
                                                                                                                                                                            if (sivBlurViewAIInsightsTextTranslation != null) {
                                                                                                                                                                                missingId = R.id.sivInterchangeLanguageTextTranslation
                                                                                                                                                                                val sivInterchangeLanguageTextTranslation = m1_2.a<ShapeableImageView>(missingId, view)
                                                                                                                                                                                if (sivInterchangeLanguageTextTranslation != null) {
                                                                                                                                                                                    missingId = R.id.smOnOffAIInsightsTextTranslation
                                                                                                                                                                                    // The switch is kept because state 17 decides
                                                                                                                                                                                    // whether it shows.
                                                                                                                                                                                    val smOnOffAIInsightsTextTranslation = m1_2.a<SwitchMaterial>(missingId, view)
                                                                                                                                                                                    if (smOnOffAIInsightsTextTranslation != null) {
                                                                                                                                                                                        missingId = R.id.toolbarTextTranslation
                                                                                                                                                                                        val toolbarTextTranslation = m1_2.a<MaterialToolbar>(missingId, view)
                                                                                                                                                                                        // This is the last check. Reaching the return means
                                                                                                                                                                                        // every listed ID was found.
                                                                                                                                                                                        if (toolbarTextTranslation != null) {
                                                                                                                                                                                            // The root view is cast to NestedScrollView, so a
                                                                                                                                                                                            // different root type fails here with a
                                                                                                                                                                                            // ClassCastException rather than the
                                                                                                                                                                                            // NullPointerException below. Arguments are
                                                                                                                                                                                            // positional and must follow the order of the
                                                                                                                                                                                            // binding's constructor parameters. Swapping two
                                                                                                                                                                                            // views of the same type would still compile.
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
        // Reached only when some lookup yielded null. getResourceName turns the ID into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        val message = "Missing required view with ID: ".plus(resourceName)
        // Thrown as a NullPointerException, so callers cannot tell a missing view apart from other
        // null failures by type alone.
        throw NullPointerException(message)
    }
}
