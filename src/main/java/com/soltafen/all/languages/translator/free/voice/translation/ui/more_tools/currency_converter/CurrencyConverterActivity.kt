/*
 * Converts an amount between two currencies the user picks, and gates each conversion behind an
 * unlock flag or a point balance. onCreate restores both currencies by name from shared
 * preferences, wires the buttons and loads the top banner. The two launchers take picks back from
 * CurrencySelectionActivity and save them under input_currency_code and output_currency_code. A
 * convert tap calls convert and then fetchExchangeRate, which answers at once for identical codes
 * or a cached pair and otherwise starts an ExchangeRateRequest, with any older request in
 * conversionCall detached first. Leaving goes through onBackPressed, which may run the counted
 * interstitial before finishing.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.more_tools.currency_converter

import admob.AdmobBannerManager
import a5.InterstitialAdManager
import a5.RewardedAdManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import extensions.hideKeyboard
import utils.logError
import helpers.AdsHelper as AdConfig
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.CallStatus
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.enums.FeatureStatus
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CurrencySelectItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.currency_converter.CurrencySelectionActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.showErrorMessage
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.viewModel
import d6.CurrencyProvider
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import f2.InterstitialAdCallback
import h5.ExchangeRateRequest
import h6.AdLoadCallback
import java.net.URLEncoder
import extensions.setClickListener
import androidx.lifecycle.Observer
import dialogs.LoadingDialog
import s6.RateCallback
import x5.ActivityCurrencyConverterBinding

/**
 * Binds activity_currency_converter through BaseActivity, which supplies the binding() every
 * method here reads.
 */
class CurrencyConverterActivity :
    BaseActivity<ActivityCurrencyConverterBinding>(R.layout.activity_currency_converter) {

    /**
     * Built on first use, and findCurrency maps a stored currency name back to an item; the ?.let
     * calls in onCreate allow for a null result.
     */
    private val dpCurrency by lazy { CurrencyProvider() }
    /**
     * Both sides stay null until onCreate restores them, and convert returns without any message
     * while either one is null. Each launcher compares its pick against the other side by
     * currencyName.
     */
    private var inputCurrency: CurrencySelectItem? = null
    private var outputCurrency: CurrencySelectItem? = null

    /**
     * Handles a pick for the source side; only RESULT_OK with a parcel under
     * translation_language_selection_result is acted on, and anything else is ignored.
     */
    private val inputCurrencyLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (result?.resultCode == androidx.appcompat.app.AppCompatActivity.RESULT_OK) {
            val data = result.data

            @Suppress("DEPRECATION")
            val item = data?.getParcelableExtra<CurrencySelectItem>("translation_language_selection_result")    ?: return@registerForActivityResult
            // Picking the current source again, or the current target, shows same_language_error
            // and leaves inputCurrency unchanged.
            if (inputCurrency?.currencyName != item.currencyName) {
                // The name is saved under the same key that onCreate and the source button read
                // back.
                val keyEditor = viewModel().preferences().sharedPreferences.edit()
                keyEditor.putString("input_currency_code", item.currencyName)
                keyEditor.apply()
                if (outputCurrency?.currencyName != item.currencyName) {
                    inputCurrency = item
                    binding().inputLayout.setInputCurrency(item)
                    // Clears the old result, because it was computed for the previous currency.
                    binding().inputLayout.etResult.setText("00.0")
                } else {
                    showErrorMessage(R.string.same_language_error)
                }
            } else showErrorMessage(R.string.same_language_error)
        }
    }

    /**
     * Handles a pick for the target side in the same way as the source launcher, with
     * inputCurrency and outputCurrency swapped and the key output_currency_code.
     */
    private val outputCurrencyLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (result?.resultCode == androidx.appcompat.app.AppCompatActivity.RESULT_OK) {
            val data = result.data

            @Suppress("DEPRECATION")
            val item = data?.getParcelableExtra<CurrencySelectItem>("translation_language_selection_result") ?: return@registerForActivityResult
            if (outputCurrency?.currencyName != item.currencyName) {
                val keyEditor = viewModel().preferences().sharedPreferences.edit()
                keyEditor.putString("output_currency_code", item.currencyName)
                keyEditor.apply()
                if (inputCurrency?.currencyName != item.currencyName) {
                    outputCurrency = item
                    binding().inputLayout.setOutputCurrency(item)
                    binding().inputLayout.etResult.setText("00.0")
                } else {
                    showErrorMessage(R.string.same_language_error)
                }
            } else showErrorMessage(R.string.same_language_error)
        }
    }

    /**
     * The rate request most recently started; fetchExchangeRate and onDestroy clear its callback
     * before cancelling it.
     */
    private var conversionCall: ExchangeRateRequest? = null
    /**
     * Read by onBackPressed to decide whether a press removes the banner or leaves the screen.
     */
    private var isBannerShown = false

    private val admobRewardedAds by lazy { RewardedAdManager() }
    private val admobBannerAds by lazy { AdmobBannerManager() }
    val interstitialAdManager by lazy { InterstitialAdManager() }

    /**
     * Observed in onCreate, where a true value runs exitAfterAd.
     */
    private val completionLiveData = EventLiveData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding().toolbarLayout.toolbar)
        binding().toolbarLayout.btnBack.setClickListener {
            onBackPressed()
        }
        binding().toolbarLayout.tvTitle.text = getString(R.string.tool_title_currency_converter)
        // Hands the saved source name to the selector under translation_language_selection,
        // falling back to Afghan Afghani when nothing is stored.
        binding().inputLayout.btnInputCurrency.setClickListener {
            hideKeyboard()
            try {
                val intent = Intent(this, CurrencySelectionActivity::class.java)
                val sharedPreferences = viewModel().preferences().sharedPreferences
                val previousLanguage = sharedPreferences.getString("input_currency_code", "Afghan Afghani")?:"Afghan Afghani"
                intent.putExtra("translation_language_selection", previousLanguage)
                inputCurrencyLauncher.launch(intent)
            } catch (e: Exception) {
                showErrorMessage(R.string.error_message)
                logError("onInputCurrencyClickTAG", e)
            }
        }
        binding().inputLayout.btnOutputCurrency.setClickListener {
            hideKeyboard()
            try {
                val intent = Intent(this, CurrencySelectionActivity::class.java)
                val sharedPreferences = viewModel().preferences().sharedPreferences
                val previousLanguage = sharedPreferences.getString("output_currency_code", "Afghan Afghani") ?:"Afghan Afghani"
                intent.putExtra("translation_language_selection", previousLanguage)
                outputCurrencyLauncher.launch(intent)
            } catch (e: Exception) {
                showErrorMessage(R.string.error_message)
                logError("onOutputCurrencyClickTAG", e)
            }
        }
        binding().inputLayout.btnConvert.setClickListener {
            hideKeyboard()
            convert()
        }
        // Treats Done, Next, or any key-down event such as Enter as a convert tap. A key-down with
        // Shift held returns false, so the field keeps that key.
        binding().inputLayout.etAmount.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || (event != null && event.action == KeyEvent.ACTION_DOWN)) {
                if (event == null || !event.isShiftPressed) {
                    binding().inputLayout.btnConvert.performClick()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
        // Opens the same unlock dialog that convert shows when the point balance runs out.
        binding().toolbarLayout.btnRewardAd.setClickListener {
            DialogHelper.showRewardDialog(
                this,
                getString(R.string.unlock_currency_converter),
                R.drawable.ic_reward3,
                AdLoadCallback(this, 4)
            )
        }
        // Restores both sides by stored name with the same fallback as the selector buttons, so a
        // first launch shows Afghan Afghani on both sides.
        inputCurrency = dpCurrency.findCurrency(
            viewModel().preferences().sharedPreferences.getString("input_currency_code", "Afghan Afghani") ?: "Afghan Afghani"
        )
        outputCurrency = dpCurrency.findCurrency(
            viewModel().preferences().sharedPreferences.getString("output_currency_code", "Afghan Afghani") ?: "Afghan Afghani"
        )
        inputCurrency?.let { binding().inputLayout.setInputCurrency(it) }
        outputCurrency?.let { binding().inputLayout.setOutputCurrency(it) }
        binding().inputLayout.setLoading(false)
        // Users with the feature unlocked see no point counter or reward button. Other users see
        // their current balance, which convert lowers by one per request.
        if (viewModel().preferences().hasFeature(FeatureStatus.CURRENCY_CONVERTER)) {
            binding().toolbarLayout.tvPoints.visibility = View.GONE
            binding().toolbarLayout.btnRewardAd.visibility = View.GONE
        } else {
            binding().toolbarLayout.tvPoints.visibility = View.VISIBLE
            binding().toolbarLayout.btnRewardAd.visibility = View.VISIBLE
            binding().toolbarLayout.tvPoints.text = viewModel().preferences().points().toString()
        }
        completionLiveData.observe(
            this,
            Observer<Boolean> { if (it) exitAfterAd() }
        )
        // Premium and connectivity state are read once here and passed to the banner manager.
        admobBannerAds.loadBannerAd(
            this,
            binding().adsBannerPlaceHolder,
            getString(R.string.admob_banner_all_id),
            AdConfig.admobBannerFlags,
            viewModel().preferences().isPremium(),
            viewModel().connectivity().isConnected(),
            BannerType.TOP,
            AdLoadCallback(
                this,
                11
            )
        )
        // Created last, after the binding is ready; because it is lateinit, reading it before this
        // line throws.
        loadingDialog = LoadingDialog(this, getString(R.string.loading_advertisement), false)
    }

    lateinit var loadingDialog: LoadingDialog
    var backPressHandled = false
    /**
     * When isBannerShown is true, a press only removes the banner and clears both flags, so the
     * next press takes the exit path. Otherwise the counted interstitial runs and the activity
     * finishes. Any exception clears backPressHandled so a later press can try again.
     */
    override fun onBackPressed() {
        try {
            // Once a press leaves, later presses return at once.
            if (backPressHandled) {
                return
            } else {
                backPressHandled = true
                if (isBannerShown) {
                    try {
                        admobBannerAds.destroy()
                        binding().adsBannerPlaceHolder.removeAllViews()
                        binding().adsBannerPlaceHolder.visibility = View.GONE
                    } catch (e: Exception) {
                        logError("destroyRemoveBanner", e)
                    }
                    isBannerShown = false
                    backPressHandled = false
                } else {
                    showInterstitialAd()
                    super.onBackPressed()
                }
            }
        } catch (ex: Exception) {
            backPressHandled = false
        }
    }

    /**
     * Exits the same way as the non-banner branch of onBackPressed, but skips the backPressHandled
     * guard. It runs when completionLiveData delivers true.
     */
    private fun exitAfterAd() {
        showInterstitialAd()
        super.onBackPressed()
    }

    private fun hideAdDialog() {
        try {
            if (!isFinishing && !isDestroyed) {
                admobRewardedAds.hideDialog(this, AdLoadCallback(this, 4))
            }
        } catch (ex: java.lang.Exception) {
            logError("hideDialogTAG", ex)
        }
    }

    /**
     * The banner is resumed before the base class and paused before it, keeping it in step with
     * the activity.
     */
    override fun onResume() {
        admobBannerAds.resume()
        super.onResume()
    }

    override fun onPause() {
        admobBannerAds.pause()
        super.onPause()
    }

    /**
     * Clearing callback first drops the request's link to the RateCallback, which holds this
     * activity and the amount, before any cancel.
     */
    override fun onDestroy() {
        admobBannerAds.destroy()
        conversionCall?.run {
            callback = null
            if (status == CallStatus.RUNNING) cancel()
        }
        super.onDestroy()
    }

    /**
     * Checks run in order: empty amount, no network, missing currency, then the unlock gate. Only
     * after all of them pass is loading shown and the request started.
     */
    private fun convert() {
        val text = binding().inputLayout.etAmount.text.toString()
        if (!(text.isNotEmpty() || text.isNotBlank())) {
            showToast(getString(R.string.currency_empty_message))
            return
        }
        if (!viewModel().connectivity().isConnected()) {
            showToast(getString(R.string.no_internet_error))
            return
        }
        hideKeyboard()
        inputCurrency ?: return
        outputCurrency ?: return
        try {
            val p = viewModel().preferences()
            if (!p.hasFeature(FeatureStatus.CURRENCY_CONVERTER)) {
                // Without the unlock, each conversion costs one point: a balance of 3 is written
                // back as 2 under currency_conv_points and the toolbar counter is refreshed. At 0
                // or below, the reward dialog opens instead and nothing is converted.
                if (p.points() <= 0) {
                    DialogHelper.showRewardDialog(
                        this,
                        getString(R.string.unlock_currency_converter),
                        R.drawable.ic_reward3,
                        AdLoadCallback(this, 4)
                    )
                    return
                } else {
                    val value = p.points() - 1
                    val keyEditor = p.sharedPreferences.edit()
                    keyEditor.putLong("currency_conv_points", value)
                    keyEditor.apply()
                    updatePoints(p.points())
                }
            }
            binding().inputLayout.setLoading(true)
            binding().inputLayout.etResult.setText("")
            // A non-numeric amount throws here, and the catch below ends the loading state and
            // shows common_error_message.
            val amount = text.toDouble()
            val fromCode = inputCurrency!!.requestCode
            val toCode = outputCurrency!!.requestCode
            fetchExchangeRate(fromCode, toCode, amount)
        } catch (e: Exception) {
            binding().inputLayout.setLoading(false)
            showErrorMessage(R.string.common_error_message)
            logError("onConvertClick", e)
        }
    }

    private fun updatePoints(points: Long) {
        try {
            viewModel()
            binding().toolbarLayout.tvPoints.text = points.toString()
        } catch (e: Exception) {
            logError("initValues", e)
        }
    }

    /**
     * Identical codes need no rate, so an amount of 50 is shown at once as 50.0.
     */
    private fun fetchExchangeRate(fromCode: String, toCode: String, amount: Double) {
        val isSameCurrency = fromCode == toCode
        if (isSameCurrency) {
            showResult(amount)
            return
        }
        // Reuse the last fetched rate when the currency pair has not changed
        if (lastRate != -1.0 && lastFromCode == fromCode && lastToCode == toCode) {
            showResult(amount * lastRate)
            return
        }
        // Recording the new pair and resetting lastRate to -1.0 means the cache check above can
        // hit only once lastRate holds another value for this same pair.
        lastFromCode = fromCode
        lastToCode = toCode
        lastRate = -1.0
        // The previous request is detached and cancelled, so only the newest pair's request keeps
        // a callback tied to this screen.
        conversionCall?.run {
            callback = null
            if (status == CallStatus.RUNNING) cancel()
        }
        conversionCall = ExchangeRateRequest().apply {
            result = ""
            callback = RateCallback(this@CurrencyConverterActivity, amount)
            if (status == CallStatus.RUNNING) cancel()
            // Both codes are URL-encoded and joined with +to+; for example, USD and EUR give
            // USD+to+EUR.
            execute("${URLEncoder.encode(fromCode, "UTF-8")}+to+${URLEncoder.encode(toCode, "UTF-8")}")
        }
    }

    /**
     * Public, and -1.0 means no usable rate. With 0.9 stored for the current pair, an amount of 10
     * is shown as 9.0 without a request.
     */
    var lastRate = -1.0
    private var lastFromCode = ""
    private var lastToCode = ""

    /**
     * Public; prints the value through Double.toString, so 9.0 stays 9.0 and ten million shows as
     * 1.0E7.
     */
    fun showResult(amount: Double) {
        binding().inputLayout.setLoading(false)
        binding().inputLayout.etResult.setText(amount.toString())
    }

    // Shows the home interstitial only once the shared counter reaches its interval
    private fun showInterstitialAd() {
        // Any failure here is swallowed, so onBackPressed and exitAfterAd still go on to finish
        // the activity.
        try {
            Log.d("AdsInformation", "Call Inter Home")
            val count = AdConfig.interstitialCounter
            // With an interval of 3, a counter at 3 resets to 1 and loads the ad, while a counter
            // at 1 just becomes 2. The counter lives in AdConfig, not in this activity.
            if (count >= AdConfig.interstitialInterval) {
                AdConfig.interstitialCounter = 1
                InterstitialAdManager.loadAd(
                    this,
                    getString(R.string.admob_inter_home_id),
                    AdConfig.admobInterstitialFlags,
                    viewModel().preferences().isPremium(),
                    viewModel().connectivity().isConnected(),
                    InterstitialAdCallback(6)
                )
            } else {
                AdConfig.interstitialCounter = count + 1
            }
        } catch (e: Exception) {
        }
    }
}
