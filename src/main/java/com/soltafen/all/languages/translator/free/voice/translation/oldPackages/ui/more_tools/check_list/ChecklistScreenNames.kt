package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.check_list

import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.InterstitialAdManager
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import di.AppComponent
import di.InternetManager
import di.SharedPreferenceUtils
import org.koin.core.context.GlobalContext
import repository.ChecklistRepository
import repository.ChecklistRepository2

// The shared objects of di.AppComponent under the names V3's checklist screens (CheckListActivity,
// EditChecklistActivity, ArchiveChecklistActivity) call them by.

/** The screen's component, under the checklist editor's name. */
val BaseActivity<*>.viewModel: AppComponent get() = appComponent

/** The checklist categories and their selection. */
val AppComponent.categoryViewModel: ChecklistRepository2 get() = viewModel()
fun AppComponent.checklistCategory(): ChecklistRepository2 = viewModel()

/** The checklists. */
val AppComponent.checklistViewModel: ChecklistRepository get() = checklistRepository
fun AppComponent.checklist(): ChecklistRepository = checklistRepository

val AppComponent.interstitialAdManager: InterstitialAdManager get() = interAdsManager

val AppComponent.adConfig: AppComponent.AdConfig get() = adConfig()

/** Whether the device is online, as the checklists' banner asks it. */
val AppComponent.AdConfig.deployCode: Boolean get() = InternetManager(GlobalContext.get().get()).isInternetConnected

/** Premium (bought), as the checklists' banner asks it. */
val SharedPreferenceUtils.factorCode: Boolean get() = isAppPurchased

/** The checklists' layout (1: one column), under the archive's name. */
val SharedPreferenceUtils.checklistViewType: Int get() = checklistLayoutType
