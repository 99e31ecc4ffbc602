/*
 * Inflates `fragment_language_translation` and builds `FragmentLanguageTranslationBinding` by
 * hand, the way generated view binding does. Each required child is looked up by ID in the
 * inflated tree, and the first missing one stops inflation with a `NullPointerException` naming
 * that resource. `FragmentLanguageTranslation` passes the object to its base class as a
 * `(LayoutInflater) -> binding` function.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.translations.languageSelection

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.natives.presentation.ui.NativeAdMediumTwo
import com.soltafen.all.languages.translator.free.voice.translation.databinding.FragmentLanguageTranslationBinding
import com.soltafen.all.languages.translator.free.voice.translation.utilities.customViews.PremiumCardView

internal object LanguageTranslationBindingInflater :
    (LayoutInflater) -> FragmentLanguageTranslationBinding
{
    override fun invoke(inflater: LayoutInflater): FragmentLanguageTranslationBinding {
        // With a null parent and `attachToRoot` false, the view is returned unattached and the
        // root's `layout_*` attributes are not applied until something adds it to a parent.
        val view = inflater.inflate(R.layout.fragment_language_translation, null, false)

        // `i` is reused for every lookup so each error message reports the ID that was actually
        // being searched for.
        var i = R.id.mtvEmptyLanguageTranslation
        // `findChildViewById` searches the whole inflated hierarchy and returns null when no view
        // with that ID exists, for example in a layout variant that leaves it out.
        val mtvEmptyLanguageTranslation =
            androidx.viewbinding.ViewBindings.findChildViewById<
                com.google.android.material.textview.MaterialTextView>(view, i)
        if (mtvEmptyLanguageTranslation == null) {
            // `getResourceName` yields the full `package:id/name` form, so the message points at
            // the exact missing view.
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(i)
                )
            )
        }

        // The native ad view is required even though the fragment shown here only reaches it
        // through this binding.
        i = R.id.nativeAdLanguageTranslation
        val nativeAdLanguageTranslation =
            androidx.viewbinding.ViewBindings.findChildViewById<
                NativeAdMediumTwo>(view, i)
        if (nativeAdLanguageTranslation == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(i)
                )
            )
        }

        i = R.id.premiumCardLanguageTranslation
        val premiumCardLanguageTranslation =
            androidx.viewbinding.ViewBindings.findChildViewById<
                PremiumCardView>(view, i)
        if (premiumCardLanguageTranslation == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(i)
                )
            )
        }

        // Every remaining view is looked up the same way, so adding a view to the layout needs a
        // matching lookup here and a matching constructor argument below.
        i = R.id.progressBarLanguageTranslation
        val progressBarLanguageTranslation =
            androidx.viewbinding.ViewBindings.findChildViewById<android.widget.ProgressBar>(view, i)
        if (progressBarLanguageTranslation == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(i)
                )
            )
        }

        i = R.id.rcvListLanguageTranslation
        val rcvListLanguageTranslation =
            androidx.viewbinding.ViewBindings.findChildViewById<
                RecyclerView>(view, i)
        if (rcvListLanguageTranslation == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(i)
                )
            )
        }

        i = R.id.svBarLanguageTranslation
        val svBarLanguageTranslation =
            androidx.viewbinding.ViewBindings.findChildViewById<
                androidx.appcompat.widget.SearchView>(view, i)
        if (svBarLanguageTranslation == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(i)
                )
            )
        }

        // The toolbar is the last required view; after this check all seven children are known to
        // be non-null.
        i = R.id.toolbarLanguageTranslation
        val toolbarLanguageTranslation =
            androidx.viewbinding.ViewBindings.findChildViewById<
                com.google.android.material.appbar.MaterialToolbar>(view, i)
        if (toolbarLanguageTranslation == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(i)
                )
            )
        }

        // Casting the root throws `ClassCastException` if the layout's top element is not a
        // `ConstraintLayout`, and the arguments must stay in the binding constructor's parameter
        // order.
        return FragmentLanguageTranslationBinding(
            (view as androidx.constraintlayout.widget.ConstraintLayout), mtvEmptyLanguageTranslation,
            nativeAdLanguageTranslation, premiumCardLanguageTranslation,
            progressBarLanguageTranslation, rcvListLanguageTranslation, svBarLanguageTranslation,
            toolbarLanguageTranslation
        )
    }
}
