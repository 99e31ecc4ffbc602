package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.google.android.gms.ads.nativead.NativeAd
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemAITutor
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.RepositoryAITutorImpl
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.getAiTutors

/** The AI tutors to offer, the native ad (if any) in their ad card. */
class FeatureListUseCase(val repository: RepositoryAITutorImpl) {
    suspend operator fun invoke(ad: NativeAd?): List<ItemAITutor> = repository.getAiTutors(ad)
}
