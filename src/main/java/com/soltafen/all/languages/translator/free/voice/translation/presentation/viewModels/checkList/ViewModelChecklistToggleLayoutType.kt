/*
 * Switches the stored layout type through the repository and publishes whatever toggleLayoutType
 * returns as the new layoutLiveData value.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.toggleLayoutType

internal suspend fun ViewModelChecklist.toggleLayoutType() {
        layoutLiveData.value = layoutTypeRepository.toggleLayoutType()
    }
