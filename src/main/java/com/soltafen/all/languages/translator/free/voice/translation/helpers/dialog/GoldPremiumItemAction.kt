/*
 * A function object that passes one fixed premium item to the gold premium listener when invoked.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.dialog

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.dialogs.OnGoldPremiumDialogClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.PremiumChildItem

internal class GoldPremiumItemAction(
    private val clickListener: OnGoldPremiumDialogClickListener,
    private val item: PremiumChildItem
) : () -> Unit {
    /**
     * The item is bound at construction, so each selectable entry needs its own instance. Unlike
     * the other actions, it does not dismiss any dialog.
     */
    override fun invoke() {
        clickListener.onGoldPremiumItemSelected(item)
    }

}
