/*
 * Builds the fixed three-page onboarding content after a 100 ms delay and posts it to
 * featureListLiveData.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.presentations.viewModels

import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.data.entities.ItemOnBoarding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun ViewModelOnBoarding.fetchFeatureList() {
        viewModelScope.launch {
            delay(100)

            // Each item pairs a drawable with title and description string resource IDs rather
            // than resolved text, so observers resolve them with their own context; the ids run
            // from 0 to 2 in list order.
            val featureList = listOf(
                ItemOnBoarding(
                    id = 0,
                    icon = R.drawable.img_png_on_boarding_one,
                    title = R.string.on_boarding_title_1,
                    description = R.string.on_boarding_description_1
                ),
                ItemOnBoarding(
                    id = 1,
                    icon = R.drawable.img_png_on_boarding_two,
                    title = R.string.on_boarding_title_2,
                    description = R.string.on_boarding_description_2
                ),
                ItemOnBoarding(
                    id = 2,
                    icon = R.drawable.img_png_on_boarding_three,
                    title = R.string.on_boarding_title_3,
                    description = R.string.on_boarding_description_3
                ),
            )

            // postValue delivers the list on the main thread, and if it is posted twice before
            // delivery, observers see only the latest list.
            featureListLiveData.postValue(featureList)
        }
    }
