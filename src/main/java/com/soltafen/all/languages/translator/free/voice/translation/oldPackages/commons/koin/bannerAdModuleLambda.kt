/*
 * Wires the banner ad stack into a Koin module. The data source, manager, repository and use case
 * are singles, and the view model uses the viewModel DSL, so each owner gets its own instance tied
 * to that owner's lifecycle.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.koin

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object bannerAdModuleLambda : (Module) -> Unit {

    override operator fun invoke(module: Module): Unit = module.run {

        /** Data Source **/
        single(definition = bannerLocalDataSourceLambda)

        /** Manager **/
        single(definition = bannerManagerLambda)

        /** Repository **/
        single(definition = bannerRepositoryLambda)

        /** Use Case **/
        single(definition = bannerUseCaseLambda)

        /** ViewModel **/
        viewModel(definition = bannerViewModelLambda)

    }

}
