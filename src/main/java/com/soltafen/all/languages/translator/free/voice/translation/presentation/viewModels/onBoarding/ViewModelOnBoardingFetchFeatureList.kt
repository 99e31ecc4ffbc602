/*
 * Builds three fixed onboarding pages after a short pause and posts them to featureListLiveData.
 * Each page pairs an image with a title and description resource. Because postValue is used,
 * observers receive the list asynchronously.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.onBoarding

import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemOnBoarding
import kotlinx.coroutines.delay

internal suspend fun ViewModelOnBoarding.fetchFeatureList() {
    // Observers get the list no sooner than 100 ms after this call.
    delay(100)

    // The source is read, but the pages use fixed resources
    featureListLiveData.postValue(repository.source.let {
        // Each position equals the item's index in the list, 0 to 2. Each page's image, title and
        // description use the matching one-to-three suffix.
        listOf(
            ItemOnBoarding(
                position = 0,
                imageDrawable = R.drawable.img_png_on_boarding_one,
                titleRes = R.string.on_boarding_title_1,
                descriptionRes = R.string.on_boarding_description_1,
            ),
            ItemOnBoarding(
                position = 1,
                imageDrawable = R.drawable.img_png_on_boarding_two,
                titleRes = R.string.on_boarding_title_2,
                descriptionRes = R.string.on_boarding_description_2,
            ),
            ItemOnBoarding(
                position = 2,
                imageDrawable = R.drawable.img_png_on_boarding_three,
                titleRes = R.string.on_boarding_title_3,
                descriptionRes = R.string.on_boarding_description_3,
            ),
        )
    })
}
