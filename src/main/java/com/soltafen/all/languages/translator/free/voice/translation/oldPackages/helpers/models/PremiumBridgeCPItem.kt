/*
 * Bundles one purchasable plan's product and plan ids, price text, free-trial day count, period
 * and button labels, purchase type and whether the product id is purchased, as one Parcelable
 * object.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models

import android.os.Parcelable

import androidx.annotation.Keep

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.PurchasedType

import kotlinx.parcelize.Parcelize

/**
 * None of the eight properties has a default, so callers must supply every value.
 */
@Keep
@Parcelize
data class PremiumBridgeCPItem(var subProductId: String,
                               var subPlanId: String,
                               var price: String,
                               var daysFreeTrials:Int,
                               var perPeriodTitle: String,
                               var purchaseBtnText:String,
                               var purchasedType: PurchasedType,
                               var isProductIDPurchased: Boolean
)  : Parcelable
