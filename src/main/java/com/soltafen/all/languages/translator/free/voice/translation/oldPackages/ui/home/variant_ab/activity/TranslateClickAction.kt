/*
 * Handles the translate button. It checks the input and the connection, hides the keyboard, then
 * either shows a ready interstitial or translates at once. When it translates at once, it also
 * advances the AdsHelper click counter, which decides when the next interstitial loads.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import callbacks.BackPressCallback
import helpers.AdsHelper
import utils.logException

internal class TranslateClickAction(
    private val activity: TranslationActivityAB,
    ) : () -> Unit {
    override fun invoke() {
        val text = activity.ai.simpleInput.inputText.text
        // Empty input puts an error on the field instead of translating.
        if (text.isNotEmpty()) {
            // With no connection only the no-internet error is shown; nothing is translated or
            // counted.
            if (activity.viewModel.connectivity.isConnected()) {
                // Hide the soft keyboard before translating
                try {
                    val manager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val view = activity.findViewById<View>(android.R.id.content)
                    // The window token comes from the content view; if that view is null, a null
                    // token is passed.
                    manager.hideSoftInputFromWindow(view?.windowToken, 0)
                } catch (e: Exception) {
                    "hideKeyboard".logException(e)
                }
                // When an ad is ready, the translation is not started here. BackPressCallback with
                // argument 1 is passed to the ad flow as its continuation, and the counter does
                // not change.
                if (activity.viewModel.translationAds.isReady()) {
                    activity.viewModel.translationAds.show(
                        activity = activity,
                        fromWhere = InterAdKey.TEXT_TRANSLATION,
                        onNextAction = BackPressCallback(activity, 1),
                    )
                } else {
                    activity.performTranslation()
                    try {
                        // The counter wraps at the threshold. With clickThreshold 3 and clickCount
                        // at 1, the next two clicks raise it to 3, and the third resets it to 1
                        // and loads the next text-translation interstitial.
                        if (AdsHelper.clickCount >= AdsHelper.clickThreshold) {
                            AdsHelper.clickCount = 1
                            activity.viewModel.translationAds.load(
                                InterAdKey.TEXT_TRANSLATION,
                                null,
                            )
                        } else {
                            AdsHelper.clickCount++
                        }
                    } catch (e: Exception) {
                    }
                }
            } else {
                activity.showError(activity.getString(R.string.no_internet_error))
            }
        } else {
            activity.ai.simpleInput.inputText.error =
                activity.getString(R.string.translating_empty_message)
        }
    }
}
