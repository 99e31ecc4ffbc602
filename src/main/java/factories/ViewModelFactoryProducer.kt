/*
 * Hands out the view-model factory a screen asks for by kind: kind 8 gets HomeViewModel.Factory,
 * and every other kind gets a factory building ViewModelAITutor over FeatureListUseCase and a new
 * RepositoryAITutorImpl.
 */
package factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.RepositoryAITutorImpl
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.FeatureListUseCase
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.aiTutors.ViewModelAITutor
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.home.HomeViewModel

/** The factory of a screen's view model with its use cases: kind 7 the AI tutors', 8 home's (the "more" tab). */
class ViewModelFactoryProducer(private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = if (kind == 8) HomeViewModel.Factory else object : ViewModelProvider.Factory {
        // Whatever class is requested, this builds a ViewModelAITutor and casts it unchecked, so a
        // caller must ask for that class.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ViewModelAITutor(FeatureListUseCase(RepositoryAITutorImpl())) as T
    }
}
