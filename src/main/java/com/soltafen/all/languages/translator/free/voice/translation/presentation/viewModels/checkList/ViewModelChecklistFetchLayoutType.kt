/*
 * Reads the current layout type from layoutTypeRepository and publishes it through
 * layoutLiveData's value setter.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList

import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.fetchLayoutType

internal suspend fun ViewModelChecklist.fetchLayoutType() {
        layoutLiveData.value = layoutTypeRepository.fetchLayoutType()
    }
