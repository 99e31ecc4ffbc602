/*
 * Builds the home screen's translation tab: a list of three tool entries, an AI translator card
 * and a translate button, most of which open another activity, with ads placed around those
 * launches. observeViewModels starts the HOME native ad load and wires its loaded, shown and
 * failed events to the native ad view, while setUpViews fills the tool list and attaches the click
 * handlers. Launches that may be preceded by an interstitial pass through an ad-readiness check,
 * and several also ask the host for its home interstitial when AdsHelper.homeAdsEnabled is
 * nonzero. The host activity must be MainActivityAB, since several handlers cast to it.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab

import helpers.AdsHelper
import languages.LanguageProvider
import android.content.Intent
import androidx.fragment.app.activityViewModels
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.interstitial.enums.InterAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.enums.NativeAdKey
import com.soltafen.all.languages.translator.free.voice.translation.newPackages.ads.natives.presentation.viewModels.NativeAdViewModel
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.MainActivityAB
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ai_translator.AiTranslatorActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.ai_tools.ocr.OcrActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments.ApiBaseFragment
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.home.variant_ab.activity.TranslationActivityAB
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.conversation.ConversationActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.file_translator.FileTranslatorActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.translations_tools.text_translations.TextTranslationActivity
import viewmodels.SharedViewModel
import models.ToolItem
import adapters.ToolItemAdapter
import utils.ViewClickBinder
import state.TranslationStateHolder
import databinding.FragmentTabTranslationBinding
import listeners.TabAnimationListener
import observers.LiveDataObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Handlers reach the view through mBinding with !!, so they assume the binding from
 * ApiBaseFragment still exists when they run.
 */
class FragmentTabTranslationAB :
    ApiBaseFragment<FragmentTabTranslationBinding>(R.layout.fragment_tab_translation_new) {
    private val nativeAdViewModel: NativeAdViewModel by viewModel()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private val dpLanguages by lazy { LanguageProvider() }

    override fun observeViewModels() {

        // The native ad load is requested on every call, before the observers below are attached.
        nativeAdViewModel.loadAd(NativeAdKey.HOME)
        // Register the state observer only once
        val stateLiveData = TranslationStateHolder.stateLiveData
        // LiveData counts only observers whose owner is at least started as active, so this check
        // skips registration only while another observer is currently active on the shared holder.
        if (!stateLiveData.hasActiveObservers()) {
            stateLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 2))
        }

        with(nativeAdViewModel) {

            // The !! on nativeAd means a null emission throws instead of reaching the view.
            nativeAd.observe(this@FragmentTabTranslationAB) { nativeAd ->
                mBinding!!.nativeAdTranslation.setNativeAd(nativeAd!!)
            }
            adShown.observe(this@FragmentTabTranslationAB) {
                mBinding!!.nativeAdTranslation.show()
            }
            // On a failed load the ad view is asked to show its placeholder.
            adFailed.observe(this@FragmentTabTranslationAB) {
                mBinding!!.nativeAdTranslation.loadAdPlaceHolder()
            }
        }
    }

    companion object {
        /**
         * Extension functions in the companion run against a fragment instance, so they can use
         * its appComponent, activity and startActivity as if they were members.
         */
        fun FragmentTabTranslationAB.onTranslateClick() {
            // The readiness check runs once, here, and decides both whether an ad is shown and
            // whether the counter advances.
            run {
                if (appComponent.adsHelper.isAdReady()) {
                    appComponent.adsHelper.showInterstitial(
                        activity,
                        InterAdKey.TEXT_TRANSLATION
                    ) { handleEventCall(TextTranslationActivity.EventCall.TRANSLATE) }
                } else {
                    startActivity(Intent(activity, TranslationActivityAB::class.java))
                    try  {
                        // With a threshold of 3, launches without an ad move the counter 1 to 2 to
                        // 3; the next such launch sees 3 >= 3, resets it to 1 and preloads the
                        // interstitial for the next check.
                        if (AdsHelper.adsCounter >= AdsHelper.adsThreshold) {
                            AdsHelper.adsCounter = 1
                            appComponent.adsHelper.preloadInterstitial(InterAdKey.TEXT_TRANSLATION, null)
                        } else {
                            AdsHelper.adsCounter += 1
                        }
                    } catch (e: Exception) { }

                }
            }
        }

        /**
         * Only TRANSLATE, CONVERSATION and OCR launch anything; any other EventCall is ignored.
         */
        fun FragmentTabTranslationAB.handleEventCall(call: TextTranslationActivity.EventCall) {
            when (call) {
                TextTranslationActivity.EventCall.TRANSLATE -> {
                    startActivity(Intent(activity, TranslationActivityAB::class.java))
                }

                TextTranslationActivity.EventCall.CONVERSATION -> {
                    startActivity(Intent(activity, ConversationActivity::class.java))
                    logEvent("cam_translate_checklist")

                    // Any nonzero value enables the home interstitial, which is requested after
                    // the new activity has already been started.
                    if (AdsHelper.homeAdsEnabled != 0) {
                        (activity as MainActivityAB).showHomeInterstitialAd()
                    }
                }

                TextTranslationActivity.EventCall.OCR -> {
                    openOcrScreen()
                }

                else -> {}
            }
        }

        /**
         * The ids 0, 1 and 2 must match the branches of itemClickHandler; only the first entry
         * carries a switch, whose checked state comes from the argument.
         */
        private fun FragmentTabTranslationAB.createToolItems(isOnScreenTranslatorOn: Boolean): List<ToolItem> {

            return listOf(

                ToolItem(
                    id = 0,
                    iconRes = R.drawable.ic_svg_tab_on_screen_translator,
                    labelRes = R.string.tool_on_screen_translator,
                    hasSwitch = true,
                    isSwitchChecked = isOnScreenTranslatorOn
                ),

                ToolItem(
                    id = 1,
                    iconRes = R.drawable.ic_svg_tab_document_translator,
                    labelRes = R.string.document_translate,
                    hasSwitch = false,
                    isSwitchChecked = false
                ),

                ToolItem(
                    id = 2,
                    iconRes = R.drawable.ic_svg_tab_camera_translator,
                    labelRes = R.string.tool_cam_translate,
                    hasSwitch = false,
                    isSwitchChecked = false
                ),

            )
        }
    }

    /**
     * Lazy creation defers reading the two handler properties declared below until first use in
     * setUpViews; built eagerly here, the adapter would receive them before their initializers had
     * run.
     */
    private val adapter: ToolItemAdapter by lazy {
        ToolItemAdapter(
            switchClickHandler = switchClickHandler,
            itemClickHandler = itemClickHandler
        )
    }

    private val switchClickHandler = {
    }

    /**
     * Ids other than 0, 1 and 2 fall through the when and do nothing.
     */
    private val itemClickHandler: (Int) -> Unit = { itemId ->
        when (itemId) {
            // Toggling the screen translator goes straight to the host activity with no
            // interstitial check.
            0 -> (activity as MainActivityAB).toggleScreenTranslator()


            // The launch, log and optional home interstitial run only after showInterAdThen
            // invokes the block.
            1 -> showInterAdThen {
                startActivity(Intent(activity, FileTranslatorActivity::class.java))
                logEvent("feature_file_translator")

                if (AdsHelper.homeAdsEnabled != 0) {
                    (activity as MainActivityAB).showHomeInterstitialAd()
                }
            }

            // Reaching OCR this way can show the tab's interstitial first and then, inside
            // openOcrScreen, request the home interstitial as well.
            2 -> showInterAdThen {
                openOcrScreen()
            }
        }
    }

    override fun setUpViews() {
        mBinding!!.robotSwitch.addAnimatorListener(TabAnimationListener(this))

        // Initialize with default tools
        val toolItems = createToolItems(false)
        // The on-screen translator switch always starts unchecked here, whatever the host's
        // current state.
        adapter.setItems(toolItems)

        // Apply to RecyclerView
        mBinding!!.toolsRecycler.adapter = adapter


        ViewClickBinder.bind(mBinding!!.mcvRobotTabTranslation) {
            val intent = Intent(activity, AiTranslatorActivity::class.java).apply {
                // The AI translator screen receives its character name through the
                // "ai_character_name" extra.
                putExtra("ai_character_name", "ChatGPT")
            }
            startActivity(intent)

            logEvent("feature_ai_translator")

            if (AdsHelper.homeAdsEnabled != 0) {
                (activity as MainActivityAB).showHomeInterstitialAd()
            }
        }

        // The robot button shares onTranslateClick, so it advances the same AdsHelper counter as
        // other translate launches.
        mBinding!!.robotTabButton.setOnClickListener { onTranslateClick() }

    }

    /**
     * When an ad is ready the listener runs from showInterstitial's callback; otherwise it runs at
     * once.
     */
    private fun showInterAdThen(entranceListener: () -> Unit) {
        val isAdReady = appComponent.adsHelper.isAdReady()

        if (isAdReady) {
            appComponent.adsHelper.showInterstitial(
                activity,
                InterAdKey.TEXT_TRANSLATION
            ) { entranceListener.invoke() }
        } else if (!isAdReady) {
            entranceListener.invoke()
        }
    }

    /**
     * Shared by the OCR tool item and the OCR EventCall, so both paths log the same event and
     * apply the same home-ad check.
     */
    private fun openOcrScreen() {
        startActivity(Intent(activity, OcrActivity::class.java))

        logEvent("ocr_checklist")

        if (AdsHelper.homeAdsEnabled != 0) {
            (activity as MainActivityAB).showHomeInterstitialAd()
        }
    }
}
