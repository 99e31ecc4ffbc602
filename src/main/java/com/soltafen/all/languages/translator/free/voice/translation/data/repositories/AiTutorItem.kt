package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.google.android.gms.ads.nativead.NativeAd
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemAITutor

/**
 * An AI tutor card as getAiTutors names its parts: name and description texts, portrait,
 * background colour, and for the ad card its two-column span and its native ad.
 */
fun ItemAITutor(
    id: Int,
    nameResId: Int,
    descriptionResId: Int,
    icon: Int,
    backgroundColorResId: Int,
    itemAdSpan: Int = 1,
    mNativeAd: NativeAd? = null,
): ItemAITutor = ItemAITutor(
    id = id,
    name = nameResId,
    description = descriptionResId,
    imageResId = icon,
    strokeResId = backgroundColorResId,
    itemType = itemAdSpan,
    nativeAd = mNativeAd,
)
